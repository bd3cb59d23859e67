/*
 * Holds the views of one offer row (a background View, a ribbon image, a Space and two texts), all
 * passed in by the caller with no lookup or inflation.
 */
package app.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout_prints_offer_item.
 */
public final class LayoutPrintsOfferItemBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final View bgView;

	@NonNull
	public final AppCompatImageView imgRibbon;

	@NonNull
	public final Space spacer;

	@NonNull
	public final TextView tvOffer;

	@NonNull
	public final TextView tvSave;

	/**
	 * tvOffer and tvSave share a type, so the order of the last two arguments decides which is
	 * which.
	 */
	public LayoutPrintsOfferItemBinding(@NonNull ConstraintLayout root, @NonNull View bgView,
		@NonNull AppCompatImageView imgRibbon, @NonNull Space spacer, @NonNull TextView tvOffer,
		@NonNull TextView tvSave) {
		this.root = root;
		this.bgView = bgView;
		this.imgRibbon = imgRibbon;
		this.spacer = spacer;
		this.tvOffer = tvOffer;
		this.tvSave = tvSave;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}
}
