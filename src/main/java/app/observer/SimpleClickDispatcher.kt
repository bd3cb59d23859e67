package app.observer

import android.view.View
import app.extensions.hideKeyboard

/**
 * Set on the main layout of the sign-up form (kind 2): a tap on the empty part of the form hides
 * the soft keyboard. Every kind does the same.
 */
class SimpleClickDispatcher(@JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        hideKeyboard(view)
    }
}
