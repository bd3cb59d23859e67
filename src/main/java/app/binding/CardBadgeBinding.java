package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * CardBadgeBinding is a custom View Binding for a layout with a card, an image and a text view.
 * <p>
 * It provides references to the main views defined in the layout:
 * - Root container
 * - ImageView
 * - CardView
 * - TextView
 */
public final class CardBadgeBinding {
	/**
	 * The root view of this layout.
	 */
	@NonNull
	public final ConstraintLayout root;

	/**
	 * The main ImageView inside the layout.
	 */
	@NonNull
	public final AppCompatImageView imageView;

	/**
	 * The card container.
	 */
	@NonNull
	public final CardView cardView;
	/**
	 * The text view of the layout.
	 */
	@NonNull
	public final TextView badgeText;

	/**
	 * The int comes first and root last, the reverse of the field order. Every view argument is
	 * required and kept as given. CardView and ConstraintLayout are distinct types, so swapping
	 * card and root fails to compile.
	 */
	public CardBadgeBinding(
		final int valueOfList,
		@NonNull final TextView badgeText,
		@NonNull final AppCompatImageView imageView,
		@NonNull final CardView cardView,
		@NonNull final ConstraintLayout root) {

		this.root = root;
		this.imageView = imageView;
		this.cardView = cardView;
		this.badgeText = badgeText;
	}

}
