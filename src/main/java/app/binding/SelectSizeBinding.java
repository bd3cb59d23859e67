/*
 * Inflates the size-selection layout, or takes an already inflated root, and looks up its two
 * cards and two ticks by id. The inflate methods lead into bind, which either builds the binding
 * or throws naming the first view it could not find. The constructor then stores the four views
 * and also stores them under a second set of field names, so each card and tick is reachable by
 * two fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.tormevan.instabook.R;

/**
 * Binding for activity_select_size: two size cards, each with a tick. The second card and tick
 * are also reachable as selectedCard and selectedTick, the first as otherCard and otherTick.
 */
public final class SelectSizeBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final MaterialCardView firstCard;

	@NonNull
	public final AppCompatImageView firstTick;

	@NonNull
	public final MaterialCardView secondCard;

	@NonNull
	public final AppCompatImageView secondTick;

	@NonNull
	public final MaterialCardView selectedCard;

	@NonNull
	public final AppCompatImageView selectedTick;

	@NonNull
	public final MaterialCardView otherCard;

	@NonNull
	public final AppCompatImageView otherTick;

	public SelectSizeBinding(@NonNull ConstraintLayout root, @NonNull MaterialCardView firstCard,
		@NonNull AppCompatImageView firstTick, @NonNull MaterialCardView secondCard,
		@NonNull AppCompatImageView secondTick) {
		this.root = root;
		this.firstCard = firstCard;
		this.firstTick = firstTick;
		this.secondCard = secondCard;
		this.secondTick = secondTick;
		// selectedCard and secondCard hold the same object, so a change made through either field
		// shows on the same card; the same holds for each of the other three pairs.
		this.selectedCard = secondCard;
		this.selectedTick = secondTick;
		this.otherCard = firstCard;
		this.otherTick = firstTick;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static SelectSizeBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the inflated root is created without parent layout params and is not
		// attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static SelectSizeBinding inflate(@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToParent is never passed to the inflater; the root is added by hand below, so bind
		// always receives the layout's own root view.
		View rootView = inflater.inflate(R.layout.activity_select_size, parent, false);
		if (attachToParent) {
			// parent must be non-null whenever attachToParent is true, or this call throws
			// NullPointerException.
			parent.addView(rootView);
		}
		return bind(rootView);
	}

	@NonNull
	public static SelectSizeBinding bind(@NonNull View rootView) {
		int id;
		// id is set before each lookup, so a break leaves it holding the id of the first missing
		// view; for example, if secondCard is absent, id is R.id.secondCard.
		missingId: {
			id = R.id.firstCard;
			MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
			if (firstCard == null) {
				break missingId;
			}
			id = R.id.firstTick;
			AppCompatImageView firstTick = ViewBindings.findChildViewById(rootView, id);
			if (firstTick == null) {
				break missingId;
			}
			id = R.id.secondCard;
			MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
			if (secondCard == null) {
				break missingId;
			}
			id = R.id.secondTick;
			AppCompatImageView secondTick = ViewBindings.findChildViewById(rootView, id);
			if (secondTick == null) {
				break missingId;
			}
			// The root must be a ConstraintLayout, or this cast throws ClassCastException.
			return new SelectSizeBinding((ConstraintLayout) rootView, firstCard, firstTick,
				secondCard, secondTick);
		}
		// Turns the missing id into its full resource name, of the form package:id/name, for the
		// error message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
