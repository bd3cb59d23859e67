/*
 * Holds direct references to the views of one inflated activity_main layout so callers avoid
 * repeated lookups. Both inflate overloads end in bind, which resolves each required child by ID
 * and either builds the binding or throws, naming the first absent view. Every field is final and
 * set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.tormevan.instabook.R;

/**
 * Binding for activity_main: the onboarding pager and its next button.
 */
public final class ActivityMainBinding implements ViewBinding {
	/**
	 * The same object bind received as rootView, cast to ConstraintLayout; getRoot returns it
	 * unchanged.
	 */
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final MaterialButton btnMainNext;

	@NonNull
	public final ViewPager2 viewPager;

	@NonNull
	public final ProgressBar progressBar;

	public ActivityMainBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnMainNext,
		@NonNull ViewPager2 viewPager, @NonNull ProgressBar progressBar) {
		this.root = root;
		this.btnMainNext = btnMainNext;
		this.viewPager = viewPager;
		this.progressBar = progressBar;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
		// A null parent with attach false inflates the layout with no parent layout params, and
		// the view stays detached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
		boolean attachToParent) {
		// attachToRoot is always false here, so the inflater uses parent only for layout params.
		// Adding the view happens below when attachToParent is true, and then parent must not be
		// null, or addView throws NullPointerException.
		View rootView = inflater.inflate(R.layout.activity_main, parent, false);
		if (attachToParent) {
			parent.addView(rootView);
		}
		return bind(rootView);
	}

	/** Looks up each view in turn; the exception names the first one that is missing. */
	@NonNull
	public static ActivityMainBinding bind(@NonNull View rootView) {
		int id;
		// id is updated before each lookup, so leaving the block on a null result keeps the
		// failing ID; a missing viewPager leaves id at R.id.viewPager.
		missingId: {
			id = R.id.btnMainNext;
			MaterialButton btnMainNext = ViewBindings.findChildViewById(rootView, id);
			if (btnMainNext == null) {
				break missingId;
			}
			id = R.id.viewPager;
			ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
			if (viewPager == null) {
				break missingId;
			}
			id = R.id.progressBar;
			ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) {
				break missingId;
			}
			// Reached only when all three lookups succeed; the cast throws ClassCastException if
			// the layout's root is not a ConstraintLayout.
			return new ActivityMainBinding((ConstraintLayout) rootView, btnMainNext, viewPager, progressBar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
