/*
 * Holds the views of one cart row: a thumbnail, edit and remove buttons, three ConstraintLayout
 * groups and a run of texts for name, page count, prices, discounts, extra photos and subtotal. It
 * is built only by the constructor from views the caller has already found, with no inflate or
 * bind. No field aliases another, so each argument lands in exactly one field and nothing else is
 * stored.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for layout_cart_item.
 */
public final class LayoutCartItemBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final MaterialButton btnEdit;

	@NonNull
	public final MaterialButton btnRemove;

	/**
	 * The three cl fields are containers, separate from the texts inside them.
	 */
	@NonNull
	public final ConstraintLayout clDiscount;

	@NonNull
	public final ConstraintLayout clExtraPrice;

	@NonNull
	public final ConstraintLayout clFirstTimeDiscount;

	@NonNull
	public final AppCompatImageView imgCartThumbnail;

	@NonNull
	public final TextView tvDiscount;

	@NonNull
	public final TextView tvDiscountPrice;

	@NonNull
	public final TextView tvExtraPhotos;

	@NonNull
	public final TextView tvExtraPrice;

	@NonNull
	public final TextView tvFirstTimeDiscount;

	@NonNull
	public final TextView tvFirstTimeDiscountPrice;

	@NonNull
	public final TextView tvProductName;

	@NonNull
	public final TextView tvProductPageCount;

	@NonNull
	public final TextView tvProductPrice;

	@NonNull
	public final TextView tvSubTotal;

	@NonNull
	public final TextView tvSubTotalPrice;

	/**
	 * Eighteen views, eleven of them TextViews in a row, so argument order alone decides which
	 * text each field names. A swap compiles and binds silently wrong.
	 */
	public LayoutCartItemBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnEdit,
		@NonNull MaterialButton btnRemove, @NonNull ConstraintLayout clDiscount,
		@NonNull ConstraintLayout clExtraPrice, @NonNull ConstraintLayout clFirstTimeDiscount,
		@NonNull AppCompatImageView imgCartThumbnail, @NonNull TextView tvDiscount,
		@NonNull TextView tvDiscountPrice, @NonNull TextView tvExtraPhotos,
		@NonNull TextView tvExtraPrice, @NonNull TextView tvFirstTimeDiscount,
		@NonNull TextView tvFirstTimeDiscountPrice, @NonNull TextView tvProductName,
		@NonNull TextView tvProductPageCount, @NonNull TextView tvProductPrice,
		@NonNull TextView tvSubTotal, @NonNull TextView tvSubTotalPrice) {
		this.root = root;
		this.btnEdit = btnEdit;
		this.btnRemove = btnRemove;
		this.clDiscount = clDiscount;
		this.clExtraPrice = clExtraPrice;
		this.clFirstTimeDiscount = clFirstTimeDiscount;
		this.imgCartThumbnail = imgCartThumbnail;
		this.tvDiscount = tvDiscount;
		this.tvDiscountPrice = tvDiscountPrice;
		this.tvExtraPhotos = tvExtraPhotos;
		this.tvExtraPrice = tvExtraPrice;
		this.tvFirstTimeDiscount = tvFirstTimeDiscount;
		this.tvFirstTimeDiscountPrice = tvFirstTimeDiscountPrice;
		this.tvProductName = tvProductName;
		this.tvProductPageCount = tvProductPageCount;
		this.tvProductPrice = tvProductPrice;
		this.tvSubTotal = tvSubTotal;
		this.tvSubTotalPrice = tvSubTotalPrice;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}
}
