/*
 * Feeds a ViewPager2 a fixed number of onboarding slides, creating an OnboardingFragment for each
 * requested position.
 */
package app.ui2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.LinkedHashMap;

public final class HomePagerAdapter extends FragmentStateAdapter {
  public final int pageCount;
  /**
   * Keyed by boxed position; putting a position again keeps its original insertion order in the
   * LinkedHashMap.
   */
  public final LinkedHashMap fragmentCache = new LinkedHashMap();

  public HomePagerAdapter(FragmentActivity fragmentActivity, int pagesType) {
    super(fragmentActivity);

    // Taken as given, e.g. 4 yields positions 0 to 3; the fragment shows its last slide for
    // position 3 and above.
    this.pageCount = pagesType;
  }

  @Override
  public final int getItemCount() {
    return this.pageCount;
  }

  /**
   * A new onboarding slide for position (arg_position); the latest one of each position is kept in
   * fragmentCache.
   */
  @Override
  public final Fragment createFragment(int position) {
    OnboardingFragment fragment = new OnboardingFragment();
    Bundle arguments = new Bundle();
    arguments.putInt("arg_position", position);
    fragment.setArguments(arguments);
    fragmentCache.put(position, fragment);
    return fragment;
  }
}
