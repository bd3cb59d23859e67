/*
 * Holds the views of the home screen after inflation: the root, the list, and a nested EmptyState
 * that groups the views of the included error layout. inflate always inflates without attaching.
 * It adds the view to the parent only when asked, then passes it to bind. bind finds each required
 * view by ID. It searches for the error views inside the included container, not the whole tree,
 * and throws a NullPointerException naming the first ID it cannot find. The constructor sets every
 * field once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tormevan.instabook.R;

/**
 * Binding for fragment_home: the home list and the included error layout (layout_error) shown
 * when loading fails.
 */
public final class FragmentHomeBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final EmptyState emptyState;

	/**
	 * The views of the included layout_error; container is its root.
	 */
	public static final class EmptyState {
		@NonNull
		public final ConstraintLayout container;

		@NonNull
		public final TextView tvErrorMessage;

		@NonNull
		public final MaterialButton btnRetry;

		public EmptyState(@NonNull ConstraintLayout container, @NonNull TextView tvErrorMessage,
			@NonNull MaterialButton btnRetry) {
			this.container = container;
			this.tvErrorMessage = tvErrorMessage;
			this.btnRetry = btnRetry;
		}
	}

	public FragmentHomeBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView,
		@NonNull EmptyState emptyState) {
		this.root = root;
		this.recyclerView = recyclerView;
		this.emptyState = emptyState;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
		boolean attachToParent) {
		// Inflating with attachToRoot false returns the layout's own root rather than the parent,
		// which bind then casts to ConstraintLayout.
		View rootView = inflater.inflate(R.layout.fragment_home, parent, false);
		if (attachToParent) {
			// Only reached when attachToParent is true, and parent must then be non-null or
			// addView throws.
			parent.addView(rootView);
		}
		return bind(rootView);
	}

	/** Looks up each view in turn; the exception names the first one that is missing. */
	@NonNull
	public static FragmentHomeBinding bind(@NonNull View rootView) {
		int id;
		// Each failed lookup breaks out of this labeled block to one shared error path. Because id
		// is set just before every lookup, it always holds the ID that failed.
		missingId: {
			id = R.id.rvHome;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}
			id = R.id.emptyState;
			View emptyView = ViewBindings.findChildViewById(rootView, id);
			if (emptyView == null) {
				break missingId;
			}
			id = R.id.tvErrorMessage;
			// The search runs under emptyView, not rootView, so only the included layout's
			// children are matched.
			TextView tvErrorMessage = ViewBindings.findChildViewById(emptyView, id);
			if (tvErrorMessage == null) {
				break missingId;
			}
			id = R.id.btnRetry;
			MaterialButton btnRetry = ViewBindings.findChildViewById(emptyView, id);
			if (btnRetry == null) {
				break missingId;
			}
			// Both casts assume a ConstraintLayout root. Any other root type throws
			// ClassCastException instead of the missing-view error.
			EmptyState emptyState = new EmptyState((ConstraintLayout) emptyView, tvErrorMessage, btnRetry);
			return new FragmentHomeBinding((ConstraintLayout) rootView, recyclerView, emptyState);
		}
		// Reached only by a break. For example, if rvHome is absent, id still equals R.id.rvHome
		// and the message names it.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
