package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

/**
 * Binding class for the cover title layout, which contains buttons and title text.
 */
public final class CoverTitleBinding {
	/**
	 * Button and label fields are typed View so both constructors can fill them. Cast to
	 * MaterialButton or EmojiAppCompatTextView only when the typed constructor built the instance.
	 */
	@NonNull
	public final ConstraintLayout root;

	/**
	 * Primary button.
	 */
	@NonNull
	public final View primaryButton;

	/**
	 * Secondary button.
	 */
	@NonNull
	public final View secondaryButton;

	/**
	 * View displaying emoji text.
	 */
	@NonNull
	public final View emojiLabel;

	/**
	 * Title text view.
	 */
	@NonNull
	public final TextView titleView;

	public CoverTitleBinding(@NonNull ConstraintLayout root,
				  @NonNull View primaryButton,
				  @NonNull View secondaryButton,
				  @NonNull View emojiLabel,
				  @NonNull TextView titleView,
				  int variant) {
		this.root = root;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.emojiLabel = emojiLabel;
		this.titleView = titleView;
	}

	/**
	 * This overload takes titleView before emojiLabel, the reverse of the other constructor, so
	 * argument order must follow the overload chosen.
	 */
	public CoverTitleBinding(@NonNull ConstraintLayout root,
				  @NonNull MaterialButton primaryButton,
				  @NonNull MaterialButton secondaryButton,
				  @NonNull TextView titleView,
				  @NonNull AppCompatTextView emojiLabel) {
		this.root = root;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.titleView = titleView;
		this.emojiLabel = emojiLabel;
	}

	/**
	 * @return The root layout of this binding.
	 */
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

}
