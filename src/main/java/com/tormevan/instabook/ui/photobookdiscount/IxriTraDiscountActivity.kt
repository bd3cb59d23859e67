package com.tormevan.instabook.ui.photobookdiscount

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.core.app.ActivityCompat
import addaddress.ClickDispatcher
import app.ixritra.DispatchClickListener
import app.session.AppSession
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.ui.base.BaseActivity

/**
 * The first-time discount offer on photobooks (IXRITRA). Taking it makes the photobooks added to
 * the cart within the offer time get the first-time discount; declining it clears the eligibility.
 * Closing leaves both as they are.
 */
class IxriTraDiscountActivity : BaseActivity() {

    companion object {
        /**
         * How long a taken offer lasts.
         */
        const val OFFER_DURATION_MILLIS = 24L * 60 * 60 * 1000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photobook_discount)

        val appManager = (application as MyApp).appComponent.sessionManager()
        val content = AppSession.appContent

        ActivityCompat.requireViewById<TextView>(this, R.id.tvDiscountTitle).text = content?.limitedTimeOffer?.localizedText
        ActivityCompat.requireViewById<TextView>(this, R.id.tvDiscountText).text = content?.firstOrderDiscount?.localizedText

        ActivityCompat.requireViewById<Button>(this, R.id.btnCloseDiscount).setOnClickListener(ClickDispatcher(13, this))

        val getDiscountButton = ActivityCompat.requireViewById<Button>(this, R.id.btnGetDiscount)
        getDiscountButton.text = content?.getDiscount?.localizedText
        getDiscountButton.setOnClickListener {
            appManager.storage.putBoolean("pref_discount_key", true)
            appManager.storage.putLong("pref_discount_time", System.currentTimeMillis() + OFFER_DURATION_MILLIS)
            finish()
        }

        val noThanksButton = ActivityCompat.requireViewById<Button>(this, R.id.btnNoThanks)
        noThanksButton.text = content?.noThanks?.localizedText
        noThanksButton.setOnClickListener(DispatchClickListener(3, appManager, this))
    }
}
