package app.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.session.AppSession
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.regions.RegionUtils
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.DeleteObjectsRequest
import com.amazonaws.services.s3.model.ObjectMetadata
import com.amazonaws.services.s3.model.PutObjectRequest
import com.google.android.material.snackbar.Snackbar
import com.tormevan.instabook.R
import com.tormevan.instabook.model.LanguageItem
import com.tormevan.instabook.ui.home.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkUtil
import java.io.File
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Shared helpers for launching work, connectivity checks, messages and dialogs, enabling views,
 * fonts, the app locale and the shared S3 client.
 */
object CoroutineUtils {

    /**
     * The one S3 client of the process. Callers create it once the AWS keys are in AppSession.
     */
    @JvmStatic
    @Volatile
    var s3Client: AmazonS3Client? = null

    /**
     * Launches block in scope. flags is the defaults mask of a generated launch call: bit 1 means
     * the default context, so context is used only when that bit is clear and it is not null.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: suspend CoroutineScope.() -> Unit,
        flags: Int
    ): Job {
        val coroutineContext = if (flags and 1 != 0 || context == null) EmptyCoroutineContext else context
        return scope.launch(coroutineContext, CoroutineStart.DEFAULT, block)
    }

    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun getScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun scopeFor(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /**
     * Returns the context with the app language as its locale (and its layout direction). The
     * language is AppSession.language, or the stored choice before the session has it; with no
     * language chosen the context is returned unchanged. The resources of context are updated too,
     * so a call whose result is not used still applies the locale.
     */
    @JvmStatic
    fun wrapContext(context: Context): Context {
        val language = AppSession.language
            ?: context.getSharedPreferences("pref_name", Context.MODE_PRIVATE)
                .getString("pref_language_key", null)
            ?: return context
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context.createConfigurationContext(configuration)
    }

    /**
     * True when the device has a network connection. When it has none and showMessage is true, the
     * no-connection text is shown in a toast.
     */
    @JvmStatic
    fun isConnected(context: Context, showMessage: Boolean): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val connected = when {
            manager == null -> false
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                capabilities != null &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
            else -> {
                @Suppress("DEPRECATION")
                manager.activeNetworkInfo?.isConnected == true
            }
        }
        if (!connected && showMessage) {
            Toast.makeText(
                context,
                LanguageItem.getNoInternetConnection().localizedText,
                Toast.LENGTH_SHORT
            ).show()
        }
        return connected
    }

    @JvmStatic
    fun checkConnectivity(context: Context, showMessage: Boolean): Boolean =
        isConnected(context, showMessage)

    @JvmStatic
    fun checkAccess(context: Context, showMessage: Boolean): Boolean =
        isConnected(context, showMessage)

    /**
     * Shows message on a background of color: a snackbar over the content of an activity, a toast
     * for any other context. A null message shows an empty one.
     */
    @JvmStatic
    fun showMessage(color: Int, context: Context, message: String?) {
        val content = (context as? Activity)?.findViewById<View>(android.R.id.content)
        if (content != null) {
            val snackbar = Snackbar.make(content, message ?: "", Snackbar.LENGTH_LONG)
            snackbar.view.setBackgroundColor(color)
            snackbar.setTextColor(Color.WHITE)
            snackbar.show()
        } else {
            val toast = Toast.makeText(context, message ?: "", Toast.LENGTH_LONG)
            // Text toasts have no view from API 30 on; there the toast keeps the system colours.
            @Suppress("DEPRECATION")
            toast.view?.background?.setTint(color)
            toast.show()
        }
    }

    @JvmStatic
    fun showSnackbar(color: Int, activity: Activity, message: String?) =
        showMessage(color, activity, message)

    /**
     * Shows message in a dialog with one OK button; action runs when the button is pressed. Nothing
     * is shown while the activity is finishing.
     */
    @JvmStatic
    fun showMessage(activity: Activity, message: String?, action: () -> Unit) {
        if (activity.isFinishing) return
        val okText = AppSession.appContent?.ok?.localizedText
            ?: LanguageItem.getOk().localizedText
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(okText) { dialog, _ ->
                dialog.dismiss()
                action()
            }
            .show()
    }

    @JvmStatic
    fun showAlert(activity: Activity, message: String?, action: () -> Unit) =
        showMessage(activity, message, action)

    @JvmStatic
    fun showAlertDialog(activity: Activity, message: String?, action: () -> Unit) =
        showMessage(activity, message, action)

    @JvmStatic
    fun showMessageDialog(activity: Activity, message: String?, action: () -> Unit) =
        showMessage(activity, message, action)

    /**
     * Shows an API error: a Throwable is turned into its user-facing text, any other value is shown
     * as its text. fallback is shown when that text is empty.
     */
    @JvmStatic
    fun handleAPIError(activity: Activity, error: Any, fallback: String) {
        val text = when (error) {
            is Exception -> NetworkUtil.toErrorMessage(error)
            is Throwable -> error.localizedMessage
            else -> error.toString()
        }
        showMessage(
            ContextCompat.getColor(activity, R.color.colorPrimary),
            activity,
            if (text.isNullOrEmpty()) fallback else text
        )
    }

    /**
     * Enables or disables view and every view inside it.
     */
    @JvmStatic
    fun setViewEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                setViewEnabled(view.getChildAt(index), enabled)
            }
        }
    }

    @JvmStatic
    fun setInteractionEnabled(view: View, enabled: Boolean) = setViewEnabled(view, enabled)

    /**
     * Shows view, or hides it keeping its space.
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Sets the text colour from a colour string such as "#FFFFFF"; a null, empty or unparseable
     * string leaves the colour unchanged.
     */
    @JvmStatic
    fun applyTextColor(textView: TextView, color: String?) {
        if (color.isNullOrEmpty()) return
        try {
            textView.setTextColor(Color.parseColor(color))
        } catch (e: IllegalArgumentException) {
            Log.w("CoroutineUtils", "Unknown text colour $color")
        }
    }

    private val typefaces = HashMap<String, Typeface?>()

    /**
     * The typeface named fontName, such as "Avenir-Black": res/font/avenir_black, else
     * assets/fonts/Avenir-Black.ttf or .otf; null when the app has no such font.
     */
    @JvmStatic
    fun typefaceFor(context: Context, fontName: String): Typeface? = synchronized(typefaces) {
        typefaces.getOrPut(fontName) {
            val resourceName = fontName.lowercase(Locale.ROOT).replace('-', '_').replace(' ', '_')
            val id = context.resources.getIdentifier(resourceName, "font", context.packageName)
            var typeface: Typeface? = null
            if (id != 0) {
                typeface = try {
                    ResourcesCompat.getFont(context, id)
                } catch (e: Exception) {
                    null
                }
            }
            for (extension in listOf("ttf", "otf")) {
                if (typeface != null) break
                typeface = try {
                    Typeface.createFromAsset(context.assets, "fonts/$fontName.$extension")
                } catch (e: RuntimeException) {
                    null
                }
            }
            typeface
        }
    }

    /**
     * Sets the typeface named fontName on textView; an unknown font leaves the typeface unchanged.
     */
    @JvmStatic
    fun setFont(textView: TextView, fontName: String?) {
        if (fontName.isNullOrEmpty()) return
        typefaceFor(textView.context, fontName)?.let { textView.typeface = it }
    }

    /**
     * Sets toolbar as the action bar of activity with the back arrow and without the default title
     * (the screens show their title in their own text view).
     */
    @JvmStatic
    fun setupToolbar(activity: AppCompatActivity, toolbar: Toolbar) {
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }
    }

    /**
     * The second click action of the home screen: opens the cart.
     */
    @JvmStatic
    fun onActivityClick(activity: HomeActivity) {
        activity.openCart()
    }

    /**
     * The shared client, created from the session's AWS keys (access key, secret key, region) when
     * it does not exist yet; null while the keys are unknown.
     */
    private fun client(): AmazonS3Client? {
        s3Client?.let { return it }
        val accessKey = AppSession.awsAccessKey
        val secretKey = AppSession.awsSecretKey
        if (accessKey == null || secretKey == null) return null
        return synchronized(this) {
            s3Client ?: withRemoteEndpoint(AmazonS3Client(
                BasicAWSCredentials(accessKey, secretKey),
                RegionUtils.getRegion(AppSession.awsRegion)
            )).also { s3Client = it }
        }
    }

    /**
     * Uploads file to the session's bucket under keyName with metadata, on the IO dispatcher.
     * Throws when the upload fails or no S3 client can be made.
     */
    @JvmStatic
    suspend fun uploadFile(keyName: String, metadata: ObjectMetadata, file: File) {
        withContext(Dispatchers.IO) {
            val client = client() ?: throw IllegalStateException("No AWS credentials for the upload")
            client.putObject(
                PutObjectRequest(AppSession.awsBucket, keyName, file).withMetadata(metadata)
            )
        }
    }

    /**
     * Clears what is left of earlier uploads of one cart: deletes the objects under prefix in the
     * session's bucket that are not at paths (the cart's thumbnail and its current images, which
     * the order needs). Blocks; call it off the main thread. Throws when the listing or delete fails.
     */
    @JvmStatic
    fun deleteCartImages(prefix: String, paths: Iterable<String?>) {
        val client = client() ?: throw IllegalStateException("No AWS credentials to delete $prefix")
        val kept = paths.filterNotNull().toSet()
        val stale = client.listObjects(AppSession.awsBucket, prefix).objectSummaries
            .map { it.key }.filter { it !in kept }
        if (stale.isEmpty()) return
        client.deleteObjects(
            DeleteObjectsRequest(AppSession.awsBucket).withKeys(*stale.toTypedArray())
        )
    }
}
