package app.changepassword

import com.tormevan.instabook.ui.changepassword.ChangePasswordActivity

/**
 * The OK action of the dialog that shows the server's answer after the password was changed: it
 * closes the change-password screen.
 */
class ChangePasswordMessageCallback(private val activity: ChangePasswordActivity) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
