package app.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding class for a list layout with a progress bar and an included item layout.
 */
public final class ProgressListBinding {

	@NonNull
	public final CoverItemBinding emptyState;

	@NonNull
	public final ProgressBar progressBar;

	/**
	 * RecyclerView that displays the list of items.
	 */
	@NonNull
	public final RecyclerView recyclerView;

	/**
	 * The included item layout is kept as a binding, so its views are reached through emptyState.
	 * The parameter emptyItemsText is stored there.
	 */
	public ProgressListBinding(@NonNull ConstraintLayout rootView,
				@NonNull CoverItemBinding emptyItemsText,
				@NonNull ProgressBar progressBar,
				@NonNull RecyclerView recyclerView) {

		this.emptyState = emptyItemsText;
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
	}

}
