package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding shared by two layouts: one with panels and a list, one with a form of text inputs.
 */
public final class MainScreenBinding {

	/**
	 * Fields are typed View or ViewGroup rather than the concrete widgets, so both constructors
	 * can fill them from two different layouts.
	 */
	@NonNull
	public final MaterialButton addButton;

	@NonNull
	public final ViewGroup mainLayout;

	@NonNull
	public final View topPanel;

	@NonNull
	public final View bottomPanel;

	@NonNull
	public final View leftImage;

	@NonNull
	public final View rightImage;

	@NonNull
	public final View leftPanel;

	@NonNull
	public final View rightPanel;

	@NonNull
	public final ViewGroup sectionOne;

	@NonNull
	public final ViewGroup sectionTwo;

	@NonNull
	public final LinearLayout sectionThree;

	@NonNull
	public final LinearLayout sectionFour;

	@NonNull
	public final ViewGroup recyclerView;

	@NonNull
	public final View captionText;

	@NonNull
	public final View footerText;

	@NonNull
	public final View counterText;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final AppCompatTextView emojiText;

	@NonNull
	public final TextView subtitleText;

	/**
	 * The views of the form layout (fragment_confirm, the address step of the sign-up) under the
	 * names AddressSignupFragment reads; set by the form constructor only, null otherwise.
	 */
	public View etFirstName;
	public View nestedScrollView;
	public View spinnerArea;
	public View tlBuilding;
	public View tlEmail;
	public View tlLandmark;
	public View tlName;
	public View tlPassword;
	public View tlStreet;
	public TextView tvConfirmation;
	public TextView tvDeliver;
	public TextView tvPrivacy;

	/**
	 * The inputs under the names the form's next click (AccountClickListener 21) reads. It hands
	 * them to AddressSignupListener.onAddressSubmit in the order name, phone, addressLine1,
	 * addressLine2, city, pincode, area, landmark, which the listener takes as name, phone,
	 * password, email, building, street, area and landmark; each name is set to the input that
	 * arrives there: addressLine1Input the password, addressLine2Input the email, cityInput the
	 * building, pincodeInput the street.
	 */
	public View nameInput;
	public View addressLine1Input;
	public View addressLine2Input;
	public View cityInput;
	public View pincodeInput;
	public View landmarkInput;
	public View areaSpinner;

	/**
	 * For the panel layout, images, panels, grid sections, the list and caption texts go into
	 * fields of the matching name. leftImage and rightImage can be cast back to
	 * AppCompatImageView.
	 */
	public MainScreenBinding(
		@NonNull RelativeLayout rootView, @NonNull MaterialButton addButton,
		@NonNull ConstraintLayout mainLayout,
		@NonNull AppCompatImageView imageLeft, @NonNull AppCompatImageView imageRight,
		@NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
		@NonNull RelativeLayout topPanel,
		@NonNull LinearLayout gridSectionOne, @NonNull LinearLayout gridSectionTwo,
		@NonNull LinearLayout gridSectionThree, @NonNull LinearLayout gridSectionFour,
		@NonNull RelativeLayout bottomPanel,
		@NonNull RecyclerView recyclerView,
		@NonNull TextView titleText,
		@NonNull AppCompatTextView labelText,
		@NonNull TextView subtitleText,
		@NonNull TextView captionText, @NonNull TextView footerText,
		@NonNull TextView counterText) {
		this.addButton = addButton;
		this.mainLayout = rootView;
		this.leftImage = imageLeft;
		this.rightImage = imageRight;
		this.leftPanel = leftPanel;
		this.rightPanel = rightPanel;
		this.topPanel = topPanel;
		this.sectionOne = gridSectionOne;
		this.sectionTwo = gridSectionTwo;
		this.sectionThree = gridSectionThree;
		this.sectionFour = gridSectionFour;
		this.bottomPanel = bottomPanel;
		this.recyclerView = recyclerView;
		this.titleText = titleText;
		this.emojiText = labelText;
		this.subtitleText = subtitleText;
		this.captionText = captionText;
		this.footerText = footerText;
		this.counterText = counterText;
	}

	/**
	 * For the form layout, the text inputs, scroll view, spinner and input layouts go into fields
	 * named for the panel layout. For example, inputName lands in topPanel and inputLayoutPhone in
	 * recyclerView. Callers must know which constructor ran before casting any of these fields.
	 */
	public MainScreenBinding(@NonNull ConstraintLayout root,
		@NonNull MaterialButton addButton,
		@NonNull ConstraintLayout mainLayout, @NonNull TextInputEditText inputName,
		@NonNull TextInputEditText inputEmail, @NonNull TextInputEditText inputPhone,
		@NonNull TextInputEditText inputAddress, @NonNull TextInputEditText inputCity,
		@NonNull TextInputEditText inputZip, @NonNull NestedScrollView scrollView,
		@NonNull Spinner spinnerCountry, @NonNull TextInputLayout inputLayoutName,
		@NonNull TextInputLayout inputLayoutEmail, @NonNull TextInputLayout inputLayoutPhone,
		@NonNull TextInputLayout inputLayoutAddress, @NonNull TextInputLayout inputLayoutCity,
		@NonNull TextInputLayout inputLayoutZip, @NonNull TextView titleText,
		@NonNull AppCompatTextView emojiText,
		@NonNull TextView subtitleText) {

		this.addButton = addButton;
		this.mainLayout = mainLayout;
		this.topPanel = inputName;
		this.bottomPanel = inputEmail;
		this.leftImage = inputPhone;
		this.rightImage = inputAddress;
		this.leftPanel = inputCity;
		this.rightPanel = inputZip;
		// sectionOne and sectionTwo are ViewGroup, so a NestedScrollView and a Spinner fit.
		// sectionThree and sectionFour can stay LinearLayout because TextInputLayout extends it.
		this.sectionOne = scrollView;
		this.sectionTwo = spinnerCountry;
		this.sectionThree = inputLayoutName;
		this.sectionFour = inputLayoutEmail;
		// recyclerView holds a TextInputLayout here, so casting it to RecyclerView throws
		// ClassCastException for this layout.
		this.recyclerView = inputLayoutPhone;
		this.captionText = inputLayoutAddress;
		this.footerText = inputLayoutCity;
		this.counterText = inputLayoutZip;
		this.titleText = titleText;
		this.emojiText = emojiText;
		this.subtitleText = subtitleText;
		// AddressSignupFragment passes btnNext, clMainLay, etBuilding, etEmail, etFirstName,
		// etLandmark, etPassword, etStreet, nestedScrollView, spinnerArea, tlBuilding, tlEmail,
		// tlLandmark, tlName, tlPassword, tlStreet, tvConfirmation, tvDeliver, tvPrivacy.
		this.etFirstName = inputPhone;
		this.nestedScrollView = scrollView;
		this.spinnerArea = spinnerCountry;
		this.tlBuilding = inputLayoutName;
		this.tlEmail = inputLayoutEmail;
		this.tlLandmark = inputLayoutPhone;
		this.tlName = inputLayoutAddress;
		this.tlPassword = inputLayoutCity;
		this.tlStreet = inputLayoutZip;
		this.tvConfirmation = titleText;
		this.tvDeliver = emojiText;
		this.tvPrivacy = subtitleText;
		this.nameInput = inputPhone;
		this.addressLine1Input = inputCity;
		this.addressLine2Input = inputEmail;
		this.cityInput = inputName;
		this.pincodeInput = inputZip;
		this.landmarkInput = inputAddress;
		this.areaSpinner = spinnerCountry;
	}

	/** The loader overlay of the image edit screen (bottomPanel), under the name the save job reads. */
	@NonNull
	public View getProgressOverlay() {
		return bottomPanel;
	}

	/** The whole image edit screen (mainLayout), under the name the save job reads. */
	@NonNull
	public ViewGroup getRootLay() {
		return mainLayout;
	}
}
