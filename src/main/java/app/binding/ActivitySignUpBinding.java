/*
 * Binds activity_sign_up by finding a FrameLayout and two included layouts, and wraps each
 * included root in its own binding class. Lookups run in the order frame, signupLoader,
 * toolbarLay. A failure at any one throws naming that ID, and the included bindings can throw for
 * their own children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormevan.instabook.R;

/**
 * Binding for activity_sign_up (SignUpActivity): the toolbar, the frame holding the login or
 * sign-up fragment, and the loader.
 */
public final class ActivitySignUpBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	/**
	 * A plain FrameLayout; nothing in this class places content in it.
	 */
	@NonNull
	public final FrameLayout frame;

	@NonNull
	public final FriendsCoverBinding signupLoader;

	@NonNull
	public final LayoutToolbarBinding toolbarLay;

	public ActivitySignUpBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frame,
		@NonNull FriendsCoverBinding signupLoader, @NonNull LayoutToolbarBinding toolbarLay) {
		this.root = root;
		this.frame = frame;
		this.signupLoader = signupLoader;
		this.toolbarLay = toolbarLay;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
		boolean attachToParent) {
		// attachToRoot is false, so parent only supplies layout params; attachToParent true needs
		// a non-null parent, or addView throws.
		View rootView = inflater.inflate(R.layout.activity_sign_up, parent, false);
		if (attachToParent) {
			parent.addView(rootView);
		}
		return bind(rootView);
	}

	/** Looks up each view in turn; the exception names the first one that is missing. */
	@NonNull
	public static ActivitySignUpBinding bind(@NonNull View rootView) {
		int id;
		// id tracks the current lookup, so the error path after the block names the view that
		// failed, for example R.id.toolbarLay when only the toolbar is absent.
		missingId: {
			id = R.id.frame;
			FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
			if (frame == null) {
				break missingId;
			}
			id = R.id.signupLoader;
			View signupLoaderView = ViewBindings.findChildViewById(rootView, id);
			if (signupLoaderView == null) {
				break missingId;
			}
			// FriendsCoverBinding.bind runs before toolbarLay is looked up, so a fault inside the
			// loader layout is reported ahead of a missing toolbar.
			FriendsCoverBinding signupLoader = FriendsCoverBinding.bind(signupLoaderView);
			id = R.id.toolbarLay;
			View toolbarLayView = ViewBindings.findChildViewById(rootView, id);
			if (toolbarLayView == null) {
				break missingId;
			}
			LayoutToolbarBinding toolbarLay = LayoutToolbarBinding.bind(toolbarLayView);
			// The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
			return new ActivitySignUpBinding((ConstraintLayout) rootView, frame, signupLoader,
				toolbarLay);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
