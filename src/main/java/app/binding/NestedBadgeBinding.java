/*
 * Holds a badge layout: root, image, text and an inner layout, with the text exposed under two
 * names.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class NestedBadgeBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final AppCompatImageView imageView;

	@NonNull
	public final TextView badgeText;

	@NonNull
	public final ConstraintLayout innerLayout;

	public NestedBadgeBinding(
		int variant,
		@NonNull TextView badgeText,
		@NonNull AppCompatImageView imageView,
		@NonNull ConstraintLayout rootLayout,
		@NonNull ConstraintLayout contentLayout) {

		// rootLayout becomes root and contentLayout becomes innerLayout.
		this.root = rootLayout;
		this.imageView = imageView;
		this.innerLayout = contentLayout;
		this.badgeText = badgeText;
		// textView starts as the same object as badgeText; it is not final, so reassigning it
		// later leaves badgeText unchanged.
		this.textView = badgeText;
	}

	/**
	 * The badge text again under the name the adapters read.
	 */
	public TextView textView;
}
