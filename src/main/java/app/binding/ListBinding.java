package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ToolbarBinding;

/**
 * Holds the list screen's root, RecyclerView and nested toolbar binding. The fields are set once
 * and never change.
 */
public final class ListBinding {
  public final ConstraintLayout root;

  public final RecyclerView recyclerView;

  public final ToolbarBinding toolbar;

  // variant only tells constructors apart and is not stored.
  public ListBinding(ConstraintLayout root, RecyclerView recyclerView,
      ToolbarBinding toolbar, int variant) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
