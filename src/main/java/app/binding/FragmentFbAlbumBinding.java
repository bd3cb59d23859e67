/*
 * Binds the fragment_fb_album screen. inflate inflates the layout, optionally attaches it, and
 * hands the root to bind. bind finds the connect button, its layout, the included photo error
 * view, the progress bar, the album list and the choose-photo text in that order. The photo error
 * include is wrapped by CoverItemBinding.bind, so its retry button and message are reached through
 * photoError. The first missing view ends the lookups with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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
 * Binding for fragment_fb_album.
 */
public final class FragmentFbAlbumBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final MaterialButton btnConnectFb;

	@NonNull
	public final ConstraintLayout clConnectLay;

	@NonNull
	public final CoverItemBinding photoError;

	@NonNull
	public final ProgressBar progressbar;

	@NonNull
	public final RecyclerView rvFBAlbums;

	@NonNull
	public final TextView tvChoosePhoto;

	public FragmentFbAlbumBinding(@NonNull ConstraintLayout root,
		@NonNull MaterialButton btnConnectFb, @NonNull ConstraintLayout clConnectLay,
		@NonNull CoverItemBinding photoError, @NonNull ProgressBar progressbar,
		@NonNull RecyclerView rvFBAlbums, @NonNull TextView tvChoosePhoto) {
		this.root = root;
		this.btnConnectFb = btnConnectFb;
		this.clConnectLay = clConnectLay;
		this.photoError = photoError;
		this.progressbar = progressbar;
		this.rvFBAlbums = rvFBAlbums;
		this.tvChoosePhoto = tvChoosePhoto;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	/**
	 * Shorthand for inflating with no parent and no attachment, which leaves the caller to place
	 * the returned root.
	 */
	@NonNull
	public static FragmentFbAlbumBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentFbAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
		boolean attachToParent) {
		// Inflated without attaching, so the parent only provides layout parameters. The manual
		// addView below needs a non-null parent when attachToParent is true.
		View rootView = inflater.inflate(R.layout.fragment_fb_album, parent, false);
		if (attachToParent) {
			parent.addView(rootView);
		}
		return bind(rootView);
	}

	/** Looks up each view in turn; the exception names the first one that is missing. */
	@NonNull
	public static FragmentFbAlbumBinding bind(@NonNull View rootView) {
		// The id of the lookup in progress; after a break it names the first view not found, e.g.
		// R.id.progressbar if the first three lookups succeed.
		int id;
		missingId: {
			id = R.id.btnConnectFb;
			MaterialButton btnConnectFb = ViewBindings.findChildViewById(rootView, id);
			if (btnConnectFb == null) {
				break missingId;
			}
			id = R.id.clConnectLay;
			ConstraintLayout clConnectLay = ViewBindings.findChildViewById(rootView, id);
			if (clConnectLay == null) {
				break missingId;
			}
			id = R.id.photoError;
			View photoErrorView = ViewBindings.findChildViewById(rootView, id);
			if (photoErrorView == null) {
				break missingId;
			}
			// CoverItemBinding.bind treats photoErrorView as the error layout's root. It throws on
			// its own if btnRetry or tvErrorMessage is missing inside it, naming that inner id
			// rather than photoError.
			CoverItemBinding photoError = CoverItemBinding.bind(photoErrorView);
			id = R.id.progressbar;
			ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
			if (progressbar == null) {
				break missingId;
			}
			id = R.id.rvFBAlbums;
			RecyclerView rvFBAlbums = ViewBindings.findChildViewById(rootView, id);
			if (rvFBAlbums == null) {
				break missingId;
			}
			id = R.id.tvChoosePhoto;
			TextView tvChoosePhoto = ViewBindings.findChildViewById(rootView, id);
			if (tvChoosePhoto == null) {
				break missingId;
			}
			return new FragmentFbAlbumBinding((ConstraintLayout) rootView, btnConnectFb, clConnectLay,
				photoError, progressbar, rvFBAlbums, tvChoosePhoto);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
