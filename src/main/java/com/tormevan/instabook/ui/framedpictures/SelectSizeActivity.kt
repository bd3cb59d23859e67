/*
 * Collects the frame size for a framed picture. The product id, category id and name come from the
 * saved state when there is one, otherwise from the intent. The chosen size comes from the saved
 * state only, so a fresh screen starts on the first size. onSaveInstanceState writes back the same
 * keys. The two size cards, the back arrow and Next go to shared listener classes, each built with
 * this activity and a kind number. frameSize is the read-only view of selectedSize.
 */
package com.tormevan.instabook.ui.framedpictures

import addaddress.ClickDispatcher
import analytics.AnalyticsProvider
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.binding.SelectSizeBinding
import app.observer.ViewClickDispatcher
import app.session.AppSession
import app.support.ClickHandler
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.tormevan.instabook.R
import com.tormevan.instabook.ui.account.AccountClickListener
import com.tormevan.instabook.ui.base.BaseActivity

/**
 * First step of a framed picture: the frame size, "13 x 18 cm" or "20 x 30 cm". Next opens
 * SelectFrameColorActivity with the product extras and frame_size, forwarding its result to this
 * screen's caller.
 */
class SelectSizeActivity : BaseActivity() {

    companion object {
        /**
         * Stored when product_id or category_id is missing.
         */
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: SelectSizeBinding
    lateinit var firebaseAnalytics: FirebaseAnalytics

    var productId: Int = DEFAULT_VALUE
    var categoryId: Int = DEFAULT_VALUE
    var productName: String? = null

    /** The chosen size, exactly as shown; the first card starts selected. */
    @JvmField
    var selectedSize: String = "13 x 18 cm"

    /**
     * The read-only view of the chosen size, for code outside this screen.
     */
    val frameSize: String
        get() = selectedSize

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectSizeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        firebaseAnalytics = AnalyticsProvider.get()

        val extras = savedInstanceState ?: intent.extras
        productId = extras?.getInt("product_id", DEFAULT_VALUE) ?: DEFAULT_VALUE
        categoryId = extras?.getInt("category_id", DEFAULT_VALUE) ?: DEFAULT_VALUE
        productName = extras?.getString("product_name")
        // The intent never carries a size, so only a recreated screen can start on the second one.
        selectedSize = savedInstanceState?.getString("selected_size") ?: selectedSize

        val content = AppSession.appContent
        findViewById<TextView>(R.id.tvTitle)?.text = content?.chooseFrameSize?.localizedText
        // These labels are fixed and not localized. The check below compares selectedSize to "20 x
        // 30 cm", so changing this text means changing that check too.
        findViewById<TextView>(R.id.tvFirstSize)?.text = "13 x 18 cm"
        findViewById<TextView>(R.id.tvSecondSize)?.text = "20 x 30 cm"
        findViewById<View>(R.id.backArrow)?.setOnClickListener(ClickDispatcher(4, this))

        // The first card stands for 13 x 18 cm and the second for 20 x 30 cm.
        binding.firstCard.setOnClickListener(AccountClickListener(4, this))
        binding.secondCard.setOnClickListener(ViewClickDispatcher(6, this))
        // Shows the starting choice the same way a click on it would.
        if (selectedSize == "20 x 30 cm") binding.secondCard.performClick() else binding.firstCard.performClick()

        // The button is looked up by id and may be null, in which case its text and click are
        // skipped.
        val next = findViewById<MaterialButton>(R.id.btnNext)
        next?.text = content?.next?.localizedText
        next?.setOnClickListener(ClickHandler(4, this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the same keys that onCreate reads, so a recreated screen keeps the product and
        // the size.
        super.onSaveInstanceState(outState)
        outState.putInt("product_id", productId)
        outState.putInt("category_id", categoryId)
        outState.putString("product_name", productName)
        outState.putString("selected_size", selectedSize)
    }
}
