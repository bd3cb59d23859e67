package com.tormevan.instabook.ui.orderSucess

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.core.app.ActivityCompat
import app.observer.ViewClickDispatcher
import app.session.AppSession
import com.tormevan.instabook.R
import com.tormevan.instabook.ui.base.BaseActivity

/**
 * Shown once an order is placed. Its button returns to HomeActivity, clearing the screens above it;
 * back does the same, so the placed order is not shown again.
 */
class OrderSuccessActivity : BaseActivity() {

    companion object {
        /**
         * Tag the click dispatcher reads in its order-success case; it carries no value.
         */
        const val DEFAULT_VALUE = 0
    }

    private lateinit var backToHomeButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_success)

        ActivityCompat.requireViewById<TextView>(this, R.id.tvOrderPlaced).text = AppSession.appContent?.orderPlaced?.localizedText
        ActivityCompat.requireViewById<TextView>(this, R.id.tvThankYou).text = AppSession.appContent?.thankyou?.localizedText
        backToHomeButton = ActivityCompat.requireViewById(this, R.id.btnBackToHome)
        backToHomeButton.text = AppSession.appContent?.ok?.localizedText
        backToHomeButton.setOnClickListener(ViewClickDispatcher(18, this))
    }

    override fun onBackPressed() {
        backToHomeButton.performClick()
    }
}
