/*
 * Binds an already inflated intro screen: bind walks the view tree, finds each required child by
 * ID and hands them all to the constructor, which only stores them in final fields. Lookups run in
 * a fixed order and stop at the first missing view, which is reported by resource name in a
 * NullPointerException. The root itself is cast rather than looked up, and one container, textLay,
 * is checked for presence but never stored, so the binding exposes eighteen fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.tormevan.instabook.R;

import androidx.viewbinding.ViewBindings;

public final class IntroBinding {
  /**
   * Every field is final and set once by the constructor; the binding offers no way to replace a
   * view later.
   */
  public final MaterialButton btnOk;

  public final AppCompatCheckBox checkboxDoNotShow;

  public final AppCompatImageView imgIntro;

  public final ConstraintLayout root;

  public final LinearLayout textLay1;

  public final LinearLayout textLay2;

  public final LinearLayout textLay3;

  public final LinearLayout textLay4;

  public final TextView tvDoNotShow;

  public final AppCompatTextView tvIntroEmoji1;

  public final AppCompatTextView tvIntroEmoji2;

  public final AppCompatTextView tvIntroEmoji3;

  public final AppCompatTextView tvIntroEmoji4;

  public final TextView tvIntroInfo1;

  public final TextView tvIntroInfo2;

  public final TextView tvIntroInfo3;

  public final TextView tvIntroInfo4;

  public final TextView tvIntroTitle;

  /**
   * Parameters are positional and many share a type (six TextView and four AppCompatTextView), so
   * the argument order alone decides which view lands in which field; swapping two TextView
   * arguments compiles without error.
   */
  public IntroBinding(MaterialButton btnOk,
      AppCompatCheckBox checkboxDoNotShow, AppCompatImageView imgIntro,
      ConstraintLayout root, LinearLayout textLay1,
      LinearLayout textLay2, LinearLayout textLay3,
      LinearLayout textLay4, TextView tvDoNotShow,
      AppCompatTextView tvIntroEmoji1, AppCompatTextView tvIntroEmoji2,
      AppCompatTextView tvIntroEmoji3, AppCompatTextView tvIntroEmoji4,
      TextView tvIntroInfo1, TextView tvIntroInfo2, TextView tvIntroInfo3,
      TextView tvIntroInfo4, TextView tvIntroTitle) {
    this.btnOk = btnOk;
    this.checkboxDoNotShow = checkboxDoNotShow;
    this.imgIntro = imgIntro;
    this.root = root;
    this.textLay1 = textLay1;
    this.textLay2 = textLay2;
    this.textLay3 = textLay3;
    this.textLay4 = textLay4;
    this.tvDoNotShow = tvDoNotShow;
    this.tvIntroEmoji1 = tvIntroEmoji1;
    this.tvIntroEmoji2 = tvIntroEmoji2;
    this.tvIntroEmoji3 = tvIntroEmoji3;
    this.tvIntroEmoji4 = tvIntroEmoji4;
    this.tvIntroInfo1 = tvIntroInfo1;
    this.tvIntroInfo2 = tvIntroInfo2;
    this.tvIntroInfo3 = tvIntroInfo3;
    this.tvIntroInfo4 = tvIntroInfo4;
    this.tvIntroTitle = tvIntroTitle;
  }

  // Looks up every required child view; throws if one of them is missing.
  public static IntroBinding bind(View rootView) {
    // id holds the ID of the lookup in progress; it is declared outside the labelled block so that
    // it is still readable after a break.
    int id;
    missingId: {
      id = R.id.btnOk;
      // A view found under this ID but of another type fails the cast with ClassCastException;
      // only absence leads to the break.
      MaterialButton btnOk = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.checkboxDoNotShow;
      AppCompatCheckBox checkboxDoNotShow = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxDoNotShow == null) {
        break missingId;
      }

      id = R.id.imgIntro;
      AppCompatImageView imgIntro = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIntro == null) {
        break missingId;
      }

      // The root is not searched for: rootView itself is cast, which throws ClassCastException
      // rather than the missing-view error if the layout's top element is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Required to be present, but not kept.
      id = R.id.textLay;
      LinearLayout textLay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textLay == null) {
        break missingId;
      }

      id = R.id.textLay1;
      LinearLayout textLay1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textLay1 == null) {
        break missingId;
      }

      id = R.id.textLay2;
      LinearLayout textLay2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textLay2 == null) {
        break missingId;
      }

      id = R.id.textLay3;
      LinearLayout textLay3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textLay3 == null) {
        break missingId;
      }

      id = R.id.textLay4;
      LinearLayout textLay4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textLay4 == null) {
        break missingId;
      }

      id = R.id.tvDoNotShow;
      TextView tvDoNotShow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDoNotShow == null) {
        break missingId;
      }

      id = R.id.tvIntroEmoji1;
      AppCompatTextView tvIntroEmoji1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntroEmoji1 == null) {
        break missingId;
      }

      id = R.id.tvIntroEmoji2;
      AppCompatTextView tvIntroEmoji2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntroEmoji2 == null) {
        break missingId;
      }

      id = R.id.tvIntroEmoji3;
      AppCompatTextView tvIntroEmoji3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntroEmoji3 == null) {
        break missingId;
      }

      id = R.id.tvIntroEmoji4;
      AppCompatTextView tvIntroEmoji4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntroEmoji4 == null) {
        break missingId;
      }

      // Views after the first missing one are never looked up, so only one missing ID is reported
      // per call even when several are absent.
      id = R.id.tvIntroInfo1;
      TextView tvIntroInfo1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntroInfo1 == null) {
        break missingId;
      }

      id = R.id.tvIntroInfo2;
      TextView tvIntroInfo2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntroInfo2 == null) {
        break missingId;
      }

      id = R.id.tvIntroInfo3;
      TextView tvIntroInfo3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntroInfo3 == null) {
        break missingId;
      }

      id = R.id.tvIntroInfo4;
      TextView tvIntroInfo4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntroInfo4 == null) {
        break missingId;
      }

      id = R.id.tvIntroTitle;
      TextView tvIntroTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTitle == null) {
        break missingId;
      }

      // Reached only when none of the eighteen lookups broke out; the argument order here must
      // match the constructor's parameter order exactly.
      return new IntroBinding(btnOk, checkboxDoNotShow, imgIntro, root,
          textLay1, textLay2, textLay3, textLay4, tvDoNotShow, tvIntroEmoji1, tvIntroEmoji2,
          tvIntroEmoji3, tvIntroEmoji4, tvIntroInfo1, tvIntroInfo2, tvIntroInfo3, tvIntroInfo4,
          tvIntroTitle);
    }
    // Example: if tvIntroInfo3 is absent, id still holds R.id.tvIntroInfo3, the later lookups
    // never run, and the message ends with that resource's name, such as id/tvIntroInfo3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
