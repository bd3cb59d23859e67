package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormevan.instabook.R;

/**
 * One binding class for the layouts that hold a picture and its container under a
 * ConstraintLayout root: the onboarding page (kind 1), the back cover (kind 3) and the love mom
 * cover (kind 4). inflate builds it for the place-order payment row instead, which holds only
 * labelText.
 */
public final class BackCoverBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	/** The picture, also named backgroundImage on the onboarding page. */
	public final View coverImage;

	public final View backgroundImage;

	/** The view that holds the picture. */
	public final View container;

	/** The payment row's label; null for the other kinds. */
	public final TextView labelText;

	public BackCoverBinding(@NonNull ConstraintLayout root, @NonNull View coverImage,
		@NonNull View container, int kind) {
		this(root, coverImage, container, null);
	}

	private BackCoverBinding(@NonNull ConstraintLayout root, @Nullable View coverImage,
		@Nullable View container, @Nullable TextView labelText) {
		this.root = root;
		this.coverImage = coverImage;
		this.backgroundImage = coverImage;
		this.container = container;
		this.labelText = labelText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public ConstraintLayout root() {
		return root;
	}

	/** Inflates the place-order payment row (layout_place_order_payment_item). */
	@NonNull
	public static BackCoverBinding inflate(@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent, boolean attachToParent) {
		View rootView = inflater.inflate(R.layout.layout_place_order_payment_item, parent, false);
		if (attachToParent) {
			parent.addView(rootView);
		}
		TextView labelText = ViewBindings.findChildViewById(rootView, R.id.tvPaymentLabel);
		if (labelText == null) {
			String missingId = rootView.getResources().getResourceName(R.id.tvPaymentLabel);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}
		return new BackCoverBinding((ConstraintLayout) rootView, null, null, labelText);
	}
}
