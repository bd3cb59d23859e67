package app.ui2;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.LinkedHashMap;

public final class HomePagerAdapter extends FragmentStateAdapter {
  public final int pageCount;
  public final LinkedHashMap fragmentCache = new LinkedHashMap();

  public HomePagerAdapter(FragmentActivity fragmentActivity, int pagesType) {
    super(fragmentActivity);

    // pagesType is used directly as the page count; 0 shows no pages.
    this.pageCount = pagesType;
  }

  @Override
  public final int getItemCount() {
    return this.pageCount;
  }
}
