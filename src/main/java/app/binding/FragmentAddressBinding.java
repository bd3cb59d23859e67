package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tormevan.instabook.R;

/**
 * Binding for fragment_address, the first step of the sign-up with address: the full name and the
 * phone number. The next click reads the two inputs as phoneInput and countryCodeInput and passes
 * them on, in that order, as the name and the phone number, so those names hold etFirstName and
 * etPhoneNumber.
 */
public final class FragmentAddressBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final MaterialButton btnNext;

	@NonNull
	public final TextInputEditText etFirstName;

	@NonNull
	public final TextInputEditText etPhoneNumber;

	@NonNull
	public final TextInputLayout tlName;

	@NonNull
	public final TextInputLayout tlPhonenumber;

	@NonNull
	public final TextInputEditText phoneInput;

	@NonNull
	public final TextInputEditText countryCodeInput;

	public FragmentAddressBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnNext,
		@NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etPhoneNumber,
		@NonNull TextInputLayout tlName, @NonNull TextInputLayout tlPhonenumber) {
		this.root = root;
		this.btnNext = btnNext;
		this.etFirstName = etFirstName;
		this.etPhoneNumber = etPhoneNumber;
		this.tlName = tlName;
		this.tlPhonenumber = tlPhonenumber;
		this.phoneInput = etFirstName;
		this.countryCodeInput = etPhoneNumber;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
		boolean attachToParent) {
		View rootView = inflater.inflate(R.layout.fragment_address, parent, false);
		if (attachToParent) {
			parent.addView(rootView);
		}
		return bind(rootView);
	}

	/** Looks up each view in turn; the exception names the first one that is missing. */
	@NonNull
	public static FragmentAddressBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.btnNext;
			MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
			if (btnNext == null) {
				break missingId;
			}
			id = R.id.etFirstName;
			TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
			if (etFirstName == null) {
				break missingId;
			}
			id = R.id.etPhoneNumber;
			TextInputEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
			if (etPhoneNumber == null) {
				break missingId;
			}
			id = R.id.tl_name;
			TextInputLayout tlName = ViewBindings.findChildViewById(rootView, id);
			if (tlName == null) {
				break missingId;
			}
			id = R.id.tl_phonenumber;
			TextInputLayout tlPhonenumber = ViewBindings.findChildViewById(rootView, id);
			if (tlPhonenumber == null) {
				break missingId;
			}
			return new FragmentAddressBinding((ConstraintLayout) rootView, btnNext, etFirstName, etPhoneNumber,
				tlName, tlPhonenumber);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
