/*
 * Binds the image preview screen. bind first builds the generated ActivityImagePreviewBinding for
 * the root view, then looks up five tool sections and the loader panel by id and packs them, with
 * that binding's views, into this class's generic fields. The generated binding is kept in screen,
 * and the getters read their views from it under the names the preview activity uses, so fields
 * and getters reach the same views. If a looked-up view is absent, bind throws a
 * NullPointerException that names it.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Binding class for a screen layout containing panels, a list, two buttons,
 * a page bar and an app bar.
 */
public final class DashboardBinding {

	/**
	 * bind fills this with clPictureLay, the layout holding the picture.
	 */
	@NonNull
	public final ConstraintLayout headerLayout;

	@NonNull
	public final MaterialButton firstButton;

	@NonNull
	public final MaterialButton secondButton;

	/**
	 * bind passes imgFramedPicture here and imgPictureFrame as rightImage.
	 */
	@NonNull
	public final ImageView leftImage;

	/**
	 * The intro overlay (layIntro) of the generated binding.
	 */
	@NonNull
	public final PageBar pageBar;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final ImageView rightImage;

	/**
	 * As bind calls the constructor, sectionOne to sectionFive hold the colour, crop, effects,
	 * reset and rotate sections in that order, although the constructor takes them in a different
	 * order.
	 */
	@NonNull
	public final LinearLayout sectionOne;

	@NonNull
	public final LinearLayout sectionTwo;

	@NonNull
	public final LinearLayout sectionThree;

	/**
	 * The loader panel found under rlPreviewLoader.
	 */
	@NonNull
	public final RelativeLayout panelLayout;

	@NonNull
	public final LinearLayout sectionFour;

	@NonNull
	public final LinearLayout sectionFive;

	@NonNull
	public final RecyclerView recyclerView;

	/**
	 * Made by binding the root of the included toolbar layout again as an app bar binding.
	 */
	@NonNull
	public final appbar.AppBarBinding toolbar;

	/**
	 * titleText to counterText hold the colour, crop, effects, reset and rotate labels, matching
	 * sectionOne to sectionFive.
	 */
	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView captionText;

	@NonNull
	public final TextView footerText;

	@NonNull
	public final TextView counterText;

	/**
	 * The section parameters come in the order one, three, four, panel, two, six, and sectionSix
	 * fills sectionFive. rootView is taken but not stored, so getRoot reads the root through
	 * screen.
	 */
	public DashboardBinding(
		@NonNull ConstraintLayout rootView,
		@NonNull MaterialButton buttonFirst,
		@NonNull MaterialButton buttonSecond,
		@NonNull ConstraintLayout headerLayout,
		@NonNull ConstraintLayout contentLayout,
		@NonNull ImageView leftImage,
		@NonNull ImageView rightImage,
		@NonNull PageBar pageBar,
		@NonNull LinearLayout sectionOne,
		@NonNull LinearLayout sectionThree,
		@NonNull LinearLayout sectionFour,
		@NonNull RelativeLayout panelLayout,
		@NonNull LinearLayout sectionTwo,
		@NonNull LinearLayout sectionSix,
		@NonNull RecyclerView recyclerView,
		@NonNull appbar.AppBarBinding toolbar,
		@NonNull TextView titleText,
		@NonNull TextView subtitleText,
		@NonNull TextView captionText,
		@NonNull TextView footerText,
		@NonNull TextView counterText) {

		this.firstButton = buttonFirst;
		this.secondButton = buttonSecond;
		this.headerLayout = headerLayout;
		this.contentLayout = contentLayout;
		this.leftImage = leftImage;
		this.rightImage = rightImage;
		this.pageBar = pageBar;
		this.sectionOne = sectionOne;
		this.sectionTwo = sectionTwo;
		this.sectionThree = sectionThree;
		this.panelLayout = panelLayout;
		this.sectionFour = sectionFour;
		// bind passes the rotate section in this position.
		this.sectionFive = sectionSix;
		this.recyclerView = recyclerView;
		this.toolbar = toolbar;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.captionText = captionText;
		this.footerText = footerText;
		this.counterText = counterText;
	}

	/**
	 * The preview screen (activity_image_preview) as its generated binding; set by bind. The
	 * getters below give its views under the names the preview activity uses.
	 */
	public ActivityImagePreviewBinding screen;

	/**
	 * Inflates activity_image_preview with no parent, so the view is not attached and its root
	 * layout parameters are not resolved against any parent, then hands it to bind.
	 */
	@NonNull
	public static DashboardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return bind(inflater.inflate(com.tormevan.instabook.R.layout.activity_image_preview, null, false));
	}

	/**
	 * Binds the preview screen: the two buttons, the framed-picture layouts and images, the tips
	 * overlay, the five tool sections (colour, crop, effects, reset, rotate), the loader panel,
	 * the list, the app bar and the five tool labels. The exception names the first missing view.
	 */
	@NonNull
	public static DashboardBinding bind(@NonNull android.view.View rootView) {
		// Built first because the constructor call below takes most of its views from it.
		ActivityImagePreviewBinding screen = ActivityImagePreviewBinding.bind(rootView);
		// id always holds the last id tried, so when a lookup returns null the nested ifs fall
		// through to the throw with that id and the message names the first missing view; if the
		// crop section is absent, for example, id is llCropSection when the throw runs.
		int id = com.tormevan.instabook.R.id.llColourSection;
		// findChildViewById is generic, so the result is cast to LinearLayout; a view of another
		// type under this id throws ClassCastException.
		LinearLayout colour = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
		if (colour != null) {
			id = com.tormevan.instabook.R.id.llCropSection;
			LinearLayout crop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (crop != null) {
				id = com.tormevan.instabook.R.id.llEffectsSection;
				LinearLayout effects = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
				if (effects != null) {
					id = com.tormevan.instabook.R.id.llResetSection;
					LinearLayout reset = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
					if (reset != null) {
						id = com.tormevan.instabook.R.id.llRotateSection;
						LinearLayout rotate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
						if (rotate != null) {
							id = com.tormevan.instabook.R.id.rlPreviewLoader;
							RelativeLayout loader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
							if (loader != null) {
								// Arguments follow the constructor's order, not the screen's:
								// effects goes to sectionThree, reset to sectionFour, loader to
								// panelLayout, crop to sectionTwo and rotate to sectionFive.
								DashboardBinding binding = new DashboardBinding(screen.root, screen.btnAddFrames,
									screen.btnAddToCart, screen.clPictureLay, screen.clFramedPictures,
									screen.imgFramedPicture, screen.imgPictureFrame, screen.layIntro, colour, effects,
									reset, loader, crop, rotate, screen.rvAlbumPreview,
									appbar.AppBarBinding.bind(screen.toolbarLay.root), screen.tvColour, screen.tvCrop,
									screen.tvEffects, screen.tvReset, screen.tvRotate);
								// Set after construction; every getter below reads through it.
								binding.screen = screen;
								return binding;
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null; getResourceName turns the id into its full
		// resource name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * screen is set only by bind. On a binding made directly with the constructor it stays null,
	 * and this getter and every one below throw NullPointerException.
	 */
	@NonNull
	public ConstraintLayout getRoot() {
		return screen.root;
	}

	@NonNull
	public RecyclerView getRvAlbumPreview() {
		return screen.rvAlbumPreview;
	}

	@NonNull
	public ConstraintLayout getClPictureLay() {
		return screen.clPictureLay;
	}

	@NonNull
	public ConstraintLayout getClFramedPictures() {
		return screen.clFramedPictures;
	}

	@NonNull
	public androidx.appcompat.widget.AppCompatImageView getImgFramedPicture() {
		return screen.imgFramedPicture;
	}

	@NonNull
	public androidx.appcompat.widget.AppCompatImageView getImgPictureFrame() {
		return screen.imgPictureFrame;
	}

	@NonNull
	public PageBar getLayIntro() {
		return screen.layIntro;
	}

	/**
	 * Returns the generated toolbar binding itself, while the toolbar field holds an app bar
	 * binding made from its root.
	 */
	@NonNull
	public LayoutToolbarBinding getToolbarLay() {
		return screen.toolbarLay;
	}

	@NonNull
	public MaterialButton getBtnAddFrames() {
		return screen.btnAddFrames;
	}

	@NonNull
	public MaterialButton getBtnAddToCart() {
		return screen.btnAddToCart;
	}

	@NonNull
	public TextView getTvCrop() {
		return screen.tvCrop;
	}

	@NonNull
	public TextView getTvEffects() {
		return screen.tvEffects;
	}

	@NonNull
	public TextView getTvColour() {
		return screen.tvColour;
	}

	@NonNull
	public TextView getTvReset() {
		return screen.tvReset;
	}

	@NonNull
	public TextView getTvRotate() {
		return screen.tvRotate;
	}

}
