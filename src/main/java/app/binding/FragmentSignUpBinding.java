/*
 * Holds the sign-up form views: three buttons, four text inputs with their TextInputLayout
 * wrappers, a scroll container, an inner container and several texts. There is no inflate or bind
 * here, so callers construct it with every view already found. The four fields ending in Input are
 * second names for the four et fields, so each pair refers to one view object.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for fragment_sign_up.
 */
public final class FragmentSignUpBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final MaterialButton btnFBSignIn;

	@NonNull
	public final MaterialButton btnGoogleSignIn;

	@NonNull
	public final MaterialButton btnSignUp;

	@NonNull
	public final ConstraintLayout clMainLay;

	@NonNull
	public final TextInputEditText etEmail;

	@NonNull
	public final TextInputEditText etFirstName;

	@NonNull
	public final TextInputEditText etPassword;

	@NonNull
	public final TextInputEditText etPhoneNumber;

	@NonNull
	public final NestedScrollView nestedScrollView;

	@NonNull
	public final TextInputLayout tlEmail;

	@NonNull
	public final TextInputLayout tlName;

	@NonNull
	public final TextInputLayout tlPassword;

	@NonNull
	public final TextInputLayout tlPhonenumber;

	@NonNull
	public final TextView tvDiscount;

	@NonNull
	public final TextView tvOR;

	@NonNull
	public final TextView tvPrivacy;

	@NonNull
	public final TextView tvSignInMsgFirst;

	@NonNull
	public final TextView tvSignInMsgSecond;

	@NonNull
	public final TextView tvWelcome;

	/**
	 * nameInput and the other three Input fields are not constructor parameters. They are copied
	 * from the et fields at the end of the constructor.
	 */
	@NonNull
	public final TextInputEditText nameInput;

	@NonNull
	public final TextInputEditText emailInput;

	@NonNull
	public final TextInputEditText passwordInput;

	@NonNull
	public final TextInputEditText phoneInput;

	/**
	 * Twenty views in a fixed order, many of the same type, so swapping two TextView or
	 * TextInputEditText arguments compiles but binds the wrong views.
	 */
	public FragmentSignUpBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnFBSignIn,
		@NonNull MaterialButton btnGoogleSignIn, @NonNull MaterialButton btnSignUp,
		@NonNull ConstraintLayout clMainLay, @NonNull TextInputEditText etEmail,
		@NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etPassword,
		@NonNull TextInputEditText etPhoneNumber, @NonNull NestedScrollView nestedScrollView,
		@NonNull TextInputLayout tlEmail, @NonNull TextInputLayout tlName,
		@NonNull TextInputLayout tlPassword, @NonNull TextInputLayout tlPhonenumber,
		@NonNull TextView tvDiscount, @NonNull TextView tvOR, @NonNull TextView tvPrivacy,
		@NonNull TextView tvSignInMsgFirst, @NonNull TextView tvSignInMsgSecond,
		@NonNull TextView tvWelcome) {
		this.root = root;
		this.btnFBSignIn = btnFBSignIn;
		this.btnGoogleSignIn = btnGoogleSignIn;
		this.btnSignUp = btnSignUp;
		this.clMainLay = clMainLay;
		this.etEmail = etEmail;
		this.etFirstName = etFirstName;
		this.etPassword = etPassword;
		this.etPhoneNumber = etPhoneNumber;
		this.nestedScrollView = nestedScrollView;
		this.tlEmail = tlEmail;
		this.tlName = tlName;
		this.tlPassword = tlPassword;
		this.tlPhonenumber = tlPhonenumber;
		this.tvDiscount = tvDiscount;
		this.tvOR = tvOR;
		this.tvPrivacy = tvPrivacy;
		this.tvSignInMsgFirst = tvSignInMsgFirst;
		this.tvSignInMsgSecond = tvSignInMsgSecond;
		this.tvWelcome = tvWelcome;
		// Mapping: nameInput is etFirstName, emailInput is etEmail, passwordInput is etPassword,
		// phoneInput is etPhoneNumber. Text set or read through either name hits the same field.
		this.nameInput = etFirstName;
		this.emailInput = etEmail;
		this.passwordInput = etPassword;
		this.phoneInput = etPhoneNumber;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}
}
