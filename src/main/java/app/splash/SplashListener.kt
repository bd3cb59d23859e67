package app.splash

import android.view.View
import androidx.lifecycle.Observer
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.tormevan.instabook.ui.splash.SplashActivity

/**
 * Splash callbacks: as the observer of isLoading it shows the loader while a load runs; as the
 * listener of the FCM token fetch it keeps the token and starts the data load, with or without a
 * token.
 */
class SplashListener(private val activity: SplashActivity) : Observer<Boolean?>, OnCompleteListener<String> {

    override fun onChanged(value: Boolean?) {
        activity.binding.splashLoader.visibility = if (value == true) View.VISIBLE else View.INVISIBLE
    }

    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            activity.fcmToken = task.result
            activity.tokenToRegister = task.result
        }
        activity.loadAppData()
    }
}
