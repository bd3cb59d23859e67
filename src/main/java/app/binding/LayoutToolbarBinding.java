/*
 * Wraps an included toolbar layout. bind finds the Toolbar and the title text under the given root
 * and throws a NullPointerException naming whichever is missing first. The title is stored under
 * three field names that all hold the same TextView.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormevan.instabook.R;

/**
 * Binding for the included toolbar (layout_toolbar). The title view is also reachable as title
 * and toolbarTitle, the names some screens use.
 */
public final class LayoutToolbarBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final TextView tvTitle;

	@NonNull
	public final TextView title;

	@NonNull
	public final TextView toolbarTitle;

	public LayoutToolbarBinding(@NonNull ConstraintLayout root, @NonNull Toolbar toolbar,
		@NonNull TextView tvTitle) {
		this.root = root;
		this.toolbar = toolbar;
		this.tvTitle = tvTitle;
		// title and toolbarTitle are the same object as tvTitle, so text set through any of the
		// three changes one view.
		this.title = tvTitle;
		this.toolbarTitle = tvTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static LayoutToolbarBinding bind(@NonNull View rootView) {
		// The toolbar is checked first. If it is absent, id stays R.id.toolbar. If only the title
		// is absent, id has moved on to R.id.tvTitle, so the message names the right one.
		int id = R.id.toolbar;
		Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
		if (toolbar != null) {
			id = R.id.tvTitle;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle != null) {
				// The cast assumes the included layout's root is a ConstraintLayout.
				return new LayoutToolbarBinding((ConstraintLayout) rootView, toolbar, tvTitle);
			}
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
