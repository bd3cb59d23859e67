/*
 * Shows a signup form for name, email, password and a delivery address, filling its labels, hints
 * and area choices from the session's content and config. Name and phone number come from the
 * arguments, or from saved state when there are no arguments, and are written back into saved
 * state on save. onCreateView builds the binding that onViewCreated and onResume then read, so
 * both depend on it having returned normally. onViewCreated also prefills the name and turns the
 * privacy text's links into spans that open an in-app web view. It hides the keyboard on
 * background taps and hands the button's clicks to AccountClickListener, while the host is kept as
 * listener from attach to detach when it implements AddressSignupListener.
 */
package addresssignup;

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
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tormevan.instabook.R;
import com.tormevan.instabook.model.AppContent;
import com.tormevan.instabook.model.Config;
import com.tormevan.instabook.ui.account.AccountClickListener;

import app.binding.MainScreenBinding;
import app.session.AppSession;

import java.util.List;

public final class AddressSignupFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Null when the host context does not implement AddressSignupListener, and null again after
     * onDetach, so any code that uses it must check for null first.
     */
    public AddressSignupListener listener;

    /**
     * Read from the "name" and "phone_number" keys in onCreate and written back under the same
     * keys on save; either can be null when its key is absent.
     */
    public String name;
    public String phoneNumber;

    /**
     * Assigned only at the end of onCreateView; onViewCreated and onResume dereference it without
     * a null check.
     */
    public MainScreenBinding binding;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface is not treated as an error; the field is
        // simply left null.
        AddressSignupListener addressSignupListener = context instanceof AddressSignupListener ? (AddressSignupListener) context : null;
        this.listener = addressSignupListener;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Arguments win over saved state: if arguments are set, the saved bundle is ignored even
        // when it holds other values, and the saved bundle is read only when there are no
        // arguments.
        Bundle bundle2 = getArguments();
        if (bundle2 == null) {
            bundle2 = bundle;
        }
        // Both bundles can be null on a first creation without arguments, and then name and
        // phoneNumber stay null.
        if (bundle2 != null) {
            this.name = bundle2.getString("name");
            this.phoneNumber = bundle2.getString("phone_number");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_confirm, container, false);
        // Every view is required; the first missing one is reported by its resource name
        int id = R.id.btnNext;
        // id is set before each lookup, so that if the lookup fails the throw below names it; for
        // example, when etEmail is absent, id still holds R.id.etEmail when the exception is
        // built.
        MaterialButton btnNext = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnNext);
        if (btnNext != null) {
            id = R.id.clMainLay;
            ConstraintLayout clMainLay = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clMainLay);
            if (clMainLay != null) {
                id = R.id.etBuilding;
                TextInputEditText etBuilding = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etBuilding);
                if (etBuilding != null) {
                    id = R.id.etEmail;
                    TextInputEditText etEmail = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etEmail);
                    if (etEmail != null) {
                        id = R.id.etFirstName;
                        TextInputEditText etFirstName = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etFirstName);
                        if (etFirstName != null) {
                            id = R.id.etLandmark;
                            TextInputEditText etLandmark = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etLandmark);
                            if (etLandmark != null) {
                                id = R.id.etPassword;
                                TextInputEditText etPassword = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etPassword);
                                if (etPassword != null) {
                                    id = R.id.etStreet;
                                    TextInputEditText etStreet = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etStreet);
                                    if (etStreet != null) {
                                        id = R.id.nestedScrollView;
                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view,
                                                R.id.nestedScrollView);
                                        if (nestedScrollView != null) {
                                            id = R.id.spinnerArea;
                                            Spinner spinnerArea = (Spinner) ViewBindings.findChildViewById(view, R.id.spinnerArea);
                                            if (spinnerArea != null) {
                                                id = R.id.tl_building;
                                                TextInputLayout tlBuilding = (TextInputLayout) ViewBindings.findChildViewById(view,
                                                        R.id.tl_building);
                                                if (tlBuilding != null) {
                                                    id = R.id.tl_email;
                                                    TextInputLayout tlEmail = (TextInputLayout) ViewBindings.findChildViewById(view,
                                                            R.id.tl_email);
                                                    if (tlEmail != null) {
                                                        id = R.id.tl_landmark;
                                                        TextInputLayout tlLandmark = (TextInputLayout) ViewBindings.findChildViewById(view,
                                                                R.id.tl_landmark);
                                                        if (tlLandmark != null) {
                                                            id = R.id.tl_name;
                                                            TextInputLayout tlName = (TextInputLayout) ViewBindings.findChildViewById(view,
                                                                    R.id.tl_name);
                                                            if (tlName != null) {
                                                                id = R.id.tl_password;
                                                                TextInputLayout tlPassword = (TextInputLayout) ViewBindings.findChildViewById(view,
                                                                        R.id.tl_password);
                                                                if (tlPassword != null) {
                                                                    id = R.id.tl_street;
                                                                    TextInputLayout tlStreet = (TextInputLayout) ViewBindings.findChildViewById(view,
                                                                            R.id.tl_street);
                                                                    if (tlStreet != null) {
                                                                        id = R.id.tvConfirmation;
                                                                        TextView tvConfirmation = (TextView) ViewBindings.findChildViewById(view,
                                                                                R.id.tvConfirmation);
                                                                        if (tvConfirmation != null) {
                                                                            id = R.id.tvDeliver;
                                                                            AppCompatTextView tvDeliver = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                    R.id.tvDeliver);
                                                                            if (tvDeliver != null) {
                                                                                id = R.id.tvPrivacy;
                                                                                TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(view,
                                                                                        R.id.tvPrivacy);
                                                                                if (tvPrivacy != null) {
                                                                                    // The layout's root must be a ConstraintLayout; any
                                                                                    // other root type makes this cast throw
                                                                                    // ClassCastException.
                                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                                    this.binding = new MainScreenBinding(root,
                                                                                            btnNext, clMainLay, etBuilding, etEmail, etFirstName,
                                                                                            etLandmark, etPassword, etStreet, nestedScrollView, spinnerArea,
                                                                                            tlBuilding, tlEmail, tlLandmark, tlName,
                                                                                            tlPassword, tlStreet, tvConfirmation, tvDeliver, tvPrivacy);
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
            }
        }
        // Reached only when one lookup returned null; getResourceName gives the full
        // package:type/entry form of the id that was last attempted.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment does not keep it after detach.
        this.listener = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        MainScreenBinding mainScreenBinding = this.binding;
        // Each resume returns the form to the top, for example after coming back from the web view
        // opened by a privacy link; the check skips scrollTo when the form is already at 0.
        if (((NestedScrollView) mainScreenBinding.nestedScrollView).getScrollY() != 0) {
            MainScreenBinding mainScreenBinding2 = this.binding;
            ((NestedScrollView) mainScreenBinding2.nestedScrollView).scrollTo(0, 0);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The keys match the ones onCreate reads, so a fragment recreated without arguments gets
        // the same name and phone number back.
        outState.putString("name", this.name);
        outState.putString("phone_number", this.phoneNumber);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // U+1F6F5, the motor scooter emoji
        String scooter = new String(Character.toChars(128757));

        MainScreenBinding mainScreenBinding = this.binding;
        AppContent deliverContent = AppSession.appContent;
        // A non-null text T is shown as T, then a space, then the scooter emoji.
        String whereDoWeDeliver = deliverContent != null ? deliverContent.whereDoWeDeliver.getLocalizedText() : null;
        // When appContent is null, the text set is null and nothing shows, like the other
        // labels.
        mainScreenBinding.tvDeliver.setText(whereDoWeDeliver != null ? new StringBuilder().append(whereDoWeDeliver).append(' ').append(scooter).toString() : null);

        // Each label below repeats the same steps: it reads AppSession.appContent again and uses
        // the localized text, or null when the content is absent.
        MainScreenBinding binding21 = this.binding;
        AppContent nameContent = AppSession.appContent;
        ((TextInputLayout) binding21.tlName).setHint(nameContent != null ? nameContent.fullName.getLocalizedText() : null);

        MainScreenBinding binding31 = this.binding;
        AppContent emailContent = AppSession.appContent;
        ((TextInputLayout) binding31.tlEmail).setHint(emailContent != null ? emailContent.email.getLocalizedText() : null);

        MainScreenBinding binding41 = this.binding;
        AppContent passwordContent = AppSession.appContent;
        ((TextInputLayout) binding41.tlPassword).setHint(passwordContent != null ? passwordContent.createPassword.getLocalizedText() : null);

        MainScreenBinding binding51 = this.binding;
        AppContent confirmationContent = AppSession.appContent;
        binding51.tvConfirmation.setText(confirmationContent != null ? confirmationContent.toSendConfirmation.getLocalizedText() : null);

        MainScreenBinding binding61 = this.binding;
        AppContent streetContent = AppSession.appContent;
        ((TextInputLayout) binding61.tlStreet).setHint(streetContent != null ? streetContent.street.getLocalizedText() : null);

        MainScreenBinding binding71 = this.binding;
        AppContent buildingContent = AppSession.appContent;
        ((TextInputLayout) binding71.tlBuilding).setHint(buildingContent != null ? buildingContent.building.getLocalizedText() : null);

        MainScreenBinding binding81 = this.binding;
        AppContent landmarkContent = AppSession.appContent;
        ((TextInputLayout) binding81.tlLandmark).setHint(landmarkContent != null ? landmarkContent.landmark.getLocalizedText() : null);

        MainScreenBinding binding10 = this.binding;
        AppContent nextContent = AppSession.appContent;
        // The button text comes from the content's next label, or null when the content is absent.
        binding10.addButton.setText(nextContent != null ? nextContent.next.getLocalizedText() : null);

        Config config = AppSession.config;
        // A null config, a null list and an empty list all count as no areas.
        List areas = config != null ? config.getAreas() : null;
        boolean isAreaListEmpty = areas == null || areas.isEmpty();

        if (isAreaListEmpty) {
            // GONE removes the spinner from layout, so it takes no space when there are no areas.
            MainScreenBinding binding11 = this.binding;
            ((Spinner) binding11.spinnerArea).setVisibility(View.GONE);
        } else {
            MainScreenBinding binding11 = this.binding;
            Spinner spinner = (Spinner) binding11.spinnerArea;
            // Visibility is set in both branches, so the spinner follows the current area list
            // whatever its layout default is.
            spinner.setVisibility(View.VISIBLE);

            MainScreenBinding binding12 = this.binding;
            spinner = (Spinner) binding12.spinnerArea;

            // The list is passed raw, so each area is shown through its toString in the simple
            // dropdown item layout.
            ArrayAdapter arrayAdapter = new ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, areas);
            spinner.setAdapter(arrayAdapter);
        }

        // Prefills the first-name field with the passed name; a null name leaves the field empty.
        MainScreenBinding mainScreenBinding13 = this.binding;
        ((TextInputEditText) mainScreenBinding13.etFirstName).setText(this.name);
        MainScreenBinding mainScreenBinding14 = this.binding;
        TextInputEditText firstName = (TextInputEditText) mainScreenBinding14.etFirstName;
        // Puts the cursor after the last character, for example at 5 for a five-letter name, so
        // typing continues the name.
        firstName.setSelection(firstName.length());

        // API level 24 itself takes the Html.fromHtml branch, and only levels above it use
        // Html.fromHtml with FROM_HTML_MODE_LEGACY.
        CharSequence spanned = Build.VERSION.SDK_INT > 24 ? Html.fromHtml(getString(R.string.msg_signup_new_privacy), Html.FROM_HTML_MODE_LEGACY) :
                Html.fromHtml(getString(R.string.msg_signup_new_privacy));
        // fromHtml returns a Spanned whose spans may not be changeable, so the text is copied into
        // a builder whose spans can be replaced.
        SpannableStringBuilder spannable = new SpannableStringBuilder(spanned);
        // Only the URLSpans found across the whole text are replaced; other spans from the HTML
        // stay as they are.
        URLSpan[] urlSpans = spannable.getSpans(0, spanned.length(), URLSpan.class);

        // Replace each link with a span that opens it in the in-app web view
        int len= urlSpans.length;
        for (int i= 0 ;i<len;i++){
            URLSpan urlSpan = urlSpans[i];
            // The new span takes the old span's start, end and flags, and it is set before
            // removeSpan because the builder no longer reports those positions once the old span
            // is removed.
            spannable.setSpan(new LinkClickableSpan(AddressSignupFragment.this ,urlSpan), spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan), spannable.getSpanFlags(urlSpan));
            spannable.removeSpan(urlSpan);
        }

        MainScreenBinding binding15 = this.binding;

        // Without LinkMovementMethod the TextView does not pass touches to its ClickableSpans, so
        // the links would not react.
        binding15.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        MainScreenBinding binding16 = this.binding;

        binding16.tvPrivacy.setText(spannable);
        // Tapping the form background hides the soft keyboard through ViewClickListener.
        MainScreenBinding mainScreenBinding17 = this.binding;

        ((ConstraintLayout) mainScreenBinding17.mainLayout).setOnClickListener(new ViewClickListener());
        MainScreenBinding binding18 = this.binding;

        AddressSignupFragment addressSignupFragment = AddressSignupFragment.this;

        // The button's clicks go to AccountClickListener, which is built with this fragment.
        AccountClickListener it = new AccountClickListener(21, addressSignupFragment);

        binding18.addButton.setOnClickListener(it);
    }
}
