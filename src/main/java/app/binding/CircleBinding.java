/*
 * Binds either the circle cover or the place-order screen through one ViewBinding type, so every
 * field but root is null for one of the two. The public constructor takes the circle cover views
 * from its caller. The private one is used only by inflate, which inflates the place-order layout
 * with no parent, then finds the progress cover, the content layout and the list in that order.
 * The progress cover is an included layout wrapped in its own LayoutBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormevan.instabook.R;

/**
 * One binding class for two layouts. The constructor binds the circle cover
 * (layout_ixritra_circle_cover); inflate binds the place-order screen (activity_place_order:
 * its list, the content layout and the progress cover). The fields of the other layout are null.
 */
public final class CircleBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	/** Circle cover views. */
	public final ConstraintLayout clOutline;

	public final AppCompatImageView imgCircleBackground;

	public final AppCompatImageView circlePhoto;

	public final AppCompatImageView imgCircleTemplate;

	public final CardView rootCoverLay;

	public final TextView circleTitle;

	/** Place-order views. */
	public final RecyclerView recyclerView;

	public final ConstraintLayout rootLay;

	public final LayoutBinding progressBarCover;

	/**
	 * Leaves recyclerView, rootLay and progressBarCover null; code that reads them must hold a
	 * binding built by inflate.
	 */
	public CircleBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clOutline,
		@NonNull AppCompatImageView imgCircleBackground, @NonNull AppCompatImageView circlePhoto,
		@NonNull AppCompatImageView imgCircleTemplate, @NonNull CardView rootCoverLay,
		@NonNull TextView circleTitle) {
		this.root = root;
		this.clOutline = clOutline;
		this.imgCircleBackground = imgCircleBackground;
		this.circlePhoto = circlePhoto;
		this.imgCircleTemplate = imgCircleTemplate;
		this.rootCoverLay = rootCoverLay;
		this.circleTitle = circleTitle;
		this.recyclerView = null;
		this.rootLay = null;
		this.progressBarCover = null;
	}

	private CircleBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView,
		@NonNull ConstraintLayout rootLay, @NonNull LayoutBinding progressBarCover) {
		this.root = root;
		this.clOutline = null;
		this.imgCircleBackground = null;
		this.circlePhoto = null;
		this.imgCircleTemplate = null;
		this.rootCoverLay = null;
		this.circleTitle = null;
		this.recyclerView = recyclerView;
		this.rootLay = rootLay;
		this.progressBarCover = progressBarCover;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	/** Inflates the place-order screen. */
	@NonNull
	public static CircleBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent is passed and nothing is attached, so the caller is the one to place the
		// returned root.
		View rootView = inflater.inflate(R.layout.activity_place_order, null, false);
		// Holds the id being looked up, so a failed lookup breaks out with the id the exception
		// reports.
		int id;
		missingId: {
			id = R.id.progressBarCover;
			View coverView = ViewBindings.findChildViewById(rootView, id);
			if (coverView == null) {
				break missingId;
			}
			// The included cover is wrapped by LayoutBinding.bind as soon as it is found, ahead of
			// the rootLay and list lookups.
			LayoutBinding progressBarCover = LayoutBinding.bind(coverView);
			id = R.id.rootLay;
			ConstraintLayout rootLay = ViewBindings.findChildViewById(rootView, id);
			if (rootLay == null) {
				break missingId;
			}
			id = R.id.rvPlaceOrder;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}
			// The list is found under rvPlaceOrder but stored as recyclerView. The root is cast to
			// ConstraintLayout, so the layout's top view must be one.
			return new CircleBinding((ConstraintLayout) rootView, recyclerView, rootLay,
				progressBarCover);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
