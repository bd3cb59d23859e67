package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LayoutToolbarBinding;

/**
 * Holds the list screen's root, RecyclerView and nested toolbar binding. The fields are set once
 * and never change.
 */
public final class ListBinding {
  public final ConstraintLayout root;

  public final RecyclerView recyclerView;

  public final LayoutToolbarBinding toolbar;
  /**
   * The same toolbar binding, under the name the sub-category screen reads.
   */
  public final LayoutToolbarBinding toolbarLay;

  // variant only tells constructors apart and is not stored.
  public ListBinding(ConstraintLayout root, RecyclerView recyclerView,
      LayoutToolbarBinding toolbar, int variant) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarLay = toolbar;
  }
}
