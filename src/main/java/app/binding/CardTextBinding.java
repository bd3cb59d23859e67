/*
 * Holds a material card with an image and a title text, all passed in by the caller.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

public final class CardTextBinding {

	@NonNull
	public final MaterialCardView card;

	@NonNull
	public final AppCompatImageView imageView;

	@NonNull
	public final TextView titleText;

	/**
	 * The root argument is the card itself and is stored as card.
	 */
	public CardTextBinding(@NonNull MaterialCardView root, @NonNull AppCompatImageView imageView, @NonNull TextView titleText) {

		this.card = root;
		this.imageView = imageView;
		this.titleText = titleText;
	}

}
