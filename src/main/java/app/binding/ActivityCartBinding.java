/*
 * Holds the cart screen's views as final fields: the two buttons, the cart list, the price and
 * notice texts, an inner layout, and the included loader and toolbar. Either inflate overload ends
 * in bind. bind looks up all twelve children by id in field order and passes them, with the root
 * itself, to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tormevan.instabook.R;

/**
 * Binding for activity_cart.
 */
public final class ActivityCartBinding implements ViewBinding {
	/**
	 * The inflated layout root, the same view that bind receives.
	 */
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final MaterialButton btnAddProduct;

	@NonNull
	public final MaterialButton btnCheckOut;

	/**
	 * The included loader layout, held through its own binding rather than as a plain view.
	 */
	@NonNull
	public final FriendsCoverBinding loader;

	/**
	 * A ConstraintLayout inside root and never root itself, because the lookup in bind only
	 * searches below the root.
	 */
	@NonNull
	public final ConstraintLayout rootLay;

	@NonNull
	public final RecyclerView rvCart;

	@NonNull
	public final LayoutToolbarBinding toolbarLay;

	@NonNull
	public final TextView tvDeletePics;

	@NonNull
	public final TextView tvDeliveryPrice;

	@NonNull
	public final TextView tvDeliveryPriceTitle;

	@NonNull
	public final TextView tvGuarantee;

	@NonNull
	public final TextView tvTotalPriceCount;

	@NonNull
	public final TextView tvTotalPriceTitle;

	public ActivityCartBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnAddProduct,
		@NonNull MaterialButton btnCheckOut, @NonNull FriendsCoverBinding loader,
		@NonNull ConstraintLayout rootLay, @NonNull RecyclerView rvCart,
		@NonNull LayoutToolbarBinding toolbarLay, @NonNull TextView tvDeletePics,
		@NonNull TextView tvDeliveryPrice, @NonNull TextView tvDeliveryPriceTitle,
		@NonNull TextView tvGuarantee, @NonNull TextView tvTotalPriceCount,
		@NonNull TextView tvTotalPriceTitle) {
		this.root = root;
		this.btnAddProduct = btnAddProduct;
		this.btnCheckOut = btnCheckOut;
		this.loader = loader;
		this.rootLay = rootLay;
		this.rvCart = rvCart;
		this.toolbarLay = toolbarLay;
		this.tvDeletePics = tvDeletePics;
		this.tvDeliveryPrice = tvDeliveryPrice;
		this.tvDeliveryPriceTitle = tvDeliveryPriceTitle;
		this.tvGuarantee = tvGuarantee;
		this.tvTotalPriceCount = tvTotalPriceCount;
		this.tvTotalPriceTitle = tvTotalPriceTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the root keeps no container layout params and nothing is attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
		boolean attachToParent) {
		// The layout is inflated detached whatever attachToParent says. A given parent only
		// provides layout params until the optional addView below.
		View rootView = inflater.inflate(R.layout.activity_cart, parent, false);
		// attachToParent true requires a non-null parent.
		if (attachToParent) {
			parent.addView(rootView);
		}
		return bind(rootView);
	}

	/** Looks up each view in turn; the exception names the first one that is missing. */
	@NonNull
	public static ActivityCartBinding bind(@NonNull View rootView) {
		// id tracks the lookup in progress, so a break leaves it on the view that was not found,
		// and that view's resource name goes into the exception.
		int id;
		missingId: {
			id = R.id.btnAddProduct;
			MaterialButton btnAddProduct = ViewBindings.findChildViewById(rootView, id);
			if (btnAddProduct == null) {
				break missingId;
			}
			id = R.id.btnCheckOut;
			// For example, if btnAddProduct is found but btnCheckOut is not, the break leaves id
			// at R.id.btnCheckOut and the message ends with its entry name.
			MaterialButton btnCheckOut = ViewBindings.findChildViewById(rootView, id);
			if (btnCheckOut == null) {
				break missingId;
			}
			id = R.id.loader;
			View loaderView = ViewBindings.findChildViewById(rootView, id);
			if (loaderView == null) {
				break missingId;
			}
			// The loader is wrapped only after its include root has been found, so an absent
			// include is reported under R.id.loader.
			FriendsCoverBinding loader = FriendsCoverBinding.bind(loaderView);
			id = R.id.rootLay;
			ConstraintLayout rootLay = ViewBindings.findChildViewById(rootView, id);
			if (rootLay == null) {
				break missingId;
			}
			id = R.id.rvCart;
			RecyclerView rvCart = ViewBindings.findChildViewById(rootView, id);
			if (rvCart == null) {
				break missingId;
			}
			id = R.id.toolbarLay;
			View toolbarLayView = ViewBindings.findChildViewById(rootView, id);
			if (toolbarLayView == null) {
				break missingId;
			}
			// toolbarLay is found and wrapped the same way as loader.
			LayoutToolbarBinding toolbarLay = LayoutToolbarBinding.bind(toolbarLayView);
			id = R.id.tvDeletePics;
			TextView tvDeletePics = ViewBindings.findChildViewById(rootView, id);
			if (tvDeletePics == null) {
				break missingId;
			}
			id = R.id.tvDeliveryPrice;
			TextView tvDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
			if (tvDeliveryPrice == null) {
				break missingId;
			}
			id = R.id.tvDeliveryPriceTitle;
			TextView tvDeliveryPriceTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvDeliveryPriceTitle == null) {
				break missingId;
			}
			id = R.id.tvGuarantee;
			TextView tvGuarantee = ViewBindings.findChildViewById(rootView, id);
			if (tvGuarantee == null) {
				break missingId;
			}
			id = R.id.tvTotalPriceCount;
			TextView tvTotalPriceCount = ViewBindings.findChildViewById(rootView, id);
			if (tvTotalPriceCount == null) {
				break missingId;
			}
			id = R.id.tvTotalPriceTitle;
			TextView tvTotalPriceTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTotalPriceTitle == null) {
				break missingId;
			}
			// The cast assumes the inflated root is a ConstraintLayout; any other type throws
			// ClassCastException.
			return new ActivityCartBinding((ConstraintLayout) rootView, btnAddProduct, btnCheckOut, loader,
				rootLay, rvCart, toolbarLay, tvDeletePics, tvDeliveryPrice, tvDeliveryPriceTitle, tvGuarantee,
				tvTotalPriceCount, tvTotalPriceTitle);
		}
		// getResourceName gives the package:type/entry form, so for an absent tvGuarantee the
		// message ends with id/tvGuarantee, thrown as a NullPointerException.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
