@file:JvmName("ExtensionsKt")

package app.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.util.CoroutineUtils

/**
 * Sets toolbar as this activity's action bar with the back arrow and without the default title.
 */
fun AppCompatActivity.setupToolbar(toolbar: Toolbar) = CoroutineUtils.setupToolbar(this, toolbar)

@JvmName("setupToolbarOf")
fun setupToolbar(activity: AppCompatActivity, toolbar: Toolbar) =
    CoroutineUtils.setupToolbar(activity, toolbar)

fun setupActionBar(activity: AppCompatActivity, toolbar: Toolbar) =
    CoroutineUtils.setupToolbar(activity, toolbar)

fun AppCompatActivity.setupForActivity(toolbar: Toolbar) = CoroutineUtils.setupToolbar(this, toolbar)

/**
 * True when the device is online. Offline, with showMessage, the no-connection text is shown.
 */
fun Context.hasNetwork(showMessage: Boolean): Boolean = CoroutineUtils.isConnected(this, showMessage)

/**
 * Hides the soft keyboard that view's window has open.
 */
fun hideKeyboard(view: View) {
    val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    manager?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Shows message in a toast tinted with color where the platform still draws the toast's view.
 */
fun showToast(color: Int, context: Context, message: String?) {
    val toast = Toast.makeText(context, message ?: "", Toast.LENGTH_LONG)
    @Suppress("DEPRECATION")
    toast.view?.background?.setTint(color)
    toast.show()
}

fun showToast(context: Context, message: String?, color: Int) = showToast(color, context, message)

/**
 * Shows message in a snackbar with a background of color.
 */
fun snack(color: Int, activity: Activity, message: String?) =
    CoroutineUtils.showMessage(color, activity, message)

fun showColoredMessage(color: Int, activity: Activity, message: String?) =
    CoroutineUtils.showMessage(color, activity, message)

/**
 * Enables or disables this view and every view inside it.
 */
fun View.setViewEnabled(enabled: Boolean) = CoroutineUtils.setViewEnabled(this, enabled)

fun View.setViewsEnabled(enabled: Boolean) = CoroutineUtils.setViewEnabled(this, enabled)

fun setInteractive(view: View, enabled: Boolean) = CoroutineUtils.setViewEnabled(view, enabled)

/**
 * Sets the typeface named fontName (such as "Avenir-Black"); null or an unknown font leaves the
 * typeface unchanged.
 */
fun TextView.applyFont(fontName: String?) = CoroutineUtils.setFont(this, fontName)
