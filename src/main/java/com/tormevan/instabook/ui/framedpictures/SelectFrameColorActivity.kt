/*
 * Collects the frame colour for a framed picture. The product id, category id, product name and
 * frame size come from the saved state when there is one, otherwise from the intent extras. The
 * chosen colour comes from the saved state only. onSaveInstanceState writes back the same keys, so
 * a recreated screen resumes the same product and choice. The black and wood rows are the divider
 * and separator views of DetailBinding. Their clicks, the back arrow and Next go to shared
 * listener classes, each built with this activity and a kind number. frameColor is the read-only
 * view of selectedColor.
 */
package com.tormevan.instabook.ui.framedpictures

import addaddress.ClickDispatcher
import analytics.AnalyticsProvider
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DetailBinding
import app.observer.ViewClickDispatcher
import app.session.AppSession
import app.support.ClickHandler
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.tormevan.instabook.R
import com.tormevan.instabook.ui.account.AccountClickListener
import com.tormevan.instabook.ui.base.BaseActivity

/**
 * Frame colour of a framed picture, black or wood. Next opens ImageSelectActivity with the product
 * extras and frame_color, forwarding its result to this screen's caller. Also opened directly to
 * add more frames of a product already chosen.
 */
class SelectFrameColorActivity : BaseActivity() {

    companion object {
        /**
         * Stored when product_id or category_id is missing.
         */
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: DetailBinding
    lateinit var firebaseAnalytics: FirebaseAnalytics

    var productId: Int = DEFAULT_VALUE
    var categoryId: Int = DEFAULT_VALUE
    var productName: String? = null

    /** The size chosen on the previous screen; null when this screen was opened directly. */
    var frameSize: String? = null

    /** "black" or "wood"; black starts selected. */
    @JvmField
    var selectedColor: String = "black"

    /**
     * The read-only view of the colour, for code outside this screen.
     */
    val frameColor: String
        get() = selectedColor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated by hand and wrapped in the shared DetailBinding. The views are
        // passed in constructor order, with null for the one slot this screen does not fill.
        val view = layoutInflater.inflate(R.layout.activity_select_frame_color, null, false)
        binding = DetailBinding(
            view as ConstraintLayout,
            view.findViewById<MaterialButton>(R.id.btnAction),
            view.findViewById<View>(R.id.dividerView),
            view.findViewById<ImageView>(R.id.imgPhoto),
            view.findViewById<View>(R.id.separatorView),
            null,
            view.findViewById<TextView>(R.id.tvIxritraName),
            view.findViewById<TextView>(R.id.tvIxritraType),
            view.findViewById<TextView>(R.id.tvPrice)
        )
        setContentView(view)
        firebaseAnalytics = AnalyticsProvider.get()

        // Saved state comes before the intent because it holds the same keys, written by
        // onSaveInstanceState.
        val extras = savedInstanceState ?: intent.extras
        productId = extras?.getInt("product_id", DEFAULT_VALUE) ?: DEFAULT_VALUE
        categoryId = extras?.getInt("category_id", DEFAULT_VALUE) ?: DEFAULT_VALUE
        productName = extras?.getString("product_name")
        frameSize = extras?.getString("frame_size")
        // The intent never carries a colour, so a fresh screen keeps the default black.
        selectedColor = savedInstanceState?.getString("selected_color") ?: selectedColor

        val content = AppSession.appContent
        view.findViewById<TextView>(R.id.tvTitle)?.text = content?.chooseFrameColor?.localizedText
        // For example, a name "Framed print" with size "20 x 30 cm" gives "Framed print 20 x 30
        // cm". When opened directly, with no size, only the name shows.
        binding.tvPrice.text = listOfNotNull(productName, frameSize).joinToString(" ")
        binding.tvIxritraName.text = content?.black?.localizedText
        binding.tvIxritraType.text = content?.wood?.localizedText
        view.findViewById<View>(R.id.backArrow)?.setOnClickListener(ClickDispatcher(3, this))

        // The divider is the black row and the separator the wood row, matching the labels set
        // above.
        binding.divider.setOnClickListener(AccountClickListener(3, this))
        binding.separator.setOnClickListener(ViewClickDispatcher(5, this))
        // Shows the starting choice the same way a click on it would.
        if (selectedColor == "wood") binding.separator.performClick() else binding.divider.performClick()

        binding.btnAction.text = content?.next?.localizedText
        binding.btnAction.setOnClickListener(ClickHandler(3, this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The keys must match those read in onCreate; a renamed key would lose that value on
        // recreation.
        super.onSaveInstanceState(outState)
        outState.putInt("product_id", productId)
        outState.putInt("category_id", categoryId)
        outState.putString("product_name", productName)
        outState.putString("frame_size", frameSize)
        outState.putString("selected_color", selectedColor)
    }
}
