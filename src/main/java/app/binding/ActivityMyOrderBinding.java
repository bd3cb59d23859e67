/*
 * Binds activity_my_order: three children are plain views, and three are included layouts wrapped
 * by their own binding classes' bind methods. The constructor stores each found object once and
 * then copies the same references into alias fields. As a result orderList and rvMyOrder name one
 * object, content and rootLay name one object, and error, errorLayout, emptyLayout and emptyView
 * also name one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormevan.instabook.R;

/**
 * Binding for activity_my_order. The list, the error layout and the loader are also reachable
 * under the names the observers use.
 */
public final class ActivityMyOrderBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final CoverItemBinding error;

	@NonNull
	public final FriendsCoverBinding progressLayout;

	@NonNull
	public final ConstraintLayout rootLay;

	@NonNull
	public final RecyclerView rvMyOrder;

	@NonNull
	public final LayoutToolbarBinding toolbarLay;

	@NonNull
	public final RecyclerView orderList;

	@NonNull
	public final ConstraintLayout content;

	/**
	 * errorLayout, emptyLayout and emptyView all hold the same CoverItemBinding as error, so a
	 * visibility or text change made through any one of them shows through all four names.
	 */
	@NonNull
	public final CoverItemBinding errorLayout;

	@NonNull
	public final CoverItemBinding emptyLayout;

	@NonNull
	public final CoverItemBinding emptyView;

	public ActivityMyOrderBinding(@NonNull ConstraintLayout root, @NonNull CoverItemBinding error,
		@NonNull FriendsCoverBinding progressLayout, @NonNull ConstraintLayout rootLay,
		@NonNull RecyclerView rvMyOrder, @NonNull LayoutToolbarBinding toolbarLay) {
		this.root = root;
		this.error = error;
		this.progressLayout = progressLayout;
		this.rootLay = rootLay;
		this.rvMyOrder = rvMyOrder;
		this.toolbarLay = toolbarLay;
		// Aliases are plain reference copies of constructor parameters; no view is looked up twice
		// and no extra binding is created.
		this.orderList = rvMyOrder;
		this.content = rootLay;
		this.errorLayout = error;
		this.emptyLayout = error;
		this.emptyView = error;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
		boolean attachToParent) {
		View rootView = inflater.inflate(R.layout.activity_my_order, parent, false);
		if (attachToParent) {
			parent.addView(rootView);
		}
		return bind(rootView);
	}

	/** Looks up each view in turn; the exception names the first one that is missing. */
	@NonNull
	public static ActivityMyOrderBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.error;
			View errorView = ViewBindings.findChildViewById(rootView, id);
			if (errorView == null) {
				break missingId;
			}
			// CoverItemBinding.bind runs its own lookups on the included root and can throw for
			// its own missing child before this method reaches the next ID.
			CoverItemBinding error = CoverItemBinding.bind(errorView);
			id = R.id.progressLayout;
			View progressLayoutView = ViewBindings.findChildViewById(rootView, id);
			if (progressLayoutView == null) {
				break missingId;
			}
			FriendsCoverBinding progressLayout = FriendsCoverBinding.bind(progressLayoutView);
			id = R.id.rootLay;
			ConstraintLayout rootLay = ViewBindings.findChildViewById(rootView, id);
			if (rootLay == null) {
				break missingId;
			}
			id = R.id.rvMyOrder;
			RecyclerView rvMyOrder = ViewBindings.findChildViewById(rootView, id);
			if (rvMyOrder == null) {
				break missingId;
			}
			id = R.id.toolbarLay;
			View toolbarLayView = ViewBindings.findChildViewById(rootView, id);
			if (toolbarLayView == null) {
				break missingId;
			}
			LayoutToolbarBinding toolbarLay = LayoutToolbarBinding.bind(toolbarLayView);
			// Reached only after all five IDs resolved; the cast requires the layout's root to be
			// a ConstraintLayout.
			return new ActivityMyOrderBinding((ConstraintLayout) rootView, error, progressLayout, rootLay,
				rvMyOrder, toolbarLay);
		}
		// id still holds the last ID tried, for example R.id.rvMyOrder if only the list was
		// absent, so the message names that view.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
