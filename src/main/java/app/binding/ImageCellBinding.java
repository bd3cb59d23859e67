package app.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a cell's root, image view and text view. It has the same shape as TextCellBinding and
 * LabelCellBinding but is a distinct type.
 */
public final class ImageCellBinding {
  public final ConstraintLayout root;

  public final AppCompatImageView imgView;

  public final TextView tvText;

  // variant only tells constructors apart and is not stored.
  public ImageCellBinding(ConstraintLayout root,
      AppCompatImageView imgView, TextView tvText, int variant) {
    this.root = root;
    this.imgView = imgView;
    this.tvText = tvText;
    this.imageView = imgView;
    this.textView = tvText;
  }

  /**
   * The image and text views again under the names the adapters read.
   */
  public AppCompatImageView imageView;

  public TextView textView;
}
