/*
 * Keeps a root layout and one image view given by the caller; nothing is looked up or inflated
 * here.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageCardBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final AppCompatImageView imageView;

	public ImageCardBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView imageView, int variant) {

		this.root = root;
		this.imageView = imageView;
	}

}
