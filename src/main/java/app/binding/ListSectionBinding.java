package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding class for the list section layout, containing two text views and a list.
 */
public final class ListSectionBinding {
	@NonNull
	public final LinearLayout sectionLayout;

	/**
	 * RecyclerView component that displays the items.
	 */
	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;

	/**
	 * Arguments are positional. titleText precedes subtitleText and both are TextView, so swapping
	 * them compiles but binds each view to the other's field.
	 */
	public ListSectionBinding(@NonNull ConstraintLayout root,
				   @NonNull LinearLayout sectionLayout,
				   @NonNull RecyclerView recyclerView,
				   @NonNull TextView titleText,
				   @NonNull TextView subtitleText) {
		this.sectionLayout = sectionLayout;
		this.recyclerView = recyclerView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

}
