/*
 * Shows one product's detail list and drives the selection flow that follows from it. onCreate
 * binds the layout by hand, restores the product id, category id and notification flag from the
 * intent or the saved state, and asks ProductDetailViewModel to load the product, whose LiveData
 * is observed through a CallbackRouter. Selections open the image selector, the frame colour
 * selector or the size screen, all under request code 1003. A successful result either reopens the
 * frame colour screen or ends this screen, handing the data to the caller or, when opened from a
 * notification, restarting HomeActivity as a new task. While the screen is resumed, a Timer can
 * move the header image carousel on every four seconds.
 */
package com.tormevan.instabook.ui.productdetail

import analytics.AnalyticsProvider
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.ui.base.BaseActivity
import com.tormevan.instabook.ui.framedpictures.SelectFrameColorActivity
import com.tormevan.instabook.ui.framedpictures.SelectSizeActivity
import app.dispatch2.CallbackRouter
import com.tormevan.instabook.ui.home.HomeActivity
import com.tormevan.instabook.ui.imageSelector.ImageSelectActivity
import app.offers.ProductDetailAdapter
import kotlinx.coroutines.launch
import app.binding.AddressSignUpBinding
import productui.OfferSelectionListener
import productui.ProductDetailViewModel
import productui.ProductInfoDialogFragment
import productui.loadProductDetail
import app.session.AppSession
import androidx.viewbinding.ViewBindings
import java.util.Timer
import java.util.TimerTask

class ProductDetailActivity : BaseActivity(), OfferSelectionListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: AddressSignUpBinding

    @JvmField var productId: Int = DEFAULT_VALUE
    @JvmField var categoryId: Int = DEFAULT_VALUE
    /**
     * True when the screen was started with is_notification; it switches both back navigation and
     * the finish after a result to a fresh HomeActivity task.
     */
    var isNotification: Boolean = false

    /**
     * Non-null only between startAutoScroll and the next onPause; keeping this one reference lets
     * a restart cancel the previous timer first.
     */
    private var autoScrollTimer: Timer? = null
    var autoScrollEnabled = false

    lateinit var firebaseAnalytics: FirebaseAnalytics

    private val viewModelLazy: Lazy<ProductDetailViewModel> =
        lazy {
            ViewModelProvider(this, viewModelFactory).get(ProductDetailViewModel::class.java)
        }

    /**
     * Timer callbacks run on the timer's own thread, so each tick is posted here so that views are
     * touched on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // Moves the image carousel of the first visible header item on by one position.
    class AutoScrollTask(private val activity: ProductDetailActivity) : Runnable {
        override fun run() {
            (activity.binding.rvProductDetail as RecyclerView)
                .getChildAt(0)?.let { view ->
                    val holder = (activity.binding.rvProductDetail as RecyclerView)
                        .getChildViewHolder(view)
                    (holder as? ProductDetailAdapter.HeaderViewHolder)?.let {
                        // Only a HeaderViewHolder in the first attached child that has more than
                        // one image scrolls; any other row or a single image does nothing.
                        if (it.imageAdapter.images.size > 1) {
                            // The target is the item after the last fully visible one: with items
                            // 0 to 2 fully visible it scrolls to 3.
                            val position = (it.binding.recyclerView
                                .layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition()
                            // NO_POSITION (-1) means no item is fully visible, and that tick is
                            // skipped.
                            if (position != null && position != RecyclerView.NO_POSITION)
                                it.binding.recyclerView.smoothScrollToPosition(position + 1)
                        }
                    }
                }
        }
    }

    fun startAutoScroll() {
        // Does nothing unless autoScrollEnabled is true, and it defaults to false.
        if (!autoScrollEnabled) return
        // Cancelling the old timer first keeps at most one timer ticking when onResume runs again.
        autoScrollTimer?.cancel()
        autoScrollTimer = null

        autoScrollTimer = Timer().apply {
            // The first tick comes after 4000 ms, then one every 4000 ms at a fixed rate.
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    mainHandler.post(AutoScrollTask(this@ProductDetailActivity))
                }
            }, 4000L, 4000L)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stopped while paused so no scroll is posted to a screen that is not in front; onResume
        // starts a new timer.
        autoScrollTimer?.cancel()
        autoScrollTimer = null
    }


    override fun onResume() {
        super.onResume()
        startAutoScroll()
    }

    override fun onOfferSelected(offerId: Int) {
        openImageSelector(offerId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_product_detail, null, false)
        var id = R.id.backArrow
        val backArrow = ViewBindings.findChildViewById(view, id) as AppCompatImageView?
        if (backArrow != null) {
            id = R.id.btnSelect
            val btnSelect = ViewBindings.findChildViewById(view, id) as MaterialButton?
            if (btnSelect != null) {
                id = R.id.rvProductDetail
                val rvProductDetail = ViewBindings.findChildViewById(view, id) as RecyclerView?
                if (rvProductDetail != null) {
                    binding = AddressSignUpBinding(view as ConstraintLayout, backArrow, btnSelect, rvProductDetail, 3)
                    setContentView(binding.root)

                    firebaseAnalytics = AnalyticsProvider.get()

                    (application as MyApp).appComponent.viewModelFactories()
                        .let {
                            viewModelFactory = it
                        }

                    // A fresh launch reads the extras, with missing ids defaulting to 0, and a
                    // recreation reads what onSaveInstanceState stored.
                    if (savedInstanceState == null) {
                        productId = intent.getIntExtra("product_id", DEFAULT_VALUE)
                        categoryId = intent.getIntExtra("category_id", DEFAULT_VALUE)
                        isNotification = intent.getBooleanExtra("is_notification", false)
                    } else {
                        productId = savedInstanceState.getInt("product_id")
                        categoryId = savedInstanceState.getInt("category_id")
                        isNotification = savedInstanceState.getBoolean("is_notification", false)
                    }

                    (binding.backArrow as AppCompatImageView).setOnClickListener {
                        onBackPressed()
                    }

                    (binding.rvProductDetail as RecyclerView).setHasFixedSize(true)

                    viewModelLazy.value.apply {
                        productDetail.observe(this@ProductDetailActivity, CallbackRouter(21, this@ProductDetailActivity))

                        AppSession.sessionCount = null

                        // The load runs in the view model's scope and starts again on each
                        // onCreate, including after rotation.
                        viewModelScope.launch { loadProductDetail(productId) }
                    }
                    return
                }
            }
        }
        // Reached only when backArrow, btnSelect or rvProductDetail is missing, and id names the
        // one that failed.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * This method and openFrameColorSelector both use 1003, so their results arrive at the same
     * branch of onActivityResult.
     */
    fun openImageSelector(offerId: Int?) {
        val intent = Intent(this@ProductDetailActivity, ImageSelectActivity::class.java)
        intent.putExtra("product_id", productId)
        intent.putExtra("category_id", categoryId)
        intent.putExtra("offer_id", offerId)
        startActivityForResult(
            intent,
            1003
        )
    }

    fun openFrameColorSelector(productName: String?) {
        val intent = Intent(this@ProductDetailActivity, SelectFrameColorActivity::class.java)
        intent.putExtra("product_id", productId)
        intent.putExtra("category_id", categoryId)
        intent.putExtra("product_name", productName)
        startActivityForResult(
            intent,
            1003
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1003 && resultCode == RESULT_OK) {
            // A result asking for a relaunch reopens the frame colour screen only for products
            // whose type contains FRAMED_PICTURES, and this screen stays open then; a relaunch for
            // any other product type falls through to the finishing branch.
            if (data?.getBooleanExtra("relaunch", false) == true && viewModelLazy.value.selectedProduct?.productType?.contains("FRAMED_PICTURES") == true) {
                openFrameColorSelector(viewModelLazy.value.selectedProduct?.localizedName)
            } else {
                // When opened from a notification, the result extras are merged with
                // is_notification set to true into a new HomeActivity task that clears the current
                // one.
                if (isNotification) {
                    val intent = Intent(this@ProductDetailActivity, HomeActivity::class.java)
                    val bundle = Bundle()
                    bundle.putBoolean("is_notification", true)
                    data?.extras?.let {
                        bundle.putAll(it)
                    }
                    intent.putExtras(bundle)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                } else {
                    // Otherwise the data goes back to the caller; when that caller is
                    // ProductActivity, it forwards the data on under 1002.
                    setResult(RESULT_OK, data)
                }
                finish()
            }
        }
    }


    /**
     * Shows the selected product's information text in a dialog under the price_info key; with no
     * selected product or no text, nothing is shown.
     */
    override fun onDismiss() {
        viewModelLazy.value.selectedProduct?.localizedInformationText?.let { text ->
            val dialogFragment = ProductInfoDialogFragment()
            val bundle = Bundle()
            bundle.putString("price_info", text)
            dialogFragment.arguments = bundle
            dialogFragment.show(supportFragmentManager, null)
        }
    }

    override fun onBackPressed() {
        // When opened from a notification, back starts a fresh HomeActivity task in place of
        // returning to the previous screen.
        if (isNotification) {
            val intent = Intent(this@ProductDetailActivity, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("product_id", productId)
        outState.putInt("category_id", categoryId)
        outState.putBoolean("is_notification", isNotification)
    }

    /** The select button of a product without variants: photo selection with the chosen offer. */
    fun openPhotoSelection(offerId: Int?) {
        openImageSelector(offerId)
    }

    /**
     * The select button of a framed picture: the size first, then the frame colour and the
     * photos; the result comes back under 1003 like the other selections.
     */
    fun openPreview(productId: Int) {
        // The parameter productId shadows the field, so the size screen gets the passed id
        // together with the field's categoryId.
        val intent = Intent(this@ProductDetailActivity, SelectSizeActivity::class.java)
        intent.putExtra("product_id", productId)
        intent.putExtra("category_id", categoryId)
        intent.putExtra("product_name", viewModelLazy.value.selectedProduct?.localizedName)
        startActivityForResult(intent, 1003)
    }
}
