/*
 * Holds the root layout, an image and a badge text of one layout. The fields are final and set
 * once by either constructor, and no views are looked up here.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding class for a layout with an image and a text view.
 */
public final class BadgeBinding {

	/**
	 * Root layout container.
	 */
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final AppCompatImageView imageView;

	@NonNull
	public final TextView badgeText;

	/**
	 * Takes the text first and the root last, and fills the same three fields as the other
	 * constructor; only the order of the parameters differs.
	 */
	public BadgeBinding(int id,
		@NonNull TextView badgeText,
		@NonNull AppCompatImageView imageView,
		@NonNull ConstraintLayout rootView) {

		this.root = rootView;
		this.imageView = imageView;
		this.badgeText = badgeText;
	}

	public BadgeBinding(@NonNull ConstraintLayout rootView,
		@NonNull AppCompatImageView imageView, @NonNull TextView badgeText, int id) {

		this.root = rootView;
		this.imageView = imageView;
		this.badgeText = badgeText;
	}

}
