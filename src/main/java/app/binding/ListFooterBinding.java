package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Binding class for a list screen layout, containing a RecyclerView,
 * two buttons, and an app bar.
 */
public final class ListFooterBinding {

	@NonNull
	public final MaterialButton firstButton;

	@NonNull
	public final MaterialButton secondButton;

	/**
	 * Included layouts are held as their own bindings, so their views are reached through
	 * navigationView and toolbar.
	 */
	@NonNull
	public final cover.FriendsCoverBinding navigationView;

	@NonNull
	public final ConstraintLayout rootLayout;

	/**
	 * RecyclerView component that displays a scrollable list of items.
	 */
	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final appbar.AppBarBinding toolbar;

	/**
	 * The two buttons share a type, and so do root and rootLayout. Swapped arguments compile
	 * silently, so callers must follow this exact order.
	 */
	public ListFooterBinding(@NonNull ConstraintLayout root,
				  @NonNull MaterialButton firstButton,
				  @NonNull MaterialButton secondButton,
				  @NonNull cover.FriendsCoverBinding navigationView,
				  @NonNull ConstraintLayout rootLayout,
				  @NonNull RecyclerView recyclerView,
				  @NonNull appbar.AppBarBinding toolbar) {

		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.navigationView = navigationView;
		this.rootLayout = rootLayout;
		this.recyclerView = recyclerView;
		this.toolbar = toolbar;
	}

}
