/*
 * Holds the home screen's views as final fields, which the constructor sets once: five image views
 * (account, cart, draft, help, home), the fragment frame, homeLay and the included loader. After
 * either inflate overload has produced the root, bind looks the views up by id in field order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormevan.instabook.R;

/**
 * Binding for activity_home: the tab bar, the fragment frame and the loader overlay.
 */
public final class ActivityHomeBinding implements ViewBinding {
	/**
	 * The inflated root; bind casts rootView to this type.
	 */
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final FrameLayout frame;

	@NonNull
	public final ConstraintLayout homeLay;

	@NonNull
	public final AppCompatImageView imgAccount;

	@NonNull
	public final AppCompatImageView imgCart;

	@NonNull
	public final AppCompatImageView imgDraft;

	@NonNull
	public final AppCompatImageView imgHelp;

	@NonNull
	public final AppCompatImageView imgHome;

	/**
	 * The included loader, held through its own binding rather than as a plain view.
	 */
	@NonNull
	public final FriendsCoverBinding loader;

	public ActivityHomeBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frame,
		@NonNull ConstraintLayout homeLay, @NonNull AppCompatImageView imgAccount,
		@NonNull AppCompatImageView imgCart, @NonNull AppCompatImageView imgDraft,
		@NonNull AppCompatImageView imgHelp, @NonNull AppCompatImageView imgHome,
		@NonNull FriendsCoverBinding loader) {
		this.root = root;
		this.frame = frame;
		this.homeLay = homeLay;
		this.imgAccount = imgAccount;
		this.imgCart = imgCart;
		this.imgDraft = imgDraft;
		this.imgHelp = imgHelp;
		this.imgHome = imgHome;
		this.loader = loader;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
		// Same as passing no parent and false.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
		boolean attachToParent) {
		// Inflation never attaches here. attachToParent only decides the addView below, which then
		// needs a non-null parent.
		View rootView = inflater.inflate(R.layout.activity_home, parent, false);
		if (attachToParent) {
			parent.addView(rootView);
		}
		return bind(rootView);
	}

	/** Looks up each view in turn; the exception names the first one that is missing. */
	@NonNull
	public static ActivityHomeBinding bind(@NonNull View rootView) {
		// id is set before each lookup, so the failure path can name the view that was not found.
		int id;
		missingId: {
			id = R.id.frame;
			// Only the views below rootView are searched, so an id on the root itself would not
			// match.
			FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
			if (frame == null) {
				break missingId;
			}
			id = R.id.homeLay;
			ConstraintLayout homeLay = ViewBindings.findChildViewById(rootView, id);
			if (homeLay == null) {
				break missingId;
			}
			id = R.id.imgAccount;
			AppCompatImageView imgAccount = ViewBindings.findChildViewById(rootView, id);
			if (imgAccount == null) {
				break missingId;
			}
			id = R.id.imgCart;
			AppCompatImageView imgCart = ViewBindings.findChildViewById(rootView, id);
			if (imgCart == null) {
				break missingId;
			}
			id = R.id.imgDraft;
			AppCompatImageView imgDraft = ViewBindings.findChildViewById(rootView, id);
			if (imgDraft == null) {
				break missingId;
			}
			id = R.id.imgHelp;
			AppCompatImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
			if (imgHelp == null) {
				break missingId;
			}
			id = R.id.imgHome;
			AppCompatImageView imgHome = ViewBindings.findChildViewById(rootView, id);
			if (imgHome == null) {
				break missingId;
			}
			// For example, with every image view present but no loader, the break leaves id at
			// R.id.loader and the message names the loader entry.
			id = R.id.loader;
			View loaderView = ViewBindings.findChildViewById(rootView, id);
			if (loaderView == null) {
				break missingId;
			}
			FriendsCoverBinding loader = FriendsCoverBinding.bind(loaderView);
			// rootView must be a ConstraintLayout, or the cast throws ClassCastException.
			return new ActivityHomeBinding((ConstraintLayout) rootView, frame, homeLay, imgAccount, imgCart,
				imgDraft, imgHelp, imgHome, loader);
		}
		// This is reached only by a break, because the labeled block otherwise returns.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
