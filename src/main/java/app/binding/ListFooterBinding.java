package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tormevan.instabook.R;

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
	public final FriendsCoverBinding navigationView;

	@NonNull
	public final ConstraintLayout rootLayout;

	/**
	 * RecyclerView component that displays a scrollable list of items.
	 */
	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final LayoutToolbarBinding toolbar;

	/**
	 * The names the delivery-address screen and its observers use: the root (also rootLay), the
	 * loader (also progressLayout) and the toolbar.
	 */
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ConstraintLayout rootLay;

	@NonNull
	public final FriendsCoverBinding loader;

	@NonNull
	public final FriendsCoverBinding progressLayout;

	@NonNull
	public final LayoutToolbarBinding toolbarLay;

	/**
	 * The two buttons share a type, and so do root and rootLayout. Swapped arguments compile
	 * silently, so callers must follow this exact order.
	 */
	public ListFooterBinding(@NonNull ConstraintLayout root,
				  @NonNull MaterialButton firstButton,
				  @NonNull MaterialButton secondButton,
				  @NonNull FriendsCoverBinding navigationView,
				  @NonNull ConstraintLayout rootLayout,
				  @NonNull RecyclerView recyclerView,
				  @NonNull LayoutToolbarBinding toolbar) {

		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.navigationView = navigationView;
		this.rootLayout = rootLayout;
		this.recyclerView = recyclerView;
		this.toolbar = toolbar;
		this.root = root;
		this.rootLay = root;
		this.loader = navigationView;
		this.progressLayout = navigationView;
		this.toolbarLay = toolbar;
	}

	/**
	 * Binds activity_delivery_address: the add button is firstButton and the done button
	 * secondButton. The exception names the first view that is missing.
	 */
	@NonNull
	public static ListFooterBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.btnAddAddress;
			MaterialButton btnAddAddress = ViewBindings.findChildViewById(rootView, id);
			if (btnAddAddress == null) {
				break missingId;
			}
			id = R.id.btnDone;
			MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
			if (btnDone == null) {
				break missingId;
			}
			id = R.id.loader;
			View loader = ViewBindings.findChildViewById(rootView, id);
			if (loader == null) {
				break missingId;
			}
			id = R.id.rvAddress;
			RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
			if (rvAddress == null) {
				break missingId;
			}
			id = R.id.toolbarLay;
			View toolbarLay = ViewBindings.findChildViewById(rootView, id);
			if (toolbarLay == null) {
				break missingId;
			}
			ConstraintLayout root = (ConstraintLayout) rootView;
			return new ListFooterBinding(root, btnAddAddress, btnDone, FriendsCoverBinding.bind(loader), root,
				rvAddress, LayoutToolbarBinding.bind(toolbarLay));
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
