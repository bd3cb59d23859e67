/*
 * Holds the views of one of two address rows behind a single ViewBinding type. The public
 * constructor fills the address list row fields and nulls the place-order ones. The private
 * constructor, called only from inflate, does the reverse, so a caller must know which row it
 * holds before reading a field. inflate inflates the place-order layout and optionally attaches
 * it. It then looks up its five children in a fixed order and throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tormevan.instabook.R;

/**
 * One binding class for two address rows. The constructor binds the address list row
 * (layout_address_item); inflate binds the place-order address row
 * (layout_place_order_address_item). The fields of the other row are null.
 */
public final class AddressItemBinding implements ViewBinding {
	/**
	 * Shared by both rows; it is the only view field that both constructors set from a non-null
	 * argument.
	 */
	@NonNull
	public final ConstraintLayout root;

	/** Address list row. */
	public final MaterialButton btnDelete;

	public final MaterialButton btnEdit;

	public final AppCompatCheckBox checkbox;

	public final TextView tvAddressLine;

	public final TextView tvAddressName;

	public final TextView tvAddressPhone;

	/** Place-order address row. */
	public final TextView titleText;

	public final TextView nameText;

	public final TextView addressText;

	public final TextView phoneNumberText;

	public final MaterialButton changeButton;

	/**
	 * Binds the address list row and leaves every place-order field null, so reading titleText or
	 * changeButton from this instance yields null.
	 */
	public AddressItemBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnDelete,
		@NonNull MaterialButton btnEdit, @NonNull AppCompatCheckBox checkbox,
		@NonNull TextView tvAddressLine, @NonNull TextView tvAddressName,
		@NonNull TextView tvAddressPhone) {
		this.root = root;
		this.btnDelete = btnDelete;
		this.btnEdit = btnEdit;
		this.checkbox = checkbox;
		this.tvAddressLine = tvAddressLine;
		this.tvAddressName = tvAddressName;
		this.tvAddressPhone = tvAddressPhone;
		this.titleText = null;
		this.nameText = null;
		this.addressText = null;
		this.phoneNumberText = null;
		this.changeButton = null;
	}

	private AddressItemBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText,
		@NonNull TextView nameText, @NonNull TextView addressText,
		@NonNull TextView phoneNumberText, @NonNull MaterialButton changeButton) {
		this.root = root;
		this.btnDelete = null;
		this.btnEdit = null;
		this.checkbox = null;
		this.tvAddressLine = null;
		this.tvAddressName = null;
		this.tvAddressPhone = null;
		this.titleText = titleText;
		this.nameText = nameText;
		this.addressText = addressText;
		this.phoneNumberText = phoneNumberText;
		this.changeButton = changeButton;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	/** Inflates the place-order address row. */
	@NonNull
	public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated with attachToParent false even when attaching, so the parent only supplies
		// layout parameters. The view is added by hand below, which needs a non-null parent
		// whenever attachToParent is true.
		View rootView = inflater.inflate(R.layout.layout_place_order_address_item, parent, false);
		if (attachToParent) {
			parent.addView(rootView);
		}
		// Holds the id of the lookup in progress; a break leaves it at the first id that failed,
		// and the exception then names it. Example: if btnChangeAddress is found but
		// tvAddressTitle is not, the block breaks with id = R.id.tvAddressTitle.
		int id;
		missingId: {
			id = R.id.btnChangeAddress;
			MaterialButton changeButton = ViewBindings.findChildViewById(rootView, id);
			if (changeButton == null) {
				break missingId;
			}
			id = R.id.tvAddressTitle;
			TextView titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}
			id = R.id.tvAddressName;
			TextView nameText = ViewBindings.findChildViewById(rootView, id);
			if (nameText == null) {
				break missingId;
			}
			id = R.id.tvAddressLine;
			TextView addressText = ViewBindings.findChildViewById(rootView, id);
			if (addressText == null) {
				break missingId;
			}
			id = R.id.tvAddressPhone;
			TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
			if (phoneNumberText == null) {
				break missingId;
			}
			// The root is cast to ConstraintLayout, so the layout's top view must be one. The
			// found views are passed in the private constructor's order, title first and change
			// button last.
			return new AddressItemBinding((ConstraintLayout) rootView, titleText, nameText,
				addressText, phoneNumberText, changeButton);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
