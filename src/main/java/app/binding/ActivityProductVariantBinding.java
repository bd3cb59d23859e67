/*
 * Binds activity_product_variant, resolving twenty-eight child views in a fixed order. The header
 * controls come first, then the small, medium and large cards, each with its container, then its
 * picture and texts. The constructor stores the found views and then fills alias fields that point
 * at the same objects, so callers can use either the layout-ID names or the numbered names. A
 * missing view stops bind with a NullPointerException before any binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tormevan.instabook.R;

/**
 * Binding for activity_product_variant: three size cards (small, medium, large), each with
 * its picture, name, size and prices. The observers read the cards as first, second and third.
 */
public final class ActivityProductVariantBinding implements ViewBinding {
	/**
	 * The view bind received, cast to ConstraintLayout; getRoot returns it.
	 */
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final AppCompatImageView backArrow;

	@NonNull
	public final AppCompatImageButton btnInfo;

	@NonNull
	public final MaterialButton btnSelect;

	@NonNull
	public final AppCompatImageView ivProduct;

	/**
	 * tvBigger and tvOriginal are bound and stored but have no alias field.
	 */
	@NonNull
	public final TextView tvBigger;

	@NonNull
	public final TextView tvOriginal;

	@NonNull
	public final TextView tvPhotoSelection;

	@NonNull
	public final TextView tvProductVariantTitle;

	/**
	 * Small card: clSmall is the container and ivSmall its picture, followed by the name, size and
	 * two price texts; unlike the medium and large cards it has no description view, so no
	 * numbered description alias starts at first.
	 */
	@NonNull
	public final ConstraintLayout clSmall;

	@NonNull
	public final AppCompatImageView ivSmall;

	@NonNull
	public final TextView tvSmallProductVariantName;

	@NonNull
	public final TextView tvSmallProductVariantSize;

	/**
	 * tvSmallProductPrice becomes firstPriceLabel and tvSmallProductPriceAfter becomes
	 * firstPriceText, so the numbered "price" name refers to the After view.
	 */
	@NonNull
	public final TextView tvSmallProductPrice;

	@NonNull
	public final TextView tvSmallProductPriceAfter;

	/**
	 * Medium card: the same set of views as the small card plus tvMediumProductDescription.
	 */
	@NonNull
	public final ConstraintLayout clMedium;

	@NonNull
	public final AppCompatImageView ivMedium;

	@NonNull
	public final TextView tvMediumProductVariantName;

	@NonNull
	public final TextView tvMediumProductVariantSize;

	@NonNull
	public final TextView tvMediumProductPrice;

	@NonNull
	public final TextView tvMediumProductPriceAfter;

	@NonNull
	public final TextView tvMediumProductDescription;

	/**
	 * Large card: mirrors the medium card, including its description view.
	 */
	@NonNull
	public final ConstraintLayout clLarge;

	@NonNull
	public final AppCompatImageView ivLarge;

	@NonNull
	public final TextView tvLargeProductVariantName;

	@NonNull
	public final TextView tvLargeProductVariantSize;

	@NonNull
	public final TextView tvLargeProductPrice;

	@NonNull
	public final TextView tvLargeProductPriceAfter;

	@NonNull
	public final TextView tvLargeProductDescription;

	/**
	 * Alias fields start here; each is assigned in the constructor from a parameter and never
	 * receives a view of its own, so productImage and ivProduct are the same ImageView.
	 */
	@NonNull
	public final AppCompatImageView productImage;

	/**
	 * albumChooseText is tvProductVariantTitle, and photoSelectionText is tvPhotoSelection.
	 */
	@NonNull
	public final TextView albumChooseText;

	@NonNull
	public final TextView photoSelectionText;

	/**
	 * Only the medium and large descriptions have numbered aliases, as second and third.
	 */
	@NonNull
	public final TextView secondDescriptionText;

	@NonNull
	public final TextView thirdDescriptionText;

	/**
	 * Numbered aliases follow card order: first is small, second is medium and third is large. For
	 * each card, TypeText comes from its name view, SizeText from its size view, PriceText from
	 * its PriceAfter view and PriceLabel from its plain Price view.
	 */
	@NonNull
	public final TextView firstTypeText;

	@NonNull
	public final TextView firstSizeText;

	@NonNull
	public final TextView firstPriceText;

	@NonNull
	public final TextView firstPriceLabel;

	@NonNull
	public final TextView secondTypeText;

	@NonNull
	public final TextView secondSizeText;

	@NonNull
	public final TextView secondPriceText;

	@NonNull
	public final TextView secondPriceLabel;

	@NonNull
	public final TextView thirdTypeText;

	@NonNull
	public final TextView thirdSizeText;

	@NonNull
	public final TextView thirdPriceText;

	@NonNull
	public final TextView thirdPriceLabel;

	/**
	 * Parameters arrive in the same order bind looks the views up; the alias fields are not
	 * parameters and are derived from these.
	 */
	public ActivityProductVariantBinding(@NonNull ConstraintLayout root,
		@NonNull AppCompatImageView backArrow, @NonNull AppCompatImageButton btnInfo,
		@NonNull MaterialButton btnSelect, @NonNull AppCompatImageView ivProduct,
		@NonNull TextView tvBigger, @NonNull TextView tvOriginal, @NonNull TextView tvPhotoSelection,
		@NonNull TextView tvProductVariantTitle, @NonNull ConstraintLayout clSmall,
		@NonNull AppCompatImageView ivSmall, @NonNull TextView tvSmallProductVariantName,
		@NonNull TextView tvSmallProductVariantSize, @NonNull TextView tvSmallProductPrice,
		@NonNull TextView tvSmallProductPriceAfter, @NonNull ConstraintLayout clMedium,
		@NonNull AppCompatImageView ivMedium, @NonNull TextView tvMediumProductVariantName,
		@NonNull TextView tvMediumProductVariantSize, @NonNull TextView tvMediumProductPrice,
		@NonNull TextView tvMediumProductPriceAfter, @NonNull TextView tvMediumProductDescription,
		@NonNull ConstraintLayout clLarge, @NonNull AppCompatImageView ivLarge,
		@NonNull TextView tvLargeProductVariantName, @NonNull TextView tvLargeProductVariantSize,
		@NonNull TextView tvLargeProductPrice, @NonNull TextView tvLargeProductPriceAfter,
		@NonNull TextView tvLargeProductDescription) {
		this.root = root;
		this.backArrow = backArrow;
		this.btnInfo = btnInfo;
		this.btnSelect = btnSelect;
		this.ivProduct = ivProduct;
		this.tvBigger = tvBigger;
		this.tvOriginal = tvOriginal;
		this.tvPhotoSelection = tvPhotoSelection;
		this.tvProductVariantTitle = tvProductVariantTitle;
		this.clSmall = clSmall;
		this.ivSmall = ivSmall;
		this.tvSmallProductVariantName = tvSmallProductVariantName;
		this.tvSmallProductVariantSize = tvSmallProductVariantSize;
		this.tvSmallProductPrice = tvSmallProductPrice;
		this.tvSmallProductPriceAfter = tvSmallProductPriceAfter;
		this.clMedium = clMedium;
		this.ivMedium = ivMedium;
		this.tvMediumProductVariantName = tvMediumProductVariantName;
		this.tvMediumProductVariantSize = tvMediumProductVariantSize;
		this.tvMediumProductPrice = tvMediumProductPrice;
		this.tvMediumProductPriceAfter = tvMediumProductPriceAfter;
		this.tvMediumProductDescription = tvMediumProductDescription;
		this.clLarge = clLarge;
		this.ivLarge = ivLarge;
		this.tvLargeProductVariantName = tvLargeProductVariantName;
		this.tvLargeProductVariantSize = tvLargeProductVariantSize;
		this.tvLargeProductPrice = tvLargeProductPrice;
		this.tvLargeProductPriceAfter = tvLargeProductPriceAfter;
		this.tvLargeProductDescription = tvLargeProductDescription;
		// These assignments read the constructor parameters, so each alias and its source field
		// always hold one reference; passing a different view for a parameter changes both names
		// together.
		this.productImage = ivProduct;
		this.albumChooseText = tvProductVariantTitle;
		this.photoSelectionText = tvPhotoSelection;
		this.secondDescriptionText = tvMediumProductDescription;
		this.thirdDescriptionText = tvLargeProductDescription;
		this.firstTypeText = tvSmallProductVariantName;
		this.firstSizeText = tvSmallProductVariantSize;
		// The price pair crosses over: the after-price view is firstPriceText and the plain price
		// view is firstPriceLabel; the second and third cards repeat this pattern below.
		this.firstPriceText = tvSmallProductPriceAfter;
		this.firstPriceLabel = tvSmallProductPrice;
		this.secondTypeText = tvMediumProductVariantName;
		this.secondSizeText = tvMediumProductVariantSize;
		this.secondPriceText = tvMediumProductPriceAfter;
		this.secondPriceLabel = tvMediumProductPrice;
		this.thirdTypeText = tvLargeProductVariantName;
		this.thirdSizeText = tvLargeProductVariantSize;
		this.thirdPriceText = tvLargeProductPriceAfter;
		this.thirdPriceLabel = tvLargeProductPrice;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static ActivityProductVariantBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityProductVariantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
		boolean attachToParent) {
		// attachToRoot is false, so parent only supplies layout params; with attachToParent true
		// the parent must be non-null, or addView throws.
		View rootView = inflater.inflate(R.layout.activity_product_variant, parent, false);
		if (attachToParent) {
			parent.addView(rootView);
		}
		return bind(rootView);
	}

	/** Looks up each view in turn; the exception names the first one that is missing. */
	@NonNull
	public static ActivityProductVariantBinding bind(@NonNull View rootView) {
		int id;
		// The labelled block lets every failed lookup jump to the single error path below, with id
		// left at the ID that failed.
		missingId: {
			// Header views come first: the back arrow, the info and select buttons, the product
			// image, then the four header texts.
			id = R.id.backArrow;
			AppCompatImageView backArrow = ViewBindings.findChildViewById(rootView, id);
			if (backArrow == null) {
				break missingId;
			}
			id = R.id.btnInfo;
			AppCompatImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
			if (btnInfo == null) {
				break missingId;
			}
			id = R.id.btnSelect;
			MaterialButton btnSelect = ViewBindings.findChildViewById(rootView, id);
			if (btnSelect == null) {
				break missingId;
			}
			id = R.id.ivProduct;
			AppCompatImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
			if (ivProduct == null) {
				break missingId;
			}
			id = R.id.tvBigger;
			TextView tvBigger = ViewBindings.findChildViewById(rootView, id);
			if (tvBigger == null) {
				break missingId;
			}
			id = R.id.tvOriginal;
			TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
			if (tvOriginal == null) {
				break missingId;
			}
			id = R.id.tvPhotoSelection;
			TextView tvPhotoSelection = ViewBindings.findChildViewById(rootView, id);
			if (tvPhotoSelection == null) {
				break missingId;
			}
			id = R.id.tvProductVariantTitle;
			TextView tvProductVariantTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvProductVariantTitle == null) {
				break missingId;
			}
			// Small card lookups. If tvSmallProductPrice is absent, the eight header views and
			// four small-card views have already been found, but none are kept, and the error
			// names tvSmallProductPrice.
			id = R.id.clSmall;
			ConstraintLayout clSmall = ViewBindings.findChildViewById(rootView, id);
			if (clSmall == null) {
				break missingId;
			}
			id = R.id.ivSmall;
			AppCompatImageView ivSmall = ViewBindings.findChildViewById(rootView, id);
			if (ivSmall == null) {
				break missingId;
			}
			id = R.id.tvSmallProductVariantName;
			TextView tvSmallProductVariantName = ViewBindings.findChildViewById(rootView, id);
			if (tvSmallProductVariantName == null) {
				break missingId;
			}
			id = R.id.tvSmallProductVariantSize;
			TextView tvSmallProductVariantSize = ViewBindings.findChildViewById(rootView, id);
			if (tvSmallProductVariantSize == null) {
				break missingId;
			}
			id = R.id.tvSmallProductPrice;
			TextView tvSmallProductPrice = ViewBindings.findChildViewById(rootView, id);
			if (tvSmallProductPrice == null) {
				break missingId;
			}
			id = R.id.tvSmallProductPriceAfter;
			TextView tvSmallProductPriceAfter = ViewBindings.findChildViewById(rootView, id);
			if (tvSmallProductPriceAfter == null) {
				break missingId;
			}
			// Medium card lookups, ending with its description.
			id = R.id.clMedium;
			ConstraintLayout clMedium = ViewBindings.findChildViewById(rootView, id);
			if (clMedium == null) {
				break missingId;
			}
			id = R.id.ivMedium;
			AppCompatImageView ivMedium = ViewBindings.findChildViewById(rootView, id);
			if (ivMedium == null) {
				break missingId;
			}
			id = R.id.tvMediumProductVariantName;
			TextView tvMediumProductVariantName = ViewBindings.findChildViewById(rootView, id);
			if (tvMediumProductVariantName == null) {
				break missingId;
			}
			id = R.id.tvMediumProductVariantSize;
			TextView tvMediumProductVariantSize = ViewBindings.findChildViewById(rootView, id);
			if (tvMediumProductVariantSize == null) {
				break missingId;
			}
			id = R.id.tvMediumProductPrice;
			TextView tvMediumProductPrice = ViewBindings.findChildViewById(rootView, id);
			if (tvMediumProductPrice == null) {
				break missingId;
			}
			id = R.id.tvMediumProductPriceAfter;
			TextView tvMediumProductPriceAfter = ViewBindings.findChildViewById(rootView, id);
			if (tvMediumProductPriceAfter == null) {
				break missingId;
			}
			id = R.id.tvMediumProductDescription;
			TextView tvMediumProductDescription = ViewBindings.findChildViewById(rootView, id);
			if (tvMediumProductDescription == null) {
				break missingId;
			}
			// Large card lookups, in the same order as the medium card.
			id = R.id.clLarge;
			ConstraintLayout clLarge = ViewBindings.findChildViewById(rootView, id);
			if (clLarge == null) {
				break missingId;
			}
			id = R.id.ivLarge;
			AppCompatImageView ivLarge = ViewBindings.findChildViewById(rootView, id);
			if (ivLarge == null) {
				break missingId;
			}
			id = R.id.tvLargeProductVariantName;
			TextView tvLargeProductVariantName = ViewBindings.findChildViewById(rootView, id);
			if (tvLargeProductVariantName == null) {
				break missingId;
			}
			id = R.id.tvLargeProductVariantSize;
			TextView tvLargeProductVariantSize = ViewBindings.findChildViewById(rootView, id);
			if (tvLargeProductVariantSize == null) {
				break missingId;
			}
			id = R.id.tvLargeProductPrice;
			TextView tvLargeProductPrice = ViewBindings.findChildViewById(rootView, id);
			if (tvLargeProductPrice == null) {
				break missingId;
			}
			id = R.id.tvLargeProductPriceAfter;
			TextView tvLargeProductPriceAfter = ViewBindings.findChildViewById(rootView, id);
			if (tvLargeProductPriceAfter == null) {
				break missingId;
			}
			id = R.id.tvLargeProductDescription;
			TextView tvLargeProductDescription = ViewBindings.findChildViewById(rootView, id);
			if (tvLargeProductDescription == null) {
				break missingId;
			}
			// Reached only when all twenty-eight views exist; the arguments follow the
			// constructor's parameter order, and the cast throws ClassCastException if the root is
			// not a ConstraintLayout.
			return new ActivityProductVariantBinding((ConstraintLayout) rootView, backArrow, btnInfo,
				btnSelect, ivProduct, tvBigger, tvOriginal, tvPhotoSelection, tvProductVariantTitle, clSmall,
				ivSmall, tvSmallProductVariantName, tvSmallProductVariantSize, tvSmallProductPrice,
				tvSmallProductPriceAfter, clMedium, ivMedium, tvMediumProductVariantName,
				tvMediumProductVariantSize, tvMediumProductPrice, tvMediumProductPriceAfter,
				tvMediumProductDescription, clLarge, ivLarge, tvLargeProductVariantName,
				tvLargeProductVariantSize, tvLargeProductPrice, tvLargeProductPriceAfter,
				tvLargeProductDescription);
		}
		// getResourceName converts the stored numeric ID into its resource name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
