package addaddress

import android.app.Activity

/**
 * The action of the dialog shown when the delivery areas could not be loaded: without them no
 * address can be entered, so the screen closes.
 */
class AreaNotFoundAction(private val activity: Activity) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
