package app.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a preview's root, the imgPreview and imgPreviewTop image views and the page-number text.
 * All fields are final.
 */
public final class PreviewBinding {
  public final ConstraintLayout root;

  public final AppCompatImageView imgPreview;

  public final AppCompatImageView imgPreviewTop;

  public final TextView tvPreviewPageNo;

  // variant only tells constructors apart and is not stored.
  public PreviewBinding(ConstraintLayout root,
      AppCompatImageView imgPreview, AppCompatImageView imgPreviewTop,
      TextView tvPreviewPageNo, int variant) {
    this.root = root;
    this.imgPreview = imgPreview;
    this.imgPreviewTop = imgPreviewTop;
    this.tvPreviewPageNo = tvPreviewPageNo;
    this.coverImage = imgPreview;
    this.badgeImage = imgPreviewTop;
    this.captionText = tvPreviewPageNo;
  }

  /**
   * The photo, the template image over it and the caption again under the names the adapters
   * read.
   */
  public AppCompatImageView coverImage;

  public AppCompatImageView badgeImage;

  public TextView captionText;
}
