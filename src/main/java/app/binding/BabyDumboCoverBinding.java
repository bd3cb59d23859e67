/*
 * Inflates a cover layout and wraps its root, two image views and one text view in final fields,
 * then copies them into mutable fields under other names. The inflate factory checks four required
 * children in a fixed order and builds the binding only when every lookup succeeds; otherwise it
 * throws, naming the first missing ID. The constructor does no lookups, so direct callers must
 * pass views that already exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tormevan.instabook.R;

import androidx.viewbinding.ViewBindings;

public final class BabyDumboCoverBinding {
  public final ConstraintLayout root;

  public final AppCompatImageView imgBabyDumbo;

  public final AppCompatImageView imgBabyDumboBg;

  public final TextView tvBabyDumbo;

  // variant only tells constructors apart and is not stored.
  public BabyDumboCoverBinding(ConstraintLayout root,
      AppCompatImageView imgBabyDumbo, AppCompatImageView imgBabyDumboBg,
      TextView tvBabyDumbo, int variant) {
    this.root = root;
    this.imgBabyDumbo = imgBabyDumbo;
    this.imgBabyDumboBg = imgBabyDumboBg;
    this.tvBabyDumbo = tvBabyDumbo;
    this.coverImage = imgBabyDumbo;
    this.coverBackgroundImage = imgBabyDumboBg;
    // templateImage and coverBackgroundImage both point at the same background view, so a change
    // made through either name shows in the other.
    this.templateImage = imgBabyDumboBg;
    this.titleText = tvBabyDumbo;
  }

  // Inflates the cover without attaching it and looks up its required child views.
  public static BabyDumboCoverBinding inflate(LayoutInflater inflater,
      android.view.ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.layout_ixritra_baby_dumbo_cover, parent, false);
    int id;
    // Each lookup first writes its ID into id, so a break out of this block leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.imgBabyDumbo;
      AppCompatImageView imgBabyDumbo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBabyDumbo == null) {
        break missingId;
      }

      id = R.id.imgBabyDumboBg;
      AppCompatImageView imgBabyDumboBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBabyDumboBg == null) {
        break missingId;
      }

      // Required to be present, but not kept.
      id = R.id.rootCoverLay;
      CardView rootCoverLay = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (rootCoverLay == null) {
        break missingId;
      }

      id = R.id.tvBabyDumbo;
      TextView tvBabyDumbo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBabyDumbo == null) {
        break missingId;
      }

      return new BabyDumboCoverBinding((ConstraintLayout) rootView, imgBabyDumbo, imgBabyDumboBg, tvBabyDumbo, 0);
    }
    // getResourceName turns the numeric ID into its full resource name, such as one ending in
    // id/tvBabyDumbo, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The photo, the template image over it and the title again under the names the adapters read.
   */
  public AppCompatImageView coverImage;

  public AppCompatImageView coverBackgroundImage;

  public AppCompatImageView templateImage;

  public TextView titleText;
}
