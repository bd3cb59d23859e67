/*
 * Holds two images with the root and an inner layout, each supplied by the caller.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImagePairBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final AppCompatImageView leftImage;

	@NonNull
	public final AppCompatImageView rightImage;

	@NonNull
	public final ConstraintLayout contentLayout;

	/**
	 * The fourth argument, layoutLay2, becomes contentLayout; the other arguments go to the fields
	 * of the same name.
	 */
	public ImagePairBinding(
		@NonNull ConstraintLayout root,
		@NonNull AppCompatImageView leftImage,
		@NonNull AppCompatImageView rightImage,
		@NonNull ConstraintLayout layoutLay2) {

		this.root = root;
		this.leftImage = leftImage;
		this.rightImage = rightImage;
		this.contentLayout = layoutLay2;
	}

}
