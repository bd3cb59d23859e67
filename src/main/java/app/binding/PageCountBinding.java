/*
 * Holds a root layout, one button and a count text, all passed in by the caller and stored
 * unchanged.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Binding class for a layout with a button and a text view.
 */
public final class PageCountBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final MaterialButton button;

	@NonNull
	public final TextView countText;

	public PageCountBinding(@NonNull ConstraintLayout root,
				 @NonNull MaterialButton button,
				 @NonNull TextView countText) {
		this.root = root;
		this.button = button;
		this.countText = countText;
	}

}
