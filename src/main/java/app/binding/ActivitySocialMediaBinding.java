/*
 * Holds the views of a screen with four account rows, each a disconnect MaterialButton paired with
 * an AppCompatImageView, plus an included toolbar binding. Instances come only from the
 * constructor, with views the caller has already found. The constructor then copies references
 * into alias fields, so one view can be reached under two or three names.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for activity_social_media. The Google button and picture are also reachable as
 * signInButton and profileImage.
 */
public final class ActivitySocialMediaBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final MaterialButton btnDropboxDisconnect;

	/**
	 * btnFBDisconnect and imgFacebookAccount get no alias; the numbered names skip second.
	 */
	@NonNull
	public final MaterialButton btnFBDisconnect;

	@NonNull
	public final MaterialButton btnGoogleDisconnect;

	@NonNull
	public final MaterialButton btnInstaDisconnect;

	@NonNull
	public final AppCompatImageView imgDropboxAccount;

	@NonNull
	public final AppCompatImageView imgFacebookAccount;

	@NonNull
	public final AppCompatImageView imgGoogleAccount;

	@NonNull
	public final AppCompatImageView imgInstagramAccount;

	@NonNull
	public final LayoutToolbarBinding toolbarLay;

	/**
	 * signInButton and thirdButton both point at btnGoogleDisconnect, and profileImage and
	 * thirdImage both point at imgGoogleAccount, so that row's button and image each answer to
	 * three names.
	 */
	@NonNull
	public final MaterialButton signInButton;

	@NonNull
	public final AppCompatImageView profileImage;

	/**
	 * The rows under the names the disconnect clicks use: first Dropbox, third Google, fourth
	 * Instagram.
	 */
	@NonNull
	public final MaterialButton firstButton;

	@NonNull
	public final AppCompatImageView firstImage;

	@NonNull
	public final MaterialButton thirdButton;

	@NonNull
	public final AppCompatImageView thirdImage;

	@NonNull
	public final MaterialButton fourthButton;

	@NonNull
	public final AppCompatImageView fourthImage;

	public ActivitySocialMediaBinding(@NonNull ConstraintLayout root,
		@NonNull MaterialButton btnDropboxDisconnect, @NonNull MaterialButton btnFBDisconnect,
		@NonNull MaterialButton btnGoogleDisconnect, @NonNull MaterialButton btnInstaDisconnect,
		@NonNull AppCompatImageView imgDropboxAccount, @NonNull AppCompatImageView imgFacebookAccount,
		@NonNull AppCompatImageView imgGoogleAccount, @NonNull AppCompatImageView imgInstagramAccount,
		@NonNull LayoutToolbarBinding toolbarLay) {
		this.root = root;
		this.btnDropboxDisconnect = btnDropboxDisconnect;
		this.btnFBDisconnect = btnFBDisconnect;
		this.btnGoogleDisconnect = btnGoogleDisconnect;
		this.btnInstaDisconnect = btnInstaDisconnect;
		this.imgDropboxAccount = imgDropboxAccount;
		this.imgFacebookAccount = imgFacebookAccount;
		this.imgGoogleAccount = imgGoogleAccount;
		this.imgInstagramAccount = imgInstagramAccount;
		this.toolbarLay = toolbarLay;
		// Aliases copy constructor parameters; no alias receives a view of its own, so a change
		// through any name affects the shared view.
		this.signInButton = btnGoogleDisconnect;
		this.profileImage = imgGoogleAccount;
		this.firstButton = btnDropboxDisconnect;
		this.firstImage = imgDropboxAccount;
		this.thirdButton = btnGoogleDisconnect;
		this.thirdImage = imgGoogleAccount;
		this.fourthButton = btnInstaDisconnect;
		this.fourthImage = imgInstagramAccount;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}
}
