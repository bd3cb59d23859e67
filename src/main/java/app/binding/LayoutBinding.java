package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * One binding class for the offers dialog (layout_prints_offer: the offer list and its title) and
 * the included progress cover (layout_loader, built by bind, whose root is the overlay that
 * mainView names).
 */
public final class LayoutBinding implements ViewBinding {
	@NonNull
	public final ViewGroup root;

	/** The offer list; null for the progress cover. */
	public final View listView;

	/** The offer title; null for the progress cover. */
	public final View titleView;

	/** The progress overlay; null for the offers dialog. */
	public final RelativeLayout mainView;

	public LayoutBinding(@NonNull ViewGroup root, @NonNull View listView, @NonNull View titleView) {
		this(root, listView, titleView, null);
	}

	private LayoutBinding(@NonNull ViewGroup root, @Nullable View listView,
		@Nullable View titleView, @Nullable RelativeLayout mainView) {
		this.root = root;
		this.listView = listView;
		this.titleView = titleView;
		this.mainView = mainView;
	}

	@Override
	@NonNull
	public ViewGroup getRoot() {
		return root;
	}

	/** Binds an included layout_loader; its root is the overlay. */
	@NonNull
	public static LayoutBinding bind(@NonNull View rootView) {
		RelativeLayout overlay = (RelativeLayout) rootView;
		return new LayoutBinding(overlay, null, null, overlay);
	}
}
