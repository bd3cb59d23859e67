/*
 * Sets up the process when the app starts. It starts Firebase and the Facebook SDK and builds the
 * AppComponent, then fills AppSession with the device ID, screen size in pixels, app version and
 * saved language. It also sets up EmojiCompat with a downloadable font and creates the
 * notification channel. The application registers itself for activity lifecycle callbacks, so any
 * activity other than SplashActivity that is created while AppSession.appContent is null sends the
 * user back to the splash screen in a fresh task.
 */
package com.tormevan.instabook.app

import app.util.CoroutineUtils
import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.FirebaseApp
import com.tormevan.instabook.R
import com.tormevan.instabook.ui.splash.SplashActivity
import app.di.LocalModule
import app.di.AppModule
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.core.provider.FontRequest
import app.injection.AppComponent
import app.session.AppSession

class MyApp : Application(), Application.ActivityLifecycleCallbacks {

    override fun onCreate() {
        super.onCreate()
        // The build merges no google-services config or library init providers: the default
        // FirebaseApp comes from the google_app_id resources, the Facebook SDK from its manifest
        // meta-data. Both calls leave an already started SDK as it is.
        FirebaseApp.initializeApp(this)
        if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(this)
        // The Graph API host is graph.<domain>: the setting app.facebook.domain, or Facebook's own.
        System.getProperty("app.facebook.domain")?.let { FacebookSdk.setFacebookDomain(it) }
        // The component must be assigned before the language lookup further down reads it. Reading
        // the lateinit property before onCreate reaches this line throws
        // UninitializedPropertyAccessException.
        appComponent = AppComponent(LocalModule(), AppModule(), this)
        // From here on, onActivityCreated below runs for every activity the process creates.
        registerActivityLifecycleCallbacks(this)

        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // ANDROID_ID comes from Settings.Secure, and getString returns null if the setting is
        // absent.
        AppSession.deviceId = Settings.Secure.getString(
            contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // On API 30 and above, the size is the bounds of the current window metrics, in pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = windowManager.currentWindowMetrics.bounds
            AppSession.screenWidth = bounds.width()
            AppSession.screenHeight = bounds.height()
        } else {
            // Below API 30, getRealMetrics gives the full display size. If there is no default
            // display, the system Resources metrics are used instead.
            var displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay?.let {
                it.getRealMetrics(displayMetrics)
            } ?: run {
                displayMetrics = Resources.getSystem().displayMetrics
            }
            AppSession.screenWidth = displayMetrics.widthPixels
            AppSession.screenHeight = displayMetrics.heightPixels
        }

        // app version stuff
        try {
            // If the package lookup fails, the failure is sent to Crashlytics and appVersion keeps
            // its previous value.
            val pInfo: PackageInfo = this.packageManager.getPackageInfo(packageName, 0)
            AppSession.appVersion = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        // This uses the application context and app ID held by the Facebook SDK, so it must run
        // after the sdkInitialize call above.
        AppEventsLogger.activateApp(
            FacebookSdk.getApplicationContext() as Application,
            FacebookSdk.getApplicationId()
        )
        // set language into session
        AppSession.language =
            appComponent.sessionManager().preferences.getString("pref_language_key", null)

        // Asks the Google Play services font provider for the emoji font. The certificate array is
        // what the provider's signature is checked against. EmojiCompat.init returns at once and
        // the font loads in the background.
        val config = FontRequest("com.google.android.gms.fonts", "com.google.android.gms", "Noto Color Emoji Compat", R.array.com_google_android_gms_fonts_certs)
        val builder = FontRequestEmojiCompatConfig(this, config)
        builder.setReplaceAll(true)
        builder.setUseEmojiAsDefaultStyle(true)
        builder.setUseEmojiAsDefaultStyle(true, null)
        EmojiCompat.init(builder)

        // create notification channel on Android O and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel ID is the app_name string, and MyFirebaseMessagingService builds its
            // notifications with that same string, so both must change together. IMPORTANCE_HIGH
            // lets notifications pop up on screen. Once a channel exists, the app cannot raise or
            // lower its importance again.
            val notificationChannel = NotificationChannel(
                applicationContext.getString(R.string.app_name),
                "Notification",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    /**
     * This runs from inside the new activity's onCreate. FLAG_ACTIVITY_NEW_TASK is required
     * because startActivity is called on the application context. CLEAR_TASK drops the activities
     * already in that task. finish only schedules the close, so the activity's own onCreate still
     * runs to its end.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // without loaded app content, start over from the splash screen
        if (activity !is SplashActivity) {
            if (AppSession.appContent == null) {

                val intent = Intent(activity, SplashActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                activity.finish()
            }
        }

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun attachBaseContext(base: Context?) {
        // A null base context is passed on as null; any other context goes through
        // CoroutineUtils.wrapContext first.
        super.attachBaseContext(base?.let { CoroutineUtils.wrapContext(it) })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        CoroutineUtils.wrapContext(this)
    }

    /**
     * Set once in onCreate. Java callers reach it through the property getter getAppComponent. The
     * Kotlin function below is compiled as appComponentOf so the two JVM names do not clash.
     */
    lateinit var appComponent: AppComponent

    /** The component, for callers that ask for it as getAppComponent(). */
    @JvmName("appComponentOf")
    fun getAppComponent(): AppComponent = appComponent
}
