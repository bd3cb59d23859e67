/*
 * An activity that runs a two-step sign-up inside one frame. It starts with AddressFragment and
 * swaps in AddressSignupFragment once a name and phone number have been checked. The two listener
 * callbacks check input on the spot. A failure writes one localized message into the view model's
 * errorMessage, which onCreate shows as a toast, and valid input goes on to the view model.
 * onCreate must assign viewModelProvider before viewModel is first read, and it registers the
 * observers for loading, errors, phone checks and sign-in.
 */
package com.tormevan.instabook.ui.signup_new

import addresssignup.AddressFragment
import addresssignup.AddressSignupFragment
import androidx.core.os.bundleOf
import addresssignup.AddressSignupListener
import addresssignup.AddressSignupViewModel
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.dispatch2.CallbackRouter
import app.session.AppSession
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import app.binding.ActivityAddressSignUpBinding
import com.tormevan.instabook.model.request.SignUpRequest
import app.extensions.hideKeyboard
import app.extensions.setupToolbar
import app.ui.LoadingDialog
import java.util.regex.Pattern

class AddressSignUpActivity : AppCompatActivity(), AddressSignupListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned in onCreate from the app component, so anything that reads viewModel before that
     * point fails.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory

    lateinit var binding: ActivityAddressSignUpBinding

    lateinit var analytics: FirebaseAnalytics

    /** Facebook app events, which get the sign-up event beside Firebase. */
    val eventsLogger: AppEventsLogger by lazy { AppEventsLogger.newLogger(this) }

    /**
     * Lazy, so the view model is first created while onCreate registers its observers, after the
     * factory exists.
     */
    val viewModel by lazy {
        ViewModelProvider(this, viewModelProvider).get(AddressSignupViewModel::class.java)
    }

    /**
     * Bound to the main looper, so a posted block runs as a later message on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    private val addressFragment by lazy { AddressFragment() }

    /**
     * Checks run in order, and the first failure sets a single message and stops: required fields,
     * then email, then password length, then phone.
     */
    override fun onAddressSubmit(
        fullName: String?,
        phone: String?,
        password: String?,
        email: String?,
        address: String?,
        area: String?,
        city: String?,
        referralCode: String?
    ) {

        val errorMessage = viewModel.errorMessage

        if (
            !fullName.isNullOrEmpty() &&
            !address.isNullOrEmpty() &&
            !password.isNullOrEmpty() &&
            !area.isNullOrEmpty() &&
            !city.isNullOrEmpty() &&
            !email.isNullOrEmpty() &&
            !phone.isNullOrEmpty()
        ) {

            val pattern =
                Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}")

            if (!pattern.matcher(email).matches()) {
                errorMessage.value = AppSession.appContent?.invalidEmail?.localizedText

            } else if (password.length < 6) {
                // A password of five characters such as "abc12" ends here, while "abc123" goes on
                // to the phone check.
                errorMessage.value = AppSession.appContent?.passwordCharacters?.localizedText

            } else {

                // Mobile number: "01", then 0, 1, 2 or 5, then eight digits
                val numberPattern = Pattern.compile("^01[0125][0-9]{8}$")

                // "01012345678" passes, "01312345678" fails at the third digit, and "0101234567"
                // fails for having only seven digits after the prefix.
                if (!numberPattern.matcher(phone).matches()) {
                    errorMessage.value = AppSession.appContent?.invalidPhone?.localizedText

                } else {

                    // SignUpRequest takes its arguments by position, and most of them are String?,
                    // so changing their order here would compile but swap fields.
                    viewModel.signUp(
                        SignUpRequest(
                            fullName,
                            email,
                            password,
                            phone,
                            referralCode,
                            address,
                            area,
                            city
                        )
                    )
                }
            }

        } else {
            // referralCode is the only field left out of the check, and it may be null.
            errorMessage.value =
                AppSession.appContent?.emptyFields?.localizedText
        }

    }

    /**
     * The name is checked before the phone, so a form with both empty reports only the name
     * message.
     */
    override fun onPhoneSubmit(fullName: String?, phone: String?) {

        // This runs before validation, so the keyboard hides on every submit, including ones that
        // fail.
        hideKeyboard(binding.root)

        val errorMessage = viewModel.errorMessage

        if (fullName.isNullOrEmpty()) {
            errorMessage.value = AppSession.appContent?.requiredFullName?.localizedText
        } else {

            if (phone.isNullOrEmpty()) {
                errorMessage.value = AppSession.appContent?.requiredNumber?.localizedText

            } else {

                // Same mobile-number rule as the address step.
                val numberPattern = Pattern.compile("^01[0125][0-9]{8}$")

                if (!numberPattern.matcher(phone).matches()) {
                    errorMessage.value = AppSession.appContent?.invalidPhone?.localizedText

                } else {

                    // Deferring the call puts the view model call after the current UI message
                    // finishes.
                    handler.post {

                        viewModel.checkPhoneNumber(fullName, phone)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddressSignUpBinding.inflate(
            layoutInflater, null, false
        )

        setContentView(binding.root)

        analytics = Firebase.analytics

        viewModelProvider = (application as MyApp).appComponent.viewModelFactory()

        val toolbar = binding.toolbarLay.toolbar

        setupToolbar(toolbar)

        toolbar.setNavigationOnClickListener {
            finish()
        }

        viewModel.loading.observe(
            this
        ) {
            // Both null and false dismiss the dialog.
            if (it == true) loadingDialog.show() else loadingDialog.dismiss()
        }

        viewModel.errorMessage.observe(
            this
        ) { message ->
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }

        // A sign-up logs the sign-up event and closes the screen with RESULT_OK.
        viewModel.signedIn.observe(this, CallbackRouter(23, this))

        // A name and phone number that passed the first step open the address step for them.
        viewModel.phoneChecked.observe(this) { checked ->
            if (checked != null) {
                // The value is cleared before the commit, so the observer then sees null and does
                // nothing. A recreated activity therefore cannot get the same pair again and push
                // a second address step.
                viewModel.phoneChecked.value = null
                supportFragmentManager.commit {
                    replace(R.id.frame, AddressSignupFragment().apply {
                        arguments = bundleOf("name" to checked.first, "phone_number" to checked.second)
                    })
                    // With the back stack entry, Back returns to the first step instead of closing
                    // the screen, while the toolbar arrow always finishes the activity.
                    addToBackStack(null)
                }
            }
        }

        // After recreation, the fragment manager restores the frame itself, and adding here again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .commit {

                    add(
                        R.id.frame,
                        addressFragment
                    )
                }
        }
    }
}
