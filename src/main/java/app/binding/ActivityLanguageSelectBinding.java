/*
 * Holds the language picker's views as final fields, which the constructor sets once: the two
 * language buttons, a progress bar and an inner root layout. Both inflate overloads end in bind.
 * bind finds the four children by id in field order and builds the binding from them and the root.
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

import com.google.android.material.button.MaterialButton;
import com.tormevan.instabook.R;

/**
 * Binding for activity_language_select.
 */
public final class ActivityLanguageSelectBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final MaterialButton btnArabic;

	@NonNull
	public final MaterialButton btnEnglish;

	@NonNull
	public final ProgressBar progressBar;

	/**
	 * A ConstraintLayout below root and never root itself, because the lookups only search below
	 * the root.
	 */
	@NonNull
	public final ConstraintLayout rootLay;

	public ActivityLanguageSelectBinding(@NonNull ConstraintLayout root,
		@NonNull MaterialButton btnArabic, @NonNull MaterialButton btnEnglish,
		@NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootLay) {
		this.root = root;
		this.btnArabic = btnArabic;
		this.btnEnglish = btnEnglish;
		this.progressBar = progressBar;
		this.rootLay = rootLay;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
		// Detached, and with no layout params from a parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
		boolean attachToParent) {
		// The layout is always inflated unattached; attachToParent true then adds it to parent,
		// which must be non-null.
		View rootView = inflater.inflate(R.layout.activity_language_select, parent, false);
		if (attachToParent) {
			parent.addView(rootView);
		}
		return bind(rootView);
	}

	/** Looks up each view in turn; the exception names the first one that is missing. */
	@NonNull
	public static ActivityLanguageSelectBinding bind(@NonNull View rootView) {
		int id;
		// id names the view being looked up, so after a break the failure path reports exactly
		// that view.
		missingId: {
			id = R.id.btnArabic;
			MaterialButton btnArabic = ViewBindings.findChildViewById(rootView, id);
			if (btnArabic == null) {
				break missingId;
			}
			id = R.id.btnEnglish;
			MaterialButton btnEnglish = ViewBindings.findChildViewById(rootView, id);
			if (btnEnglish == null) {
				break missingId;
			}
			id = R.id.progressBar;
			// For example, if both buttons exist but progressBar does not, id stays at
			// R.id.progressBar and the message ends with id/progressBar.
			ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) {
				break missingId;
			}
			id = R.id.rootLay;
			ConstraintLayout rootLay = ViewBindings.findChildViewById(rootView, id);
			if (rootLay == null) {
				break missingId;
			}
			// rootView must be a ConstraintLayout for this cast.
			return new ActivityLanguageSelectBinding((ConstraintLayout) rootView, btnArabic, btnEnglish,
				progressBar, rootLay);
		}
		// This is reached only through a break; the resource name has the package:type/entry form.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
