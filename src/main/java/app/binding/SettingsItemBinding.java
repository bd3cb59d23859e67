/*
 * Inflates a settings row layout and binds its arrow image and title text; the static inflate
 * factory does the lookups and the constructor stores each view under two names. Both names are
 * final, so each pair always refers to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tormevan.instabook.R;

import androidx.viewbinding.ViewBindings;

public final class SettingsItemBinding {
  public final ConstraintLayout root;

  public final AppCompatImageView imgArrow;

  public final TextView tvSettingsTitle;

  /**
   * The same views under the names the account list reads.
   */
  public final AppCompatImageView arrowImage;

  public final TextView titleText;

  public SettingsItemBinding(ConstraintLayout root,
      AppCompatImageView imgArrow, TextView tvSettingsTitle) {
    this.root = root;
    this.imgArrow = imgArrow;
    this.tvSettingsTitle = tvSettingsTitle;
    this.arrowImage = imgArrow;
    this.titleText = tvSettingsTitle;
  }

  // Inflates the item without attaching it and looks up its required child views.
  public static SettingsItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Passing parent with attachToRoot false gives the layout's root layout parameters suited to
    // parent while leaving the new row unattached for the caller to add.
    View rootView = inflater.inflate(R.layout.layout_settings_item, parent, false);
    int id;
    // A break out of this block leaves id holding the ID that was not found, which the code after
    // the block turns into the exception message.
    missingId: {
      id = R.id.imgArrow;
      AppCompatImageView imgArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.tvSettingsTitle;
      TextView tvSettingsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsTitle == null) {
        break missingId;
      }

      return new SettingsItemBinding((ConstraintLayout) rootView, imgArrow, tvSettingsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
