/*
 * Pairs a material card with an image view; both are given to the constructor and stored
 * unchanged.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

public final class CardImageBinding {
	@NonNull
	public final MaterialCardView card;

	@NonNull
	public final AppCompatImageView imageView;

	public CardImageBinding(@NonNull MaterialCardView card, @NonNull AppCompatImageView imageView) {
		this.card = card;
		this.imageView = imageView;
	}

}
