/*
 * Holds the image preview screen's views as final fields: two buttons, two picture layouts, two
 * images, the album list and five text views. It also holds two included layouts, layIntro and
 * toolbarLay, each through its own binding type. Both inflate overloads end in bind. bind finds
 * the fourteen children by id in field order and passes them, with the root, to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tormevan.instabook.R;

/**
 * Binding for activity_image_preview.
 */
public final class ActivityImagePreviewBinding implements ViewBinding {
	/**
	 * The inflated root. clPictureLay and clFramedPictures are separate layouts found below it.
	 */
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final MaterialButton btnAddFrames;

	@NonNull
	public final MaterialButton btnAddToCart;

	@NonNull
	public final ConstraintLayout clFramedPictures;

	@NonNull
	public final ConstraintLayout clPictureLay;

	@NonNull
	public final AppCompatImageView imgFramedPicture;

	@NonNull
	public final AppCompatImageView imgPictureFrame;

	/**
	 * An included layout wrapped in its PageBar binding, not a plain view.
	 */
	@NonNull
	public final PageBar layIntro;

	@NonNull
	public final RecyclerView rvAlbumPreview;

	@NonNull
	public final LayoutToolbarBinding toolbarLay;

	@NonNull
	public final TextView tvColour;

	@NonNull
	public final TextView tvCrop;

	@NonNull
	public final TextView tvEffects;

	@NonNull
	public final TextView tvReset;

	@NonNull
	public final TextView tvRotate;

	public ActivityImagePreviewBinding(@NonNull ConstraintLayout root,
		@NonNull MaterialButton btnAddFrames, @NonNull MaterialButton btnAddToCart,
		@NonNull ConstraintLayout clFramedPictures, @NonNull ConstraintLayout clPictureLay,
		@NonNull AppCompatImageView imgFramedPicture, @NonNull AppCompatImageView imgPictureFrame,
		@NonNull PageBar layIntro, @NonNull RecyclerView rvAlbumPreview,
		@NonNull LayoutToolbarBinding toolbarLay, @NonNull TextView tvColour, @NonNull TextView tvCrop,
		@NonNull TextView tvEffects, @NonNull TextView tvReset, @NonNull TextView tvRotate) {
		this.root = root;
		this.btnAddFrames = btnAddFrames;
		this.btnAddToCart = btnAddToCart;
		this.clFramedPictures = clFramedPictures;
		this.clPictureLay = clPictureLay;
		this.imgFramedPicture = imgFramedPicture;
		this.imgPictureFrame = imgPictureFrame;
		this.layIntro = layIntro;
		this.rvAlbumPreview = rvAlbumPreview;
		this.toolbarLay = toolbarLay;
		this.tvColour = tvColour;
		this.tvCrop = tvCrop;
		this.tvEffects = tvEffects;
		this.tvReset = tvReset;
		this.tvRotate = tvRotate;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the root keeps no container layout params and stays detached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
		boolean attachToParent) {
		// The layout is inflated with attach false whatever attachToParent says; the parent, if
		// given, only lends layout params here.
		View rootView = inflater.inflate(R.layout.activity_image_preview, parent, false);
		if (attachToParent) {
			// Runs only when attachToParent is true, which needs a non-null parent.
			parent.addView(rootView);
		}
		return bind(rootView);
	}

	/** Looks up each view in turn; the exception names the first one that is missing. */
	@NonNull
	public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
		// id holds the id being searched, so a break exits the block with id still pointing at the
		// view that was not found.
		int id;
		missingId: {
			id = R.id.btnAddFrames;
			// Lookups search the views below rootView, so no id here can match the root itself.
			MaterialButton btnAddFrames = ViewBindings.findChildViewById(rootView, id);
			if (btnAddFrames == null) {
				break missingId;
			}
			id = R.id.btnAddToCart;
			MaterialButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
			if (btnAddToCart == null) {
				break missingId;
			}
			id = R.id.clFramedPictures;
			ConstraintLayout clFramedPictures = ViewBindings.findChildViewById(rootView, id);
			if (clFramedPictures == null) {
				break missingId;
			}
			id = R.id.clPictureLay;
			ConstraintLayout clPictureLay = ViewBindings.findChildViewById(rootView, id);
			if (clPictureLay == null) {
				break missingId;
			}
			id = R.id.imgFramedPicture;
			AppCompatImageView imgFramedPicture = ViewBindings.findChildViewById(rootView, id);
			if (imgFramedPicture == null) {
				break missingId;
			}
			id = R.id.imgPictureFrame;
			AppCompatImageView imgPictureFrame = ViewBindings.findChildViewById(rootView, id);
			if (imgPictureFrame == null) {
				break missingId;
			}
			id = R.id.layIntro;
			View layIntroView = ViewBindings.findChildViewById(rootView, id);
			if (layIntroView == null) {
				break missingId;
			}
			// An absent include root is reported under R.id.layIntro before PageBar.bind is
			// reached.
			PageBar layIntro = PageBar.bind(layIntroView);
			id = R.id.rvAlbumPreview;
			RecyclerView rvAlbumPreview = ViewBindings.findChildViewById(rootView, id);
			if (rvAlbumPreview == null) {
				break missingId;
			}
			id = R.id.toolbarLay;
			View toolbarLayView = ViewBindings.findChildViewById(rootView, id);
			if (toolbarLayView == null) {
				break missingId;
			}
			// toolbarLay follows the same two steps as layIntro: find the include root, then wrap
			// it.
			LayoutToolbarBinding toolbarLay = LayoutToolbarBinding.bind(toolbarLayView);
			id = R.id.tvColour;
			TextView tvColour = ViewBindings.findChildViewById(rootView, id);
			if (tvColour == null) {
				break missingId;
			}
			id = R.id.tvCrop;
			TextView tvCrop = ViewBindings.findChildViewById(rootView, id);
			if (tvCrop == null) {
				break missingId;
			}
			id = R.id.tvEffects;
			TextView tvEffects = ViewBindings.findChildViewById(rootView, id);
			if (tvEffects == null) {
				break missingId;
			}
			id = R.id.tvReset;
			TextView tvReset = ViewBindings.findChildViewById(rootView, id);
			if (tvReset == null) {
				break missingId;
			}
			id = R.id.tvRotate;
			// For example, if every view except tvRotate exists, id stays at R.id.tvRotate and the
			// message ends with id/tvRotate.
			TextView tvRotate = ViewBindings.findChildViewById(rootView, id);
			if (tvRotate == null) {
				break missingId;
			}
			// The cast requires the layout's root to be a ConstraintLayout.
			return new ActivityImagePreviewBinding((ConstraintLayout) rootView, btnAddFrames, btnAddToCart,
				clFramedPictures, clPictureLay, imgFramedPicture, imgPictureFrame, layIntro, rvAlbumPreview,
				toolbarLay, tvColour, tvCrop, tvEffects, tvReset, tvRotate);
		}
		// getResourceName turns the id into its package:type/entry name for the
		// NullPointerException message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
