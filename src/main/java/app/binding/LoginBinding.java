/*
 * Holds the login form views: three buttons, email and password inputs with their TextInputLayout
 * wrappers, a scroll container, an inner container and three texts. It is built only by the
 * constructor, with no inflate or bind. emailInput and passwordInput are the same objects as
 * etEmail and etPassword.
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
 * Binding for fragment_login.
 */
public final class LoginBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final MaterialButton btnFBSignIn;

	@NonNull
	public final MaterialButton btnGoogleSignIn;

	@NonNull
	public final MaterialButton btnLogin;

	@NonNull
	public final ConstraintLayout clMainLay;

	@NonNull
	public final TextInputEditText etEmail;

	@NonNull
	public final TextInputEditText etPassword;

	@NonNull
	public final NestedScrollView nestedScrollView;

	/**
	 * In Material components the wrapper carries the hint and error display, while the typed text
	 * is read from the edit text it wraps.
	 */
	@NonNull
	public final TextInputLayout tlEmail;

	@NonNull
	public final TextInputLayout tlPassword;

	@NonNull
	public final TextView tvOR;

	@NonNull
	public final TextView tvSignupMsgFirst;

	@NonNull
	public final TextView tvSignupMsgSecond;

	/**
	 * Not a constructor parameter: the constructor copies it from etEmail, as it does
	 * passwordInput from etPassword.
	 */
	@NonNull
	public final TextInputEditText emailInput;

	@NonNull
	public final TextInputEditText passwordInput;

	/**
	 * Thirteen views in a fixed order; the two alias fields are filled from etEmail and etPassword
	 * rather than passed in.
	 */
	public LoginBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnFBSignIn,
		@NonNull MaterialButton btnGoogleSignIn, @NonNull MaterialButton btnLogin,
		@NonNull ConstraintLayout clMainLay, @NonNull TextInputEditText etEmail,
		@NonNull TextInputEditText etPassword, @NonNull NestedScrollView nestedScrollView,
		@NonNull TextInputLayout tlEmail, @NonNull TextInputLayout tlPassword, @NonNull TextView tvOR,
		@NonNull TextView tvSignupMsgFirst, @NonNull TextView tvSignupMsgSecond) {
		this.root = root;
		this.btnFBSignIn = btnFBSignIn;
		this.btnGoogleSignIn = btnGoogleSignIn;
		this.btnLogin = btnLogin;
		this.clMainLay = clMainLay;
		this.etEmail = etEmail;
		this.etPassword = etPassword;
		this.nestedScrollView = nestedScrollView;
		this.tlEmail = tlEmail;
		this.tlPassword = tlPassword;
		this.tvOR = tvOR;
		this.tvSignupMsgFirst = tvSignupMsgFirst;
		this.tvSignupMsgSecond = tvSignupMsgSecond;
		this.emailInput = etEmail;
		this.passwordInput = etPassword;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}
}
