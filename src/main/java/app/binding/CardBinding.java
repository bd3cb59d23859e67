/*
 * Holds a card's root, cover image, cover layer and content view, plus two mutable fields under
 * other names. Two constructors accept the same four views with different parameter types and
 * order, and both fill every field the same way.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardBinding {
  public final ConstraintLayout root;

  public final AppCompatImageView imgCover;

  public final View coverLayer;

  public final View contentView;

  // variant only tells constructors apart and is not stored.
  public CardBinding(ConstraintLayout root, AppCompatImageView imgCover, View coverLayer,
      TextView contentView, int variant) {
    this.root = root;
    this.imgCover = imgCover;
    this.coverLayer = coverLayer;
    this.contentView = contentView;
    this.imageView = imgCover;
    this.bottomView = contentView;
  }

  /**
   * Unlike the first constructor, coverLayer comes before imgCover and must be a ConstraintLayout;
   * variant is again ignored.
   */
  public CardBinding(ConstraintLayout root, ConstraintLayout coverLayer,
      AppCompatImageView imgCover, View contentView, int variant) {
    this.root = root;
    this.coverLayer = coverLayer;
    this.imgCover = imgCover;
    this.contentView = contentView;
    this.imageView = imgCover;
    this.bottomView = contentView;
  }

  /**
   * The image and the content view again under the names the adapters read.
   */
  public AppCompatImageView imageView;

  public View bottomView;
}
