package com.tormevan.instabook.ui.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import app.binding.ActivitySplashBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.google.firebase.messaging.FirebaseMessaging
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.LanguageItem
import app.dispatch.CallbackDispatcher
import kotlinx.coroutines.launch
import app.observer.ObserverDispatcher
import app.observers.ResultObserver
import app.session.AppPreferences
import app.splash.LaunchDataLoadCoroutine
import app.splash.LoadAppContentCoroutine
import app.splash.LoadDataCoroutine
import app.splash.SplashListener
import app.splash.SplashViewModel
import app.util.isOnline
import app.util.showMessage

class SplashActivity : AppCompatActivity() {


    val handler = Handler(Looper.getMainLooper())
    lateinit var appManager: AppPreferences
    var productId: Int? = null
    var categoryId: Int? = null
    var tokenToRegister: String? = null

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: ActivitySplashBinding
    val viewModel: SplashViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SplashViewModel::class.java]
    }


    /**
     * True only when both intent ids are present and positive and the stored sync flag is set. It
     * reads appManager, so it must not be evaluated before onCreate assigns it.
     */
    val shouldSyncFromIntent: Boolean
        get() = productId != null && productId!! > 0 &&
                categoryId != null && categoryId!! > 0 &&
                appManager.storage.getBoolean("pref_db_sync_key", false)

    /**
     * Online, data is fetched and tokenToRegister is registered. Offline, stored content is used if a sync has
     * happened before. With neither, a message is shown and its positive action posts loadAppData to the
     * main handler.
     */
    fun loadAppData() {
        if (isOnline(this, false)) {
            val loadAppDataCoroutine = LoadDataCoroutine(viewModel, tokenToRegister)
            viewModel.viewModelScope.launch(block = LaunchDataLoadCoroutine(viewModel, loadAppDataCoroutine))
        } else {
            if (appManager.storage.getBoolean("pref_db_sync_key", false)) {
                val ldc = LoadAppContentCoroutine(viewModel)
                viewModel.viewModelScope.launch(block = LaunchDataLoadCoroutine(viewModel, ldc))
            } else {
                // Skips the dialog once the activity is finishing, because a dialog cannot be
                // shown over a closing window.
                if (!isFinishing) {
                    showMessage(
                        this, LanguageItem.getLabel().localizedText, posAction = {
                            handler.post { loadAppData() }
                        })
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout and bind its views
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        val splashLoader = ViewBindings.findChildViewById<ProgressBar>(view, R.id.splashLoader)
        // The binding needs the progress bar, so a layout without it fails here and names the
        // missing id.
        if (splashLoader == null) {
            val resourceName = view.resources.getResourceName(R.id.splashLoader)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = ActivitySplashBinding(view as ConstraintLayout, splashLoader)
        setContentView(binding.root)

        // These must be set before the lazy viewModel is first read below, since the factory is
        // used on first access.
        val appComponent = (application as MyApp).appComponent
        appManager = appComponent.sessionManagerProvider.get()
        viewModelFactory = appComponent.viewModelFactories()

        // Retrieve IDs from Intent extras
        productId = intent.extras?.getString("product_id")?.toInt()
        categoryId = intent.extras?.getString("category_id")?.toInt()

        // Attach ViewModel observers
        viewModel.isLoading.observe(this, SplashListener(this));
        viewModel.errorMessage.observe(this, ObserverDispatcher(18, this))
        viewModel.isReady.observe(this, CallbackDispatcher(14, this))
        viewModel.needsUpdate.observe(this, ResultObserver(19, this))

        // A valid product and category with a prior sync load stored content right away. Otherwise
        // the language-change path or the token fetch decides what happens next.
        if (shouldSyncFromIntent) {
            val ldc = LoadAppContentCoroutine(viewModel)
            viewModel.viewModelScope.launch(block = LaunchDataLoadCoroutine(viewModel, ldc))
        } else {
            // On a language change the token fetch is skipped and tokenToRegister is taken from
            // appManager.fcmToken.
            val languageChange = intent.getBooleanExtra("language_change", false)
            if (languageChange) {
                tokenToRegister = appManager.fcmToken
                loadAppData()
            } else {
                fetchFcmToken()
            }
        }
    }

    /**
     * The task completes asynchronously, and SplashListener receives the result.
     */
    fun fetchFcmToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener( SplashListener(this))
    }

    /** The FCM token received on this start; null on a language change or when the fetch failed. */
    var fcmToken: String? = null

    val appPreferences: AppPreferences
        get() = appManager

    /** Opened from a notification about a product that is already in the synced database. */
    fun isOpenedFromNotification(): Boolean = shouldSyncFromIntent

    companion object {
        const val DEFAULT_ID = 0
    }
}
