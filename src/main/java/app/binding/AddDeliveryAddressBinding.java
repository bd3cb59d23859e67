/*
 * Holds the views of an address form: five TextInputEditText fields, two SearchableSpinner
 * pickers, eight TextInputLayout wrappers, a save button, two ConstraintLayouts, and the included
 * loader and toolbar bindings. Instances come only from the constructor. It stores each argument
 * and then copies eight of them into alias fields, so each of those views answers to two names.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

/**
 * Binding for activity_add_delivery_address. The root is also kept as rootLay, and the inputs
 * and spinners are also reachable under the names the observers use.
 */
public final class AddDeliveryAddressBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final MaterialButton btnSave;

	@NonNull
	public final ConstraintLayout clMainLay;

	@NonNull
	public final TextInputEditText etBuilding;

	@NonNull
	public final TextInputEditText etFirstName;

	@NonNull
	public final TextInputEditText etLandmark;

	@NonNull
	public final TextInputEditText etPhoneNumber;

	@NonNull
	public final TextInputEditText etStreet;

	@NonNull
	public final FriendsCoverBinding loader;

	/**
	 * rootLay is its own constructor argument, separate from root; the constructor does not copy
	 * one into the other.
	 */
	@NonNull
	public final ConstraintLayout rootLay;

	@NonNull
	public final SearchableSpinner spinnerArea;

	@NonNull
	public final SearchableSpinner spinnerCity;

	/**
	 * tlApartment, tlFloor and tlLastname have no matching edit-text field or alias in this class;
	 * only the TextInputLayout itself is held.
	 */
	@NonNull
	public final TextInputLayout tlApartment;

	@NonNull
	public final TextInputLayout tlBuilding;

	@NonNull
	public final TextInputLayout tlFirstName;

	@NonNull
	public final TextInputLayout tlFloor;

	@NonNull
	public final TextInputLayout tlLandmark;

	@NonNull
	public final TextInputLayout tlLastname;

	@NonNull
	public final TextInputLayout tlPhonenumber;

	@NonNull
	public final TextInputLayout tlStreet;

	@NonNull
	public final LayoutToolbarBinding toolbarLay;

	/**
	 * fullNameInput is etFirstName; the other input aliases keep the same word as their source,
	 * for example phoneInput is etPhoneNumber.
	 */
	@NonNull
	public final TextInputEditText fullNameInput;

	@NonNull
	public final TextInputEditText streetInput;

	@NonNull
	public final TextInputEditText buildingInput;

	@NonNull
	public final TextInputEditText landmarkInput;

	@NonNull
	public final TextInputEditText phoneInput;

	/**
	 * areaSpinner and citySpinner are spinnerArea and spinnerCity, and progressLayout is the
	 * loader binding.
	 */
	@NonNull
	public final SearchableSpinner areaSpinner;

	@NonNull
	public final SearchableSpinner citySpinner;

	@NonNull
	public final FriendsCoverBinding progressLayout;

	public AddDeliveryAddressBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnSave,
		@NonNull ConstraintLayout clMainLay, @NonNull TextInputEditText etBuilding,
		@NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etLandmark,
		@NonNull TextInputEditText etPhoneNumber, @NonNull TextInputEditText etStreet,
		@NonNull FriendsCoverBinding loader, @NonNull ConstraintLayout rootLay,
		@NonNull SearchableSpinner spinnerArea, @NonNull SearchableSpinner spinnerCity,
		@NonNull TextInputLayout tlApartment, @NonNull TextInputLayout tlBuilding,
		@NonNull TextInputLayout tlFirstName, @NonNull TextInputLayout tlFloor,
		@NonNull TextInputLayout tlLandmark, @NonNull TextInputLayout tlLastname,
		@NonNull TextInputLayout tlPhonenumber, @NonNull TextInputLayout tlStreet,
		@NonNull LayoutToolbarBinding toolbarLay) {
		this.root = root;
		this.btnSave = btnSave;
		this.clMainLay = clMainLay;
		this.etBuilding = etBuilding;
		this.etFirstName = etFirstName;
		this.etLandmark = etLandmark;
		this.etPhoneNumber = etPhoneNumber;
		this.etStreet = etStreet;
		this.loader = loader;
		this.rootLay = rootLay;
		this.spinnerArea = spinnerArea;
		this.spinnerCity = spinnerCity;
		this.tlApartment = tlApartment;
		this.tlBuilding = tlBuilding;
		this.tlFirstName = tlFirstName;
		this.tlFloor = tlFloor;
		this.tlLandmark = tlLandmark;
		this.tlLastname = tlLastname;
		this.tlPhonenumber = tlPhonenumber;
		this.tlStreet = tlStreet;
		this.toolbarLay = toolbarLay;
		// Aliases copy parameters rather than fields, so each alias and its source field refer to
		// one object regardless of assignment order.
		this.fullNameInput = etFirstName;
		this.streetInput = etStreet;
		this.buildingInput = etBuilding;
		this.landmarkInput = etLandmark;
		this.phoneInput = etPhoneNumber;
		this.areaSpinner = spinnerArea;
		this.citySpinner = spinnerCity;
		this.progressLayout = loader;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		// Returns root, not rootLay or clMainLay.
		return root;
	}
}
