package appbar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormevan.instabook.R;

/**
 * Binding for the included app bar (layout_toolbar): its root, the toolbar and the title view in
 * it.
 */
public final class AppBarBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final TextView titleView;

	public AppBarBinding(@NonNull ConstraintLayout root, @NonNull Toolbar toolbar,
		@NonNull TextView titleView) {
		this.root = root;
		this.toolbar = toolbar;
		this.titleView = titleView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	/** Looks up the toolbar and its title; the exception names the first one that is missing. */
	@NonNull
	public static AppBarBinding bind(@NonNull View rootView) {
		int id = R.id.toolbar;
		Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
		if (toolbar != null) {
			id = R.id.tvTitle;
			TextView titleView = ViewBindings.findChildViewById(rootView, id);
			if (titleView != null) {
				return new AppBarBinding((ConstraintLayout) rootView, toolbar, titleView);
			}
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
