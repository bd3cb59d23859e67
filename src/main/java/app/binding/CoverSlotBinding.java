/*
 * Stores two separate constraint layouts, a cover image and a text view exactly as passed, with
 * mutable copies of the last three.
 */
package app.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CoverSlotBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout root;

  public final AppCompatImageView imgCover;

  public final TextView tvCoverPageNo;

  public CoverSlotBinding(ConstraintLayout rootView, ConstraintLayout root,
      AppCompatImageView imgCover, TextView tvCoverPageNo) {
    this.rootView = rootView;
    this.root = root;
    this.imgCover = imgCover;
    this.tvCoverPageNo = tvCoverPageNo;
    // innerRoot copies root, the second layout argument, not rootView, so the two names can point
    // at different layouts.
    this.innerRoot = root;
    this.imageView = imgCover;
    this.labelText = tvCoverPageNo;
  }

  /**
   * The inner layout, the image and the text again under the names the print adapter reads.
   */
  public ConstraintLayout innerRoot;

  public AppCompatImageView imageView;

  public TextView labelText;
}
