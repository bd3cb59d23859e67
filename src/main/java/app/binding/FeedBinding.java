package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the feed's RecyclerView and the tvEmpty text view. No root field is kept.
 */
public final class FeedBinding {
  public final RecyclerView recyclerView;

  public final TextView tvEmpty;

  // The root layout is accepted but not stored.
  public FeedBinding(ConstraintLayout rootView, RecyclerView recyclerView,
      TextView tvEmpty) {
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }
}
