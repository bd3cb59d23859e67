/*
 * Binds activity_splash, whose only required child is the ProgressBar splashLoader; inflate always
 * ends in bind, which finds that view or throws naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormevan.instabook.R;

/**
 * Binding for activity_splash.
 */
public final class ActivitySplashBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ProgressBar splashLoader;

	public ActivitySplashBinding(@NonNull ConstraintLayout root, @NonNull ProgressBar splashLoader) {
		this.root = root;
		this.splashLoader = splashLoader;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
		boolean attachToParent) {
		// attachToRoot is false, so parent only supplies layout params; attachToParent true needs
		// a non-null parent, or addView throws.
		View rootView = inflater.inflate(R.layout.activity_splash, parent, false);
		if (attachToParent) {
			parent.addView(rootView);
		}
		return bind(rootView);
	}

	@NonNull
	public static ActivitySplashBinding bind(@NonNull View rootView) {
		// With a single view, no labelled block is needed; the failure branch throws directly with
		// the resource name of R.id.splashLoader.
		int id = R.id.splashLoader;
		ProgressBar splashLoader = ViewBindings.findChildViewById(rootView, id);
		if (splashLoader == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}
		// The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
		return new ActivitySplashBinding((ConstraintLayout) rootView, splashLoader);
	}
}
