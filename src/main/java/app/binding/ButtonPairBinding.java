/*
 * Keeps two material buttons, an icon image and a label text for one layout. The caller passes the
 * views in, and the fields never change after construction.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Binding class for a pair of buttons, plus an icon and label text.
 */
public final class ButtonPairBinding {

	@NonNull
	public final MaterialButton firstButton;

	@NonNull
	public final MaterialButton secondButton;

	@NonNull
	public final AppCompatImageView iconView;

	@NonNull
	public final TextView labelText;

	/**
	 * Each child view goes to the field of the same name; only the four child views are kept, not
	 * the root layout.
	 */
	public ButtonPairBinding(@NonNull ConstraintLayout root,
		@NonNull MaterialButton firstButton,
		@NonNull MaterialButton secondButton,
		@NonNull AppCompatImageView iconView,
		@NonNull TextView labelText) {

		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.iconView = iconView;
		this.labelText = labelText;
	}

}
