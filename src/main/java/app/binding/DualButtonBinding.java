/*
 * Keeps two material buttons of a linear layout row; the row is passed to the constructor but not
 * kept.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public final class DualButtonBinding {

	@NonNull
	public final MaterialButton firstButton;

	@NonNull
	public final MaterialButton secondButton;

	public DualButtonBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton) {

		this.firstButton = firstButton;
		this.secondButton = secondButton;
	}

}
