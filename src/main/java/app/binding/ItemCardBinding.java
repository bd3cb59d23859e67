/*
 * Holds an item card's root, one image view and two text views, each stored as passed with no
 * lookup or inflation here; the caller decides which text view is textView and which is textView2.
 */
package app.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemCardBinding {
  public final ConstraintLayout root;

  public final AppCompatImageView imageView;

  public final TextView textView;

  public final TextView textView2;

  public ItemCardBinding(ConstraintLayout root,
      AppCompatImageView imageView, TextView textView,
      TextView textView2) {
    this.root = root;
    this.imageView = imageView;
    this.textView = textView;
    this.textView2 = textView2;
  }
}
