/*
 * Builds the change-password form from the shared EditFormBinding layout and hands all work to
 * ChangePasswordViewModel through listener and observer objects. onCreate must fetch the
 * view-model factory from the app component before the lazy viewModel is first read, which happens
 * when the observers are registered.
 */
package com.tormevan.instabook.ui.changepassword

import addaddress.ClickDispatcher
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.binding.EditFormBinding
import app.changepassword.ChangePasswordViewModel
import app.dispatch2.CallbackRouter
import app.extensions.setupToolbar
import app.observer.ObserverDispatcher
import app.observer.ViewClickDispatcher
import app.observers.ResultObserver
import app.session.AppSession
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.ui.base.BaseActivity

/**
 * Changes the signed-in user's password: the current password, the new one and its confirmation.
 * Save (ViewClickDispatcher 3) checks them and sends the change; the loader, the error messages and
 * the server's answer (a dialog whose OK closes the screen) are shown by the observers below.
 */
class ChangePasswordActivity : BaseActivity() {

    lateinit var viewModelProvider: ViewModelProvider.Factory

    lateinit var changePasswordBinding: EditFormBinding

    val viewModel: ChangePasswordViewModel by lazy {
        ViewModelProvider(this, viewModelProvider).get(ChangePasswordViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changePasswordBinding = EditFormBinding.inflate(layoutInflater)
        setContentView(changePasswordBinding.root)
        // Must stay before the observer lines below: reading viewModel earlier would hit the
        // unassigned lateinit factory and throw.
        viewModelProvider = (application as MyApp).appComponent.viewModelFactories()

        val toolbarLay = changePasswordBinding.toolbarLay
        setupToolbar(toolbarLay.toolbar)
        toolbarLay.toolbar.setNavigationOnClickListener(ClickDispatcher(1, this))
        // When no app content is loaded, every label and hint below is set to null.
        val content = AppSession.appContent
        toolbarLay.title.text = content?.changePassword?.localizedText
        // The layout's title, description and date fields are reused for the old, new and
        // confirmed passwords.
        changePasswordBinding.titleLayout.hint = content?.oldPassword?.localizedText
        changePasswordBinding.descriptionLayout.hint = content?.newPassword?.localizedText
        changePasswordBinding.dateLayout.hint = content?.confirmPassword?.localizedText
        changePasswordBinding.saveButton.text = content?.changePassword?.localizedText

        changePasswordBinding.saveButton.setOnClickListener(ViewClickDispatcher(3, this))
        // Observed with this activity as lifecycle owner, so updates arrive only while it is
        // started and stop when it is destroyed.
        viewModel.loadingLiveData.observe(this, ResultObserver(7, this))
        viewModel.errorLiveData.observe(this, CallbackRouter(11, this))
        viewModel.successLiveData.observe(this, ObserverDispatcher(6, this))
    }

    companion object {
        const val DEFAULT_INT = 0
        const val DEFAULT_VALUE = 0
    }
}
