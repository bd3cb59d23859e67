package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding class for a list layout with a text view and a RecyclerView.
 */
public final class ListHeaderBinding {

	@NonNull
	public final ConstraintLayout root;

	/**
	 * RecyclerView component to show a list of items.
	 */
	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final TextView titleText;

	/**
	 * All three references are required. The binding performs no lookup, so the caller must pass
	 * views from one inflated layout.
	 */
	public ListHeaderBinding(@NonNull ConstraintLayout root,
		@NonNull RecyclerView recyclerView,
		@NonNull TextView titleText) {

		this.root = root;
		this.recyclerView = recyclerView;
		this.titleText = titleText;
	}

}
