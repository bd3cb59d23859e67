package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the feed's root, its RecyclerView and the tvEmpty text view.
 */
public final class FeedBinding {
  public final RecyclerView recyclerView;

  public final TextView tvEmpty;

  public final ConstraintLayout root;

  /**
   * tvEmpty under the name the account screen reads (its title).
   */
  public final TextView emptyText;

  // The root layout is kept as root.
  public FeedBinding(ConstraintLayout rootView, RecyclerView recyclerView,
      TextView tvEmpty) {
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.root = rootView;
    this.emptyText = tvEmpty;
  }
}
