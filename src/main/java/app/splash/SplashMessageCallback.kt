package app.splash

import com.tormevan.instabook.ui.splash.SplashActivity

/**
 * The action of the splash error message: tries the load again.
 */
class SplashMessageCallback(private val activity: SplashActivity) : () -> Unit {

    override fun invoke() {
        activity.loadAppData()
    }
}
