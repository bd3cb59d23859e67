/*
 * Binds the three text views of a place-order cart row. inflate inflates the row layout,
 * optionally adds it to the parent, then finds the name, page count and price views in that order
 * and wraps them with the root. A missing view stops the lookups and raises a NullPointerException
 * carrying that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormevan.instabook.R;

/**
 * Binding for the place-order cart row (layout_place_order_cart_item).
 */
public final class CartItemBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final TextView tvOrderCartName;

	@NonNull
	public final TextView tvOrderCartPageCount;

	@NonNull
	public final TextView tvOrderCartPrice;

	public CartItemBinding(@NonNull ConstraintLayout root, @NonNull TextView tvOrderCartName,
		@NonNull TextView tvOrderCartPageCount, @NonNull TextView tvOrderCartPrice) {
		this.root = root;
		this.tvOrderCartName = tvOrderCartName;
		this.tvOrderCartPageCount = tvOrderCartPageCount;
		this.tvOrderCartPrice = tvOrderCartPrice;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static CartItemBinding inflate(@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing false here keeps the parent's layout parameters without attaching. Attachment
		// happens only in the next step, which requires a non-null parent.
		View rootView = inflater.inflate(R.layout.layout_place_order_cart_item, parent, false);
		if (attachToParent) {
			parent.addView(rootView);
		}
		// Tracks the current lookup so the exception below names the first missing view, e.g.
		// tvOrderCartPageCount when only the name view was found.
		int id;
		missingId: {
			id = R.id.tvOrderCartName;
			TextView tvOrderCartName = ViewBindings.findChildViewById(rootView, id);
			if (tvOrderCartName == null) {
				break missingId;
			}
			id = R.id.tvOrderCartPageCount;
			TextView tvOrderCartPageCount = ViewBindings.findChildViewById(rootView, id);
			if (tvOrderCartPageCount == null) {
				break missingId;
			}
			id = R.id.tvOrderCartPrice;
			TextView tvOrderCartPrice = ViewBindings.findChildViewById(rootView, id);
			if (tvOrderCartPrice == null) {
				break missingId;
			}
			return new CartItemBinding((ConstraintLayout) rootView, tvOrderCartName,
				tvOrderCartPageCount, tvOrderCartPrice);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
