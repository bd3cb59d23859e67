package app.splash

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.tormevan.instabook.ui.splash.SplashActivity

/**
 * The action of the update dialog: opens the app's store page so the user can update, then
 * closes the splash, since an outdated app does not go on.
 */
class SplashDialogListener(private val activity: SplashActivity) : () -> Unit {

    override fun invoke() {
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
        activity.finish()
    }
}
