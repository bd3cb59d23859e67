/*
 * Stores a thumbnail row's root, image and two text views as final fields, each also exposed under
 * a second final name that refers to the same object; nothing is looked up or inflated here.
 */
package app.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ThumbnailBinding {
  public final ConstraintLayout root;

  public final AppCompatImageView imgThumbnail;

  public final TextView tvThumbnailDetail;

  public final TextView tvThumbnailName;

  /**
   * The same views under the names the account list reads.
   */
  public final AppCompatImageView thumbnailImage;

  public final TextView detailText;

  public final TextView nameText;

  public ThumbnailBinding(ConstraintLayout root,
      AppCompatImageView imgThumbnail, TextView tvThumbnailDetail,
      TextView tvThumbnailName) {
    this.root = root;
    this.imgThumbnail = imgThumbnail;
    // tvThumbnailDetail is the second parameter and tvThumbnailName the third, so callers must
    // pass the detail view before the name view.
    this.tvThumbnailDetail = tvThumbnailDetail;
    this.tvThumbnailName = tvThumbnailName;
    this.thumbnailImage = imgThumbnail;
    this.detailText = tvThumbnailDetail;
    this.nameText = tvThumbnailName;
  }
}
