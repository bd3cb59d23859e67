package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding class for the item list layout with a RecyclerView and an included item layout.
 */
public final class ItemListBinding {
	/**
	 * The empty-state layout is held as its own binding object, so its views are reached through
	 * emptyState.
	 */
	@NonNull
	public final item.CoverItemBinding emptyState;

	/**
	 * RecyclerView component that displays the list of items.
	 */
	@NonNull
	public final RecyclerView recyclerView;

	public ItemListBinding(@NonNull ConstraintLayout root,
				@NonNull item.CoverItemBinding imgEmptyState,
				@NonNull RecyclerView recyclerView) {
		this.emptyState = imgEmptyState;
		this.recyclerView = recyclerView;
	}

}
