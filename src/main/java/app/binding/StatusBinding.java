/*
 * Keeps a progress bar and three texts for a status layout; the views are supplied by the caller.
 */
package app.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class StatusBinding {

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView countText;

	/**
	 * captionText is stored as subtitleText and totalItemsText as countText; the root argument is
	 * not kept.
	 */
	public StatusBinding(
		@NonNull ConstraintLayout root,
		@NonNull ProgressBar progressBar,
		@NonNull TextView titleText,
		@NonNull TextView captionText,
		@NonNull TextView totalItemsText) {

		this.progressBar = progressBar;
		this.titleText = titleText;
		this.subtitleText = captionText;
		this.countText = totalItemsText;
	}

}
