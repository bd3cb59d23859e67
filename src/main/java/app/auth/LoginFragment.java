/*
 * Builds and drives the login screen: onCreateView inflates the layout and gathers its views into
 * a LoginBinding, onViewCreated wires click handlers and fills hints and labels from the session's
 * localized content, and onResume scrolls back to the top. The binding is state set in
 * onCreateView, so onViewCreated and onResume rely on that call having run first. The host is kept
 * as a LoginListener only while attached, and only if it implements that interface. The
 * forgot-password label is read from the view directly and opens a separate activity.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tormevan.instabook.R;
import com.tormevan.instabook.model.AppContent;
import com.tormevan.instabook.ui.account.AccountClickListener;
import com.tormevan.instabook.ui.forgotpassword.ForgotPasswordActivity;

import addaddress.ClickDispatcher;
import addaddress.ClickListenerSignUpSkip;

import app.binding.LoginBinding;
import app.observer.ViewClickDispatcher;
import app.session.AppSession;
import app.support.ClickHandler;

public final class LoginFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set only in onCreateView and null until then, so onViewCreated or onResume would throw if
     * they ran before it.
     */
    public LoginBinding binding;
    /**
     * Null when the host does not implement LoginListener, and reset to null in onDetach, so any
     * use must check it.
     */
    public LoginListener listener;

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a LoginListener is accepted without error; the field simply stays
        // null.
        this.listener = context instanceof LoginListener ? (LoginListener) context : null;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false so that the fragment framework adds the view itself.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_login, container, false);
        // i holds the ID of the view being looked up, so the exception at the end names whichever
        // view was missing; for example, if btnLogin is absent, the message carries the resource
        // name of R.id.btnLogin.
        int i = R.id.bgLogin;
        // bgLogin must exist but is not kept in the binding; the same holds for cl_login_lay,
        // llOrLay, llSignUpLay and tvForgotPassword.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.bgLogin);
        if (appCompatImageView != null) {
            i = R.id.btnFBSignIn;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnFBSignIn);
            if (materialButton != null) {
                i = R.id.btnGoogleSignIn;
                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnGoogleSignIn);
                if (materialButton2 != null) {
                    i = R.id.btnLogin;
                    MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnLogin);
                    if (materialButton3 != null) {
                        i = R.id.cl_login_lay;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_login_lay);
                        if (constraintLayout != null) {
                            i = R.id.clMainLay;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clMainLay);
                            if (constraintLayout2 != null) {
                                i = R.id.etEmail;
                                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.etEmail);
                                if (textInputEditText != null) {
                                    i = R.id.etPassword;
                                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.etPassword);
                                    if (textInputEditText2 != null) {
                                        i = R.id.llOrLay;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llOrLay);
                                        if (linearLayout != null) {
                                            i = R.id.llSignUpLay;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llSignUpLay);
                                            if (linearLayout2 != null) {
                                                i = R.id.nestedScrollView;
                                                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.nestedScrollView);
                                                if (nestedScrollView != null) {
                                                    // The layout root must be a ConstraintLayout; any
                                                    // other root type fails this cast with a
                                                    // ClassCastException rather than the missing-view
                                                    // message.
                                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                                    i = R.id.tl_email;
                                                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.tl_email);
                                                    if (textInputLayout != null) {
                                                        i = R.id.tl_password;
                                                        TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.tl_password);
                                                        if (textInputLayout2 != null) {
                                                            i = R.id.tvForgotPassword;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvForgotPassword);
                                                            if (textView != null) {
                                                                i = R.id.tvOR;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvOR);
                                                                if (textView2 != null) {
                                                                    i = R.id.tvSignupMsgFirst;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSignupMsgFirst);
                                                                    if (textView3 != null) {
                                                                        i = R.id.tvSignupMsgSecond;
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSignupMsgSecond);
                                                                        if (textView4 != null) {
                                                                            // Reached only when every lookup above returned a
                                                                            // view; the binding receives the root plus twelve of
                                                                            // the found views in this fixed order.
                                                                            this.binding = new LoginBinding(root, materialButton, materialButton2, materialButton3, constraintLayout2, textInputEditText, textInputEditText2, nestedScrollView, textInputLayout, textInputLayout2, textView2, textView3, textView4);
                                                                            return root;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through the nested checks to here, where getResourceName turns the
        // last recorded ID into a readable name for the error.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment holds no reference to a host it is no longer attached to.
        this.listener = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Returns the form to the top each time the fragment resumes, such as when coming back
        // from another activity; scrollTo is skipped when the view is already at 0.
        if (this.binding.nestedScrollView.getScrollY() != 0) {
            this.binding.nestedScrollView.scrollTo(0, 0);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Listeners are set before the texts below are filled, but neither step depends on the
        // other.
        this.binding.btnLogin.setOnClickListener(new ClickDispatcher(15, this));
        this.binding.tvSignupMsgSecond.setOnClickListener(new AccountClickListener(18, this));
        this.binding.btnGoogleSignIn.setOnClickListener(new ViewClickDispatcher(20, this));
        this.binding.btnFBSignIn.setOnClickListener(new ClickHandler(14, this));
        this.binding.clMainLay.setOnClickListener(new ClickListenerSignUpSkip(1));
        TextInputLayout textInputLayout = this.binding.tlEmail;
        // Each label reads AppSession.appContent again rather than caching it; when no content is
        // loaded, every hint and text here is set to null, leaving the field blank.
        AppContent appContent = AppSession.appContent;
        // Stays null for the OR label unless content is present.
        String str = null;
        textInputLayout.setHint(appContent != null ? appContent.getEmail().getLocalizedText() : null);
        TextInputLayout textInputLayout2 = this.binding.tlPassword;
        AppContent appContent2 = AppSession.appContent;
        textInputLayout2.setHint(appContent2 != null ? appContent2.getPassword().getLocalizedText() : null);
        MaterialButton materialButton = this.binding.btnLogin;
        AppContent appContent3 = AppSession.appContent;
        materialButton.setText(appContent3 != null ? appContent3.getSignIn().getLocalizedText() : null);
        TextView signupMsgFirst = this.binding.tvSignupMsgFirst;
        AppContent appContent4 = AppSession.appContent;
        signupMsgFirst.setText(appContent4 != null ? appContent4.getDontHaveAccount().getLocalizedText() : null);
        TextView signupMsgSecond = this.binding.tvSignupMsgSecond;
        AppContent appContent5 = AppSession.appContent;
        signupMsgSecond.setText(appContent5 != null ? appContent5.getSignUp().getLocalizedText() : null);
        TextView textView = this.binding.tvOR;
        AppContent appContent6 = AppSession.appContent;
        if (appContent6 != null) {
            str = appContent6.getOr().getLocalizedText();
        }
        textView.setText(str);
        // "Forgot password" opens the screen that leads to the shop's help.
        TextView forgotPassword = view.findViewById(R.id.tvForgotPassword);
        AppContent appContent7 = AppSession.appContent;
        // Unlike the labels above, this also checks the forgotPassword field itself, so content
        // without that entry leaves the label blank.
        forgotPassword.setText(appContent7 != null && appContent7.forgotPassword != null ? appContent7.forgotPassword.getLocalizedText() : null);
        // Each click starts a new ForgotPasswordActivity with no extras; requireContext throws if
        // the fragment is detached when the click arrives.
        forgotPassword.setOnClickListener(v -> startActivity(new Intent(requireContext(), ForgotPasswordActivity.class)));
    }
}
