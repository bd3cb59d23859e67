package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One binding class for the layouts that hold two views under their root: the font item (kind 5),
 * the mothers day cover (kind 6), the friends cover edit item (kind 3) and the included loader
 * (layout_loader, built by bind, whose root is the overlay itself). The other fields name the
 * same views the way each caller reads them.
 */
public final class FriendsCoverBinding implements ViewBinding {
	@NonNull
	public final ViewGroup root;

	/** First view: the font row, the cover photo or the outline; the overlay for the loader. */
	@NonNull
	public final View primaryView;

	/** Second view: the font name, the card or the cover photo; the overlay for the loader. */
	@NonNull
	public final View textView;

	@NonNull
	public final View imageView;

	/** The loader overlay, set by bind only. */
	public final RelativeLayout loadingOverlay;

	public final RelativeLayout progressView;

	public final RelativeLayout container;

	public FriendsCoverBinding(@NonNull ViewGroup root, @NonNull View primaryView,
		@NonNull View secondView, int kind) {
		this.root = root;
		this.primaryView = primaryView;
		this.textView = secondView;
		this.imageView = secondView;
		RelativeLayout overlay = kind == 7 ? (RelativeLayout) root : null;
		this.loadingOverlay = overlay;
		this.progressView = overlay;
		this.container = overlay;
	}

	@Override
	@NonNull
	public ViewGroup getRoot() {
		return root;
	}

	@NonNull
	public ViewGroup root() {
		return root;
	}

	/** Binds an included layout_loader; its root is the overlay that callers show and hide. */
	@NonNull
	public static FriendsCoverBinding bind(@NonNull View rootView) {
		RelativeLayout overlay = (RelativeLayout) rootView;
		return new FriendsCoverBinding(overlay, overlay, overlay, 7);
	}
}
