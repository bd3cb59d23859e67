package com.tormevan.instabook.ui.forgotpassword

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.binding.LayoutToolbarBinding
import app.extensions.setupToolbar
import app.session.AppSession
import app.util.openHelp
import com.google.android.material.button.MaterialButton
import com.tormevan.instabook.R
import com.tormevan.instabook.ui.base.BaseActivity

/**
 * Opened from "forgot password" on the login screen. The shop API has no password reset, so the
 * screen sends the user to the shop's help and support page; back closes it.
 */
class ForgotPasswordActivity : BaseActivity() {

    lateinit var toolbarLay: LayoutToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)
        toolbarLay = LayoutToolbarBinding.bind(findViewById<View>(R.id.toolbarLay)!!)
        setupToolbar(toolbarLay.toolbar)
        toolbarLay.toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbarLay.title.text = AppSession.appContent?.forgotPassword?.localizedText

        findViewById<TextView>(R.id.tvForgotPasswordMessage)!!.text =
            AppSession.appContent?.helpAndSupport?.localizedText
        val contactUs = findViewById<MaterialButton>(R.id.btnContactUs)!!
        contactUs.text = AppSession.appContent?.contactUs?.localizedText
        contactUs.setOnClickListener { openHelp(this) }
    }
}
