/*
 * Holds the views of one order row, a thumbnail and six texts, constructed from views the caller
 * supplies, with no inflation or lookup and no aliasing between fields.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout_my_order_item.
 */
public final class OrderItemBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final AppCompatImageView imgOrderThumbnail;

	@NonNull
	public final TextView tvOrderID;

	@NonNull
	public final TextView tvOrderPageCount;

	@NonNull
	public final TextView tvOrderPrice;

	@NonNull
	public final TextView tvOrderQuantity;

	@NonNull
	public final TextView tvOrderStatus;

	@NonNull
	public final TextView tvProductName;

	/**
	 * The six TextView arguments share a type, so their order alone decides which text each field
	 * names.
	 */
	public OrderItemBinding(@NonNull ConstraintLayout root,
		@NonNull AppCompatImageView imgOrderThumbnail, @NonNull TextView tvOrderID,
		@NonNull TextView tvOrderPageCount, @NonNull TextView tvOrderPrice,
		@NonNull TextView tvOrderQuantity, @NonNull TextView tvOrderStatus,
		@NonNull TextView tvProductName) {
		this.root = root;
		this.imgOrderThumbnail = imgOrderThumbnail;
		this.tvOrderID = tvOrderID;
		this.tvOrderPageCount = tvOrderPageCount;
		this.tvOrderPrice = tvOrderPrice;
		this.tvOrderQuantity = tvOrderQuantity;
		this.tvOrderStatus = tvOrderStatus;
		this.tvProductName = tvProductName;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}
}
