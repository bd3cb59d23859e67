package app.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a root and one image view, both fixed when the binding is created.
 */
public final class ImageRowBinding {
  public final AppCompatImageView imageView;

  public final ConstraintLayout root;

  // variant only tells constructors apart and is not stored.
  public ImageRowBinding(ConstraintLayout root,
      AppCompatImageView imageView, int variant) {
    this.root = root;
    this.imageView = imageView;
  }
}
