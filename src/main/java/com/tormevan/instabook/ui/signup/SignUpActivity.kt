/*
 * Hosts the sign-in and sign-up screens: it swaps a login or sign-up fragment into one frame,
 * checks their form input, and hands each attempt to SignUpViewModel as a coroutine object through
 * launchDataLoad. The email and password, Facebook and Google paths all end in the same view
 * model. Its loading, errorMessage and signedIn LiveData drive the loader overlay, the toasts and
 * the final finish with RESULT_OK. Facebook results come back through the callback manager in
 * onActivityResult, Google results under request code 103, and the address sign-up activity under
 * 104. isSignUpMode is set before each launch because onSignedIn reads it to pick the analytics
 * event.
 */
package com.tormevan.instabook.ui.signup

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.auth.FacebookLoginCallback
import app.auth.LoginFragment
import app.auth.RefreshSessionCoroutine
import app.auth.SignUpCoroutine
import app.auth.SignUpFragment
import app.auth.LoginListener
import app.auth.SignUpLoginCoroutine
import app.auth.SignUpViewModel
import app.auth.SocialSignInCoroutine
import app.binding.ActivitySignUpBinding
import app.extensions.hasNetwork
import app.extensions.setupToolbar
import app.extensions.snack
import app.session.AppSession
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.appevents.AppEventsLogger
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.request.SocialMediaSignInRequest
import com.tormevan.instabook.ui.base.BaseActivity
import com.tormevan.instabook.ui.signup_new.AddressSignUpActivity
import java.util.regex.Pattern

/**
 * Acts as the LoginListener of the hosted fragments. The handlers that start a request first call
 * hasNetwork(true) and skip the request when it returns false.
 */
class SignUpActivity : BaseActivity(), LoginListener
{

    companion object
    {
        // Used as the pop enter and pop exit animations of the fragment transactions, where 0
        // means no animation.
        const val DEFAULT_ZERO = 0
    }

    // Assigned in onCreate from the app component. It must be set before the lazy viewModel is
    // first read, or that read throws for an uninitialized property.
    lateinit var viewModelProvider: ViewModelProvider.Factory

    lateinit var binding: ActivitySignUpBinding

    // Lazy, so the provider is only built after onCreate has assigned viewModelProvider. Keyed to
    // this activity, so a recreated activity gets the same view model back.
    val viewModel by lazy {
        ViewModelProvider(this,
            viewModelProvider).get(SignUpViewModel::class.java)
    }

    // Shared by the Facebook registration in onBackToLogin and by onActivityResult, which must
    // pass results to it for FacebookLoginCallback to be called.
    private val callbackManager by lazy {
        CallbackManager.Factory.create()
    }

    private val photosScope = Scope("https://www.googleapis.com/auth/photoslibrary")



    // Asks for id, profile, email and photosScope. The client is built once, on first use in
    // onSignUpSuccess.
    private val googleClient by lazy {

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestId()
                .requestProfile()
                .requestScopes(photosScope)
                .requestEmail()
                .build()
        GoogleSignIn.getClient(this, gso)
    }
    private val loginManager by lazy {
        LoginManager.getInstance()
    }

    @JvmField val dialogHelper = lazy {
        AppEventsLogger.newLogger(this)
    }

    lateinit var analytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        analytics = Firebase.analytics
        // Must come before the observers below, because they are the first reads of viewModel.
        viewModelProvider = (application as MyApp).appComponent.viewModelFactories()


        setupToolbar(binding.toolbarLay.toolbar)
        binding.toolbarLay.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }


        // The overlay is visible only while loading is true; false or null hides it.
        viewModel.loading.observe(this, Observer {
            binding.signupLoader.root.run {
                visibility = when (it) {
                    true -> {
                        View.VISIBLE
                    }
                    else -> {
                        View.GONE
                    }
                }
            }
        })

        viewModel.errorMessage.observe(this, this::onToastMessage)
        // Only a true value finishes the screen; false is ignored.
        viewModel.signedIn.observe(this, Observer {
            if (it) onSignedIn()
        })

        // With an "identifier" extra the login fragment opens first. Otherwise onTermsClicked runs
        // while the frame is still empty, so it shows the sign-up fragment rather than starting
        // the address activity.
        if (intent.getStringExtra("identifier") != null) onPrivacyClicked() else onTermsClicked()
    }


    override fun onTermsClicked() {
        // Sign-up asked for on the sign-in screen goes on as the sign-up with a delivery address.
        if (supportFragmentManager.findFragmentById(R.id.frame) is LoginFragment) {
            startActivityForResult(Intent(this, AddressSignUpActivity::class.java), 104)
            return
        }
        // replace leaves a single fragment in R.id.frame. No addToBackStack call is made, so
        // switching fragments adds no back stack entry.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                android.R.anim.fade_in, android.R.anim.fade_out, DEFAULT_ZERO, DEFAULT_ZERO
            )
            .replace(R.id.frame, SignUpFragment(), null)
            .commit()

        // commit is asynchronous. Posting queues the menu refresh behind the pending transaction,
        // so the options menu reflects the new fragment.
        binding.root.post { invalidateOptionsMenu() }

    }


    override fun onPrivacyClicked() {

        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                android.R.anim.fade_in, android.R.anim.fade_out, DEFAULT_ZERO, DEFAULT_ZERO
            )
            .replace(R.id.frame, LoginFragment(), null)
            .commit()
        binding.root.post { invalidateOptionsMenu() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Runs first for every request code, so Facebook login results reach FacebookLoginCallback
        // before the checks below.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        // The sign-up with address signed the new user in: back to the screen that asked for it.
        if (requestCode == 104 && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
        // Result of the Google sign-in intent
        if (requestCode == 103)
        {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when Google sign-in failed or was cancelled, so
                // the catch covers both cases.
                val account = task.getResult(ApiException::class.java)

                // A Google sign-in is logged as a login, not a sign-up.
                viewModel.isSignUpMode = false
                viewModel.launchDataLoad(SocialSignInCoroutine(viewModel, SocialMediaSignInRequest(account)))

            } catch (e: ApiException) {
                e.printStackTrace()
                Log.d("SignIn", "Google sign in failed with exception ${e.localizedMessage}")
                // The message text comes from app content and is null when that content or entry
                // is missing.
                val signUpFailed = AppSession.getAppContent()?.signUpFailed?.localizedText
                snack(ContextCompat.getColor(this, R.color.colorPrimary), this, signUpFailed)
            }
        }
    }

    override fun onBackToLogin() {
        if (hasNetwork(true)) {

            // Reuse a still active Facebook session, otherwise start the Facebook login
            if (AccessToken.getCurrentAccessToken() != null && AccessToken.isCurrentAccessTokenActive())
            {
                viewModel.isSignUpMode = false
                // An active token skips the Facebook dialog and launches RefreshSessionCoroutine
                // directly.
                viewModel.launchDataLoad(RefreshSessionCoroutine(viewModel))

            }
            else
            {
                loginManager.registerCallback(callbackManager, FacebookLoginCallback(this))
                // The outcome arrives through onActivityResult, then callbackManager, then
                // FacebookLoginCallback.
                loginManager.logInWithReadPermissions(this, listOf("email", "public_profile", "user_photos"))
            }


        }
    }


    override fun onSignIn(mobile: String?, password: String) {
        if (hasNetwork(true)) {
            var isValid = true
            viewModel.run {
                if (mobile.isNullOrEmpty()) {
                    isValid = false
                    errorMessage.value = AppSession.getAppContent()?.requiredEmail?.localizedText
                } else if (mobile.isNotEmpty()) {
                    val PATTERN = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}"

                    val pattern = Pattern.compile(PATTERN)
                    val matcher = pattern.matcher(mobile)
                    if (!matcher.matches()) {
                        isValid = false
                        errorMessage.value =
                            AppSession.getAppContent()?.invalidEmail?.localizedText
                    } else if (password.isEmpty()) {
                        isValid = false
                        errorMessage.value =
                            AppSession.getAppContent()?.requiredPassword?.localizedText
                    } else if (password.length < 6) {
                        isValid = false
                        errorMessage.value =
                            AppSession.getAppContent()?.passwordCharacters?.localizedText
                    }
                }
                // Launches the sign-in only when no check above cleared isValid.
                if (isValid) {
                    viewModel.isSignUpMode = false

                    viewModel.launchDataLoad(SignUpLoginCoroutine(viewModel, mobile, password))
                }
            }


        }
    }

    // Reuses the Google account cached on the device if there is one. Otherwise it starts the
    // Google sign-in intent, whose result is handled under 103 in onActivityResult.
    override fun onSignUpSuccess() {
        if (hasNetwork(true)) {
            val account = GoogleSignIn.getLastSignedInAccount(this)
            if (account != null) {
                viewModel.run {
                    this.isSignUpMode = false


                    launchDataLoad(SocialSignInCoroutine(viewModel, SocialMediaSignInRequest(account)))
                }

            } else {
                val signInIntent = googleClient.signInIntent
                startActivityForResult(signInIntent, 103)
            }
        }
    }

    // Checks run in order: full name, email present, email format, phone present, phone format,
    // password present, length of at least 6. Only the first failure reaches errorMessage.
    override fun onSignUp(fullName: String, mobile: String?, phone: String, password: String) {
        if (hasNetwork(true)) {
            var isValid = true


            viewModel.run {
                if (fullName.isEmpty()) {
                    isValid = false
                    errorMessage.value =
                        AppSession.getAppContent()?.requiredFullName?.localizedText
                } else if (mobile.isNullOrEmpty()) {
                    isValid = false
                    errorMessage.value =
                        AppSession.getAppContent()?.requiredEmail?.localizedText
                } else {
                    val PATTERN = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}"

                    val pattern = Pattern.compile(PATTERN)
                    val matcher = pattern.matcher(mobile)
                    if (!matcher.matches()) {
                        isValid = false
                        errorMessage.value =
                            AppSession.getAppContent()?.invalidEmail?.localizedText
                    } else if (phone.isEmpty()) {
                        isValid = false
                        errorMessage.value =
                            AppSession.getAppContent()?.requiredNumber?.localizedText
                    } else {

                        // Matches exactly 11 digits: "01", then 0, 1, 2 or 5, then eight digits.
                        // For example, "01012345678" passes, while "01312345678" fails on its
                        // third digit.
                        val PHONE_PATTERN = "^01[0125][0-9]{8}\$"
                        val PASSWORD_PATTERN = PHONE_PATTERN


                        val pattern = Pattern.compile(PASSWORD_PATTERN)
                        val matcher = pattern.matcher(phone)
                        if (!matcher.matches()) {
                            isValid = false
                            errorMessage.value =
                                AppSession.getAppContent()?.invalidPhone?.localizedText
                        } else if (password.isEmpty()) {
                            isValid = false
                            errorMessage.value =
                                AppSession.getAppContent()?.requiredPassword?.localizedText
                        } else if (password.length < 6) {
                            isValid = false
                            errorMessage.value =
                                AppSession.getAppContent()?.passwordCharacters?.localizedText
                        }
                    }
                }
            }

            // isValid is only cleared inside the checks, so an untouched true means every check
            // passed.
            if (isValid){
                // true makes onSignedIn log SIGN_UP instead of LOGIN.
                viewModel.isSignUpMode = true
                viewModel.launchDataLoad(SignUpCoroutine(viewModel, fullName, mobile, phone, password))
            }

        }
    }

    /**
     * Shows an error of the sign-in or sign-up; a cleared (null) message shows nothing.
     */
    fun onToastMessage(message: String?) {
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * After a successful sign-in or sign-up: logs it and returns RESULT_OK, which the cart reads
     * to go on with the checkout.
     */
    private fun onSignedIn() {
        // The event is sent with no parameters, only the event name.
        analytics.logEvent(
            if (viewModel.isSignUpMode) FirebaseAnalytics.Event.SIGN_UP else FirebaseAnalytics.Event.LOGIN,
            null
        )
        setResult(RESULT_OK)
        finish()
    }

}
