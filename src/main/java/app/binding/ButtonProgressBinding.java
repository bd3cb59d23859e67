/*
 * Keeps two buttons, a progress bar and a layout passed in by the caller; the fields are final and
 * assigned once.
 */
package app.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonProgressBinding {

	@NonNull
	public final MaterialButton firstButton;

	@NonNull
	public final MaterialButton secondButton;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final ConstraintLayout rootLayout;

	/**
	 * buttonOk becomes firstButton and buttonCancel secondButton; rootLayout holds the separate
	 * rootCoverLayout argument, not rootView.
	 */
	public ButtonProgressBinding(
		@NonNull ConstraintLayout rootView,
		@NonNull MaterialButton buttonOk,
		@NonNull MaterialButton buttonCancel,
		@NonNull ProgressBar progressBar,
		@NonNull ConstraintLayout rootCoverLayout) {

		this.firstButton = buttonOk;
		this.secondButton = buttonCancel;
		this.progressBar = progressBar;
		this.rootLayout = rootCoverLayout;
	}

}
