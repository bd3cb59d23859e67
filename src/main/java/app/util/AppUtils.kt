package app.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * The shop's help page, on the same site as the privacy and terms pages.
 */
const val HELP_URL = "https://shop.example/help.html"

/**
 * Shows message in a dialog with one OK button; posAction runs when it is pressed.
 */
fun showMessage(activity: Activity, message: String?, posAction: () -> Unit) =
    CoroutineUtils.showMessage(activity, message, posAction)

/**
 * The check in front of the account actions (sign in, sign out, social accounts, delivery
 * addresses), all of which need the server: true when the device is online. Offline, with
 * showMessage, the no-connection text is shown.
 */
fun isLoggedIn(context: Context, showMessage: Boolean): Boolean =
    CoroutineUtils.isConnected(context, showMessage)

/**
 * True when the device is online. Offline, with showMessage, the no-connection text is shown.
 */
fun isOnline(context: Context, showMessage: Boolean): Boolean =
    CoroutineUtils.isConnected(context, showMessage)

/**
 * Opens the help page in the browser.
 */
fun openHelp(context: Context) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(HELP_URL))
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

/**
 * True when text equals other, ignoring case.
 */
fun matchesText(text: String, other: String): Boolean = text.equals(other, ignoreCase = true)

/**
 * Adds every element of source to target.
 */
fun <T> addAllInto(source: Iterable<T>, target: MutableCollection<in T>) {
    target.addAll(source)
}

/**
 * The coroutine scope of owner's lifecycle (an activity's or a fragment's).
 */
fun activityScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
