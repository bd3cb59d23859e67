package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One binding class for three layouts that hold six views under their root, passed in this
 * order: the product card (layout_product_item: clTitleLay, imgProductThumbnail, tvFrom,
 * tvProductPrice, tvProductSize, tvProductTitle), the you and me cover (layout_ixritra_youme_cover:
 * imgYouMe, imgYouMeHeart, rlYouMeLay, rootCoverLay, spacer, tvYouMeTitle) and the add-text dialog
 * (layout_addtext_dialog: btnCancel, btnSave, etAddText, llBtnLay, tvAddTextMessage,
 * tvAddTextTitle). Each field names a position the way its caller reads it; a typed field is null
 * when the view at its position is not of that type.
 */
public final class YouMeBinding implements ViewBinding {
	@NonNull
	public final ViewGroup root;

	/** First view. */
	@NonNull
	public final View clTitleLay;

	@NonNull
	public final View imageView;

	@NonNull
	public final View cancelButton;

	/** Second view. */
	public final ImageView imgProductThumbnail;

	@NonNull
	public final View saveButton;

	/** Third view. */
	public final TextView tvFrom;

	@NonNull
	public final View editText;

	/** Fourth view. */
	public final TextView tvProductPrice;

	/** Fifth view. */
	public final TextView tvProductSize;

	public final TextView messageText;

	/** Sixth view: the title in all three layouts. */
	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView tvProductTitle;

	public YouMeBinding(@NonNull ViewGroup root, @NonNull View first, @NonNull View second,
		@NonNull View third, @NonNull View fourth, @NonNull View fifth, @NonNull TextView sixth) {
		this.root = root;
		this.clTitleLay = first;
		this.imageView = first;
		this.cancelButton = first;
		this.imgProductThumbnail = second instanceof ImageView ? (ImageView) second : null;
		this.saveButton = second;
		this.tvFrom = third instanceof TextView ? (TextView) third : null;
		this.editText = third;
		this.tvProductPrice = fourth instanceof TextView ? (TextView) fourth : null;
		this.tvProductSize = fifth instanceof TextView ? (TextView) fifth : null;
		this.messageText = this.tvProductSize;
		this.titleText = sixth;
		this.tvProductTitle = sixth;
	}

	@Override
	@NonNull
	public ViewGroup getRoot() {
		return root;
	}
}
