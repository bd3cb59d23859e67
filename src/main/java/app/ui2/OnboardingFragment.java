/*
 * Shows one onboarding slide: its position arrives in the arguments, the fragment_main layout is
 * inflated and bound, and the background drawable is chosen from the position and the session
 * language.
 */
package app.ui2;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.tormevan.instabook.R;

import app.binding.BackCoverBinding;
import androidx.viewbinding.ViewBindings;

import app.session.AppSession;

public final class OnboardingFragment extends Fragment {
  public BackCoverBinding binding;
  public int position;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = this.getArguments();
    if (args != null) {
      // Without arguments, position stays 0, so the first slide is shown.
      this.position = args.getInt("arg_position");
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_main, container, false);
    int id = R.id.imgBackground;
    AppCompatImageView backgroundImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
    // A missing imgBackground is reported at once with its resource name instead of failing later.
    if (backgroundImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.imgBackground);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    } else {
      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout)rootView;
      this.binding = new BackCoverBinding(constraintLayout, backgroundImage, constraintLayout,1);
      // Set in code after inflation, so every slide gets this colour, replacing any background
      // from the layout.
      constraintLayout.setBackgroundColor(Color.parseColor("#E9CFF0"));
      // Every slide has an "_ar" variant used for any language other than English.
      switch (this.position) {
        case 0:
          ((AppCompatImageView) this.binding.backgroundImage).setImageResource("en".equals(AppSession.language) ? R.drawable.bg_slide1 : R.drawable.bg_slide1_ar);
          break;
        case 1:
          ((AppCompatImageView) this.binding.backgroundImage).setImageResource("en".equals(AppSession.language) ? R.drawable.bg_slide2 : R.drawable.bg_slide2_ar);
          break;
        case 2:
          ((AppCompatImageView) this.binding.backgroundImage).setImageResource("en".equals(AppSession.language) ? R.drawable.bg_slide3 : R.drawable.bg_slide3_ar);
          break;
        // Covers position 3 and above, e.g. position 5 shows bg_slide4; a null language also
        // selects the _ar drawable.
        default:
          ((AppCompatImageView) this.binding.backgroundImage).setImageResource("en".equals(AppSession.language) ? R.drawable.bg_slide4 : R.drawable.bg_slide4_ar);
      }

      // The returned root is the inflated view itself, now held by binding.
      ConstraintLayout root = this.binding.getRoot();
      return root;
    }
  }
}
