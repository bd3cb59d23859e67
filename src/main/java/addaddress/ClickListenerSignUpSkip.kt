package addaddress

import android.view.View
import app.extensions.hideKeyboard

/**
 * Set on the main layout of a form (the login screen passes kind 1): a tap on the empty part of
 * the form hides the soft keyboard. Every kind does the same.
 */
class ClickListenerSignUpSkip(@JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        hideKeyboard(view)
    }
}
