/*
 * Serves two layouts through one set of fields. The public constructor takes a photo spread's
 * views from the caller and leaves every upload field null. inflate builds the upload screen,
 * binds its included toolbar through LayoutToolbarBinding.bind and its included loader through
 * FriendsCoverBinding.bind, then uses a private constructor that leaves every spread field null.
 * Only root and rootLay are set on both paths, so a reader must know which path built the object.
 * Three pairs of upload fields name one view each: loader with loadingOverlay, pbUpload with
 * progressBar, and tvUploadCount with tvCurrentCount.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormevan.instabook.R;

/**
 * One binding class for two layouts. The constructor binds the photo spread of the preview
 * (layout_ixritra_item); inflate binds the upload screen (activity_upload). Both have a rootLay;
 * the fields of the other layout are null. The vertical titles are VerticalTextViews, kept as
 * TextView.
 */
public final class PhotoItemBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	/**
	 * On the upload path rootLay is found by ID under the inflated root, so it is a different view
	 * from root. On the spread path it is a separate argument.
	 */
	@NonNull
	public final ConstraintLayout rootLay;

	/** Photo spread views. */
	public final AppCompatImageView bg;

	/**
	 * This field and the other spread fields are null when inflate built the object.
	 */
	public final ConstraintLayout clPhoto2;

	public final Guideline guideline;

	public final AppCompatImageView imgIxriTra1;

	public final AppCompatImageView imgIxriTra2;

	public final AppCompatTextView tvPhotoTitle1;

	public final AppCompatTextView tvPhotoTitle2;

	public final TextView tvPhotoTitleVertical1;

	public final TextView tvPhotoTitleVertical2;

	/** Upload screen views; the loader, the bar and the count are also named as the observers do. */
	public final LayoutToolbarBinding toolbarLay;

	/**
	 * This field and the other upload fields are null when the public constructor built the
	 * object.
	 */
	public final FriendsCoverBinding loader;

	public final FriendsCoverBinding loadingOverlay;

	public final ProgressBar pbUpload;

	public final ProgressBar progressBar;

	public final TextView tvUploadCount;

	public final TextView tvCurrentCount;

	public final TextView tvUploading;

	public final TextView tvWait;

	public final TextView tvOneMoment;

	public final TextView tvDoNotSwitchOff;

	/**
	 * The parameter order differs from the field order, with rootLay coming seventh. That puts it
	 * after the two images and before the titles.
	 */
	public PhotoItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView bg,
		@NonNull ConstraintLayout clPhoto2, @NonNull Guideline guideline,
		@NonNull AppCompatImageView imgIxriTra1, @NonNull AppCompatImageView imgIxriTra2,
		@NonNull ConstraintLayout rootLay, @NonNull AppCompatTextView tvPhotoTitle1,
		@NonNull AppCompatTextView tvPhotoTitle2, @NonNull TextView tvPhotoTitleVertical1,
		@NonNull TextView tvPhotoTitleVertical2) {
		this.root = root;
		this.rootLay = rootLay;
		this.bg = bg;
		this.clPhoto2 = clPhoto2;
		this.guideline = guideline;
		this.imgIxriTra1 = imgIxriTra1;
		this.imgIxriTra2 = imgIxriTra2;
		this.tvPhotoTitle1 = tvPhotoTitle1;
		this.tvPhotoTitle2 = tvPhotoTitle2;
		this.tvPhotoTitleVertical1 = tvPhotoTitleVertical1;
		this.tvPhotoTitleVertical2 = tvPhotoTitleVertical2;
		// Left null, so reading an upload field on a spread binding yields null rather than
		// throwing here.
		this.toolbarLay = null;
		this.loader = null;
		this.loadingOverlay = null;
		this.pbUpload = null;
		this.progressBar = null;
		this.tvUploadCount = null;
		this.tvCurrentCount = null;
		this.tvUploading = null;
		this.tvWait = null;
		this.tvOneMoment = null;
		this.tvDoNotSwitchOff = null;
	}

	/**
	 * Private, so only inflate builds the upload variant.
	 */
	private PhotoItemBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rootLay,
		@NonNull LayoutToolbarBinding toolbarLay, @NonNull FriendsCoverBinding loader,
		@NonNull ProgressBar pbUpload, @NonNull TextView tvUploadCount,
		@NonNull TextView tvUploading, @NonNull TextView tvWait, @NonNull TextView tvOneMoment,
		@NonNull TextView tvDoNotSwitchOff) {
		this.root = root;
		this.rootLay = rootLay;
		this.bg = null;
		this.clPhoto2 = null;
		this.guideline = null;
		this.imgIxriTra1 = null;
		this.imgIxriTra2 = null;
		this.tvPhotoTitle1 = null;
		this.tvPhotoTitle2 = null;
		this.tvPhotoTitleVertical1 = null;
		this.tvPhotoTitleVertical2 = null;
		this.toolbarLay = toolbarLay;
		this.loader = loader;
		// The alias pairs are assigned from one parameter each, so they can never point at
		// different views.
		this.loadingOverlay = loader;
		this.pbUpload = pbUpload;
		this.progressBar = pbUpload;
		this.tvUploadCount = tvUploadCount;
		this.tvCurrentCount = tvUploadCount;
		this.tvUploading = tvUploading;
		this.tvWait = tvWait;
		this.tvOneMoment = tvOneMoment;
		this.tvDoNotSwitchOff = tvDoNotSwitchOff;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	/** Inflates the upload screen (activity_upload). */
	@NonNull
	public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflated with no parent and never attached here, so the returned root is not in any view
		// tree until the caller places it.
		View rootView = inflater.inflate(R.layout.activity_upload, null, false);
		int id;
		missingId: {
			// The lookup order is loader, pbUpload, rootLay, toolbarLay, then the four texts, and
			// the first one missing is reported.
			id = R.id.loader;
			View loaderView = ViewBindings.findChildViewById(rootView, id);
			if (loaderView == null) {
				break missingId;
			}
			// FriendsCoverBinding.bind casts the loader's root to RelativeLayout. Any other root
			// type throws ClassCastException there, outside this method's missing-view path.
			FriendsCoverBinding loader = FriendsCoverBinding.bind(loaderView);
			id = R.id.pbUpload;
			ProgressBar pbUpload = ViewBindings.findChildViewById(rootView, id);
			if (pbUpload == null) {
				break missingId;
			}
			id = R.id.rootLay;
			ConstraintLayout rootLay = ViewBindings.findChildViewById(rootView, id);
			if (rootLay == null) {
				break missingId;
			}
			id = R.id.toolbarLay;
			View toolbarView = ViewBindings.findChildViewById(rootView, id);
			if (toolbarView == null) {
				break missingId;
			}
			// LayoutToolbarBinding.bind runs its own lookups and throws its own
			// NullPointerException naming toolbar or tvTitle if either is missing inside the
			// include.
			LayoutToolbarBinding toolbarLay = LayoutToolbarBinding.bind(toolbarView);
			id = R.id.tvDoNotSwitchOff;
			TextView tvDoNotSwitchOff = ViewBindings.findChildViewById(rootView, id);
			if (tvDoNotSwitchOff == null) {
				break missingId;
			}
			id = R.id.tvOneMoment;
			TextView tvOneMoment = ViewBindings.findChildViewById(rootView, id);
			if (tvOneMoment == null) {
				break missingId;
			}
			id = R.id.tvUploadCount;
			TextView tvUploadCount = ViewBindings.findChildViewById(rootView, id);
			if (tvUploadCount == null) {
				break missingId;
			}
			id = R.id.tvUploading;
			TextView tvUploading = ViewBindings.findChildViewById(rootView, id);
			if (tvUploading == null) {
				break missingId;
			}
			id = R.id.tvWait;
			TextView tvWait = ViewBindings.findChildViewById(rootView, id);
			if (tvWait == null) {
				break missingId;
			}
			// The private constructor takes tvUploadCount, tvUploading, tvWait, tvOneMoment, then
			// tvDoNotSwitchOff. That differs from the lookup order above, so keep the arguments
			// matched by name.
			return new PhotoItemBinding((ConstraintLayout) rootView, rootLay, toolbarLay, loader,
				pbUpload, tvUploadCount, tvUploading, tvWait, tvOneMoment, tvDoNotSwitchOff);
		}
		// For example, if tvWait is absent, every earlier lookup succeeded, id is R.id.tvWait, and
		// the message names it.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
