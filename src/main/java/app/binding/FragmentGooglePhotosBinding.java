/*
 * Binds the fragment_google_photos screen: inflate inflates and optionally attaches the layout,
 * then bind looks up its views in a fixed order. That order is the connect button, the connect
 * layout, the included photo error, the progress bar, the photo list and the choose-photo text.
 * The included error view becomes a CoverItemBinding, so its retry button and message sit under
 * photoError. Each view is required, and the first one not found ends binding with a
 * NullPointerException carrying its resource name.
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
 * Binding for fragment_google_photos.
 */
public final class FragmentGooglePhotosBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final MaterialButton btnConnectGooglePhotos;

	@NonNull
	public final ConstraintLayout clConnectLay;

	@NonNull
	public final CoverItemBinding photoError;

	@NonNull
	public final ProgressBar progressbar;

	@NonNull
	public final RecyclerView rvPhotos;

	@NonNull
	public final TextView tvChoosePhoto;

	public FragmentGooglePhotosBinding(@NonNull ConstraintLayout root,
		@NonNull MaterialButton btnConnectGooglePhotos, @NonNull ConstraintLayout clConnectLay,
		@NonNull CoverItemBinding photoError, @NonNull ProgressBar progressbar,
		@NonNull RecyclerView rvPhotos, @NonNull TextView tvChoosePhoto) {
		this.root = root;
		this.btnConnectGooglePhotos = btnConnectGooglePhotos;
		this.clConnectLay = clConnectLay;
		this.photoError = photoError;
		this.progressbar = progressbar;
		this.rvPhotos = rvPhotos;
		this.tvChoosePhoto = tvChoosePhoto;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static FragmentGooglePhotosBinding inflate(@NonNull LayoutInflater inflater) {
		// Passes a null parent and false, so the returned root is neither attached nor given
		// parent layout parameters.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentGooglePhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
		boolean attachToParent) {
		// The inflater never attaches here; when attachToParent is true the root is added by hand,
		// which needs parent to be non-null.
		View rootView = inflater.inflate(R.layout.fragment_google_photos, parent, false);
		if (attachToParent) {
			parent.addView(rootView);
		}
		return bind(rootView);
	}

	/** Looks up each view in turn; the exception names the first one that is missing. */
	@NonNull
	public static FragmentGooglePhotosBinding bind(@NonNull View rootView) {
		// Each lookup sets id first, so a break leaves the failing id here; with only the connect
		// button found, the exception names clConnectLay.
		int id;
		missingId: {
			id = R.id.btnConnectGooglePhotos;
			MaterialButton btnConnectGooglePhotos = ViewBindings.findChildViewById(rootView, id);
			if (btnConnectGooglePhotos == null) {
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
			// An error layout lacking btnRetry or tvErrorMessage makes CoverItemBinding.bind throw
			// with that inner id before progressbar is looked up.
			CoverItemBinding photoError = CoverItemBinding.bind(photoErrorView);
			id = R.id.progressbar;
			ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
			if (progressbar == null) {
				break missingId;
			}
			id = R.id.rvPhotos;
			RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
			if (rvPhotos == null) {
				break missingId;
			}
			id = R.id.tvChoosePhoto;
			TextView tvChoosePhoto = ViewBindings.findChildViewById(rootView, id);
			if (tvChoosePhoto == null) {
				break missingId;
			}
			// The root must be a ConstraintLayout for this cast to hold.
			return new FragmentGooglePhotosBinding((ConstraintLayout) rootView, btnConnectGooglePhotos,
				clConnectLay, photoError, progressbar, rvPhotos, tvChoosePhoto);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
