/*
 * Holds the product detail header views, which a caller passes one by one to the constructor; no
 * lookup happens here. recyclerView is set to the same object as rvSlider, so the slider has two
 * names.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout_product_detail_header. The slider is also reachable as recyclerView.
 */
public final class HeaderBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final AppCompatImageButton btnInfo;

	@NonNull
	public final View priceCutView;

	@NonNull
	public final RecyclerView rvSlider;

	@NonNull
	public final TextView tvProductDesc;

	@NonNull
	public final TextView tvProductPrice;

	@NonNull
	public final TextView tvProductPriceAfter;

	@NonNull
	public final TextView tvProductPricePrefix;

	@NonNull
	public final TextView tvProductTitle;

	@NonNull
	public final RecyclerView recyclerView;

	/**
	 * Five TextView arguments sit side by side, so their order alone decides which text each field
	 * names.
	 */
	public HeaderBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageButton btnInfo,
		@NonNull View priceCutView, @NonNull RecyclerView rvSlider, @NonNull TextView tvProductDesc,
		@NonNull TextView tvProductPrice, @NonNull TextView tvProductPriceAfter,
		@NonNull TextView tvProductPricePrefix, @NonNull TextView tvProductTitle) {
		this.root = root;
		this.btnInfo = btnInfo;
		this.priceCutView = priceCutView;
		this.rvSlider = rvSlider;
		this.tvProductDesc = tvProductDesc;
		this.tvProductPrice = tvProductPrice;
		this.tvProductPriceAfter = tvProductPriceAfter;
		this.tvProductPricePrefix = tvProductPricePrefix;
		this.tvProductTitle = tvProductTitle;
		// Not a separate view: an adapter or layout manager set through recyclerView applies to
		// rvSlider too.
		this.recyclerView = rvSlider;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}
}
