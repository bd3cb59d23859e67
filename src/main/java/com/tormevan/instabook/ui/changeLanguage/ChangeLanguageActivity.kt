package com.tormevan.instabook.ui.changeLanguage

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.binding.LayoutToolbarBinding
import app.extensions.setupToolbar
import app.session.AppPreferences
import app.session.AppSession
import com.google.android.material.button.MaterialButton
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.ui.base.BaseActivity
import com.tormevan.instabook.ui.cart.CartActionClickListener

/**
 * Started from the account screen for a result. Choosing English or Arabic stores the language
 * and returns RESULT_OK, on which the account screen restarts the app from the splash screen with
 * "language_change" so every screen is built again in the new language. Back returns without a
 * change.
 */
class ChangeLanguageActivity : BaseActivity() {

    lateinit var toolbarLay: LayoutToolbarBinding

    lateinit var appManager: AppPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_language)
        appManager = (application as MyApp).appComponent.sessionManager()

        toolbarLay = LayoutToolbarBinding.bind(findViewById<View>(R.id.toolbarLay)!!)
        setupToolbar(toolbarLay.toolbar)
        toolbarLay.toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbarLay.title.text = AppSession.appContent?.changeLanguage?.localizedText

        // English: CartActionClickListener kind 1 stores "en", sets RESULT_OK and finishes.
        findViewById<MaterialButton>(R.id.btnEnglish)!!.setOnClickListener(CartActionClickListener(1, appManager, this))
        findViewById<MaterialButton>(R.id.btnArabic)!!.setOnClickListener {
            appManager.setLanguage("ar")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        const val STATIC_INIT = 0
    }
}
