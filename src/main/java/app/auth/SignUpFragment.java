/*
 * Builds the sign-up screen. onCreateView inflates the layout, checks that each expected view
 * exists and packs the views it uses into a binding. onViewCreated then wires click listeners,
 * turns the privacy text into clickable links and fills hints and labels from the shared app
 * content. onViewCreated and onResume both read the binding, so they depend on onCreateView having
 * set it. The listener comes from the hosting context on attach and is cleared on detach, so it is
 * null when the host does not implement SignUpListener or the fragment is detached.
 */
package app.auth;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tormevan.instabook.R;
import com.tormevan.instabook.model.AppContent;
import com.tormevan.instabook.ui.account.AccountClickListener;

import addaddress.ClickDispatcher;
import app.observer.SimpleClickDispatcher;

import app.binding.FragmentSignUpBinding;
import app.observer.ViewClickDispatcher;
import app.session.AppSession;
import app.support.ClickHandler;

public final class SignUpFragment extends Fragment {
    public static final int STABLE = 0;
    public static final int initialValue = 0;
    public FragmentSignUpBinding binding;
    /**
     * Host callback; null when the host context is not a SignUpListener, and again after onDetach.
     */
    public SignUpListener listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements the callback interface receives sign-up events; any other
        // host leaves listener null rather than causing a failure here.
        if (context instanceof SignUpListener) {
            this.listener = (SignUpListener) context;
        } else {
            this.listener = null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater, not the one passed in; attachToRoot is false,
        // so the container only supplies layout params and the framework attaches the returned
        // view.
        View view = getLayoutInflater().inflate(R.layout.fragment_sign_up, container, false);
        // Holds the ID being checked, so when a lookup fails the error can name the missing view.
        int id;
        // Look up every view of the layout; the first one that is missing is reported below.
        missingId:
        {
            // The background and the three linear layouts are only checked for presence; they are
            // not stored in the binding.
            id = R.id.bgSignUp;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.btnFBSignIn;
            MaterialButton btnFBSignIn = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (btnFBSignIn == null) {
                break missingId;
            }
            id = R.id.btnGoogleSignIn;
            MaterialButton btnGoogleSignIn = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (btnGoogleSignIn == null) {
                break missingId;
            }
            id = R.id.btnSignUp;
            MaterialButton btnSignUp = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (btnSignUp == null) {
                break missingId;
            }
            id = R.id.clMainLay;
            ConstraintLayout clMainLay = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (clMainLay == null) {
                break missingId;
            }
            id = R.id.etEmail;
            TextInputEditText etEmail = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etEmail == null) {
                break missingId;
            }
            id = R.id.etFirstName;
            TextInputEditText etFirstName = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etFirstName == null) {
                break missingId;
            }
            id = R.id.etPassword;
            TextInputEditText etPassword = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etPassword == null) {
                break missingId;
            }
            id = R.id.etPhoneNumber;
            TextInputEditText etPhoneNumber = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etPhoneNumber == null) {
                break missingId;
            }
            id = R.id.llCheckBoxLay;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.llOrLay;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.llSignInLay;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
            if (nestedScrollView == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout; any other root type fails here with a
            // ClassCastException, not with the missing-view error.
            ConstraintLayout root = (ConstraintLayout) view;
            id = R.id.tl_email;
            TextInputLayout tlEmail = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (tlEmail == null) {
                break missingId;
            }
            id = R.id.tl_name;
            TextInputLayout tlName = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (tlName == null) {
                break missingId;
            }
            id = R.id.tl_password;
            TextInputLayout tlPassword = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (tlPassword == null) {
                break missingId;
            }
            id = R.id.tl_phonenumber;
            TextInputLayout tlPhonenumber = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (tlPhonenumber == null) {
                break missingId;
            }
            id = R.id.tvDiscount;
            TextView tvDiscount = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvDiscount == null) {
                break missingId;
            }
            id = R.id.tvOR;
            TextView tvOR = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvOR == null) {
                break missingId;
            }
            id = R.id.tvPrivacy;
            TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvPrivacy == null) {
                break missingId;
            }
            id = R.id.tvSignInMsgFirst;
            TextView tvSignInMsgFirst = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSignInMsgFirst == null) {
                break missingId;
            }
            id = R.id.tvSignInMsgSecond;
            TextView tvSignInMsgSecond = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSignInMsgSecond == null) {
                break missingId;
            }
            id = R.id.tvWelcome;
            TextView tvWelcome = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvWelcome == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded; the binding keeps the root plus the views
            // the fragment uses later.
            this.binding = new FragmentSignUpBinding(root, btnFBSignIn, btnGoogleSignIn, btnSignUp,
                    clMainLay, etEmail, etFirstName, etPassword, etPhoneNumber,
                    nestedScrollView, tlEmail, tlName, tlPassword,
                    tlPhonenumber, tvDiscount, tvOR, tvPrivacy, tvSignInMsgFirst,
                    tvSignInMsgSecond, tvWelcome);
            return root;
        }
        // Reached by a break with id set to the first missing view. For example, if etEmail is
        // absent, the message ends with its full resource name: the package name followed by
        // :id/etEmail.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Dropped so the fragment keeps no reference to the host after it is detached.
        this.listener = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Any scroll offset left from earlier is reset, so the form shows from the top on each
        // resume; the check skips the call when the offset is already 0.
        if (this.binding.nestedScrollView.getScrollY() != 0) {
            this.binding.nestedScrollView.scrollTo(0, 0);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Each clickable view gets its own listener object, built from a different integer and
        // this fragment.
        this.binding.btnSignUp.setOnClickListener(new ClickDispatcher(17, this));
        this.binding.btnGoogleSignIn.setOnClickListener(new AccountClickListener(19, this));
        this.binding.btnFBSignIn.setOnClickListener(new ViewClickDispatcher(21, this));
        this.binding.tvSignInMsgSecond.setOnClickListener(new ClickHandler(15, this));
        // Above API 24 the text goes through Html.fromHtml(text, FROM_HTML_MODE_LEGACY). At 24 and
        // below, the one-argument Html.fromHtml parses it.
        CharSequence privacyText = Build.VERSION.SDK_INT > 24 ? Html.fromHtml(getString(R.string.msg_signup_privacy), Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(getString(R.string.msg_signup_privacy));
        // Html.fromHtml returns a Spanned, which need not be editable, so the spans are swapped on
        // a SpannableStringBuilder copy of the same text.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(privacyText);
        // Replace the plain URL spans with spans whose clicks this fragment handles.
        URLSpan[] urlSpans = spannableStringBuilder.getSpans(0, privacyText.length(), URLSpan.class);
        // Each new span takes the same start, end and flags as the URL span it replaces. The old
        // span is removed only afterwards, because its range can no longer be read once it is
        // removed. For example, a link over characters 10 to 24 becomes a WebLinkSpan over 10 to
        // 24.
        for (URLSpan span : urlSpans) {
            spannableStringBuilder.setSpan(new WebLinkSpan(this, span), spannableStringBuilder.getSpanStart(span), spannableStringBuilder.getSpanEnd(span), spannableStringBuilder.getSpanFlags(span));
            spannableStringBuilder.removeSpan(span);
        }
        this.binding.tvPrivacy.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView would not pass taps on to the link spans.
        this.binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        this.binding.clMainLay.setOnClickListener(new SimpleClickDispatcher(2));
        // Each label re-reads the shared AppSession.appContent. When it is null, the hint or text
        // is set to null, so the view shows no label instead of throwing.
        AppContent appContent = AppSession.appContent;
        this.binding.tlName.setHint(appContent == null ? null : appContent.fullName.getLocalized());
        AppContent appContent2 = AppSession.appContent;
        this.binding.tlEmail.setHint(appContent2 == null ? null : appContent2.email.getLocalized());
        AppContent appContent3 = AppSession.appContent;
        this.binding.tlPassword.setHint(appContent3 == null ? null : appContent3.password.getLocalized());
        AppContent appContent4 = AppSession.appContent;
        this.binding.tlPhonenumber.setHint(appContent4 == null ? null : appContent4.phoneNumber.getLocalized());
        AppContent appContent5 = AppSession.appContent;
        this.binding.btnSignUp.setText(appContent5 == null ? null : appContent5.signUp.getLocalized());
        AppContent appContent6 = AppSession.appContent;
        this.binding.tvDiscount.setText(appContent6 == null ? null : appContent6.discountProducts.getLocalized());
        AppContent appContent7 = AppSession.appContent;
        this.binding.tvOR.setText(appContent7 == null ? null : appContent7.or.getLocalized());
        AppContent appContent8 = AppSession.appContent;
        this.binding.tvWelcome.setText(appContent8 == null ? null : appContent8.welcome.getLocalized());
        AppContent appContent9 = AppSession.appContent;
        this.binding.tvSignInMsgFirst.setText(appContent9 == null ? null : appContent9.existingAccount.getLocalized());
        AppContent appContent10 = AppSession.appContent;
        this.binding.tvSignInMsgSecond.setText(appContent10 == null ? null : appContent10.signIn.getLocalized());
    }
}
