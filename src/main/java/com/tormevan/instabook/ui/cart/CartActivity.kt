/*
 * Shows the cart's items, delivery charge and total price, and hands the user off to sign-up,
 * upload, address or order screens at checkout. onCreate fills the localized labels, binds the
 * list adapter and registers observers on the view model's LiveData, which drive every later
 * screen update and screen launch. Each cart emission resubmits the list with per-item variants
 * and, for a signed-in user, fetches the delivery address. The address result sets the delivery
 * charge and then starts observing the total price. Screens launched for a result report back
 * through onActivityResult, which can chain into a further image-selection screen or close the
 * cart.
 */
package com.tormevan.instabook.ui.cart

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.Address
import com.tormevan.instabook.model.CartModel
import com.tormevan.instabook.ui.base.BaseActivity
import com.tormevan.instabook.ui.home.HomeActivity
import com.tormevan.instabook.ui.framedpictures.SelectFrameColorActivity
import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity
import com.tormevan.instabook.ui.signup.SignUpActivity
import app.binding.ActivityCartBinding
import app.session.AppSession
import app.extensions.setupToolbar
import app.util.CoroutineUtils
import com.tormevan.instabook.ui.addDeliveryAddress.AddDeliveryAddressActivity
import com.tormevan.instabook.ui.order.PlaceOrderActivity
import com.tormevan.instabook.ui.upload.UploadActivity
import kotlinx.coroutines.runBlocking
import java.text.DecimalFormat
import java.util.Locale

class CartActivity : BaseActivity(), CartListener {

    private lateinit var binding: ActivityCartBinding

    /**
     * Must be assigned before cartVieModel is first read, because the lazy initializer below uses
     * it; onCreate assigns it before any observer is registered.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory

    val cartVieModel: CartViewModel by lazy {
        ViewModelProvider(this, viewModelProvider)[CartViewModel::class.java]
    }

    /**
     * Holds the size of the latest cart emission, so the delete dialog can tell when it is
     * removing the last item.
     */
    private var cartItemCount: Int = 0

    /**
     * Drops a trailing zero and keeps one decimal, e.g. 25.0 becomes "25" and 12.34 becomes
     * "12.3"; the adapter shares the same formatter.
     */
    private val decimalFormat: DecimalFormat = DecimalFormat("0.#")

    private var totalPrice: Double = 0.0

    /**
     * Runs on the main looper so the delayed total-price reload can touch views.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private lateinit var cartAdapter: CartAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCartBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Comes before the view model is first touched, since the lazy view model reads this
        // factory.
        viewModelProvider = (application as MyApp).appComponent.viewModelFactories()

        firebaseAnalytics = Firebase.analytics

        // Every label comes from the session's localized content; if that content or an entry is
        // null, the label is set to null and shows empty.
        binding.toolbarLay.title.text = AppSession.appContent?.cart?.localizedText
        binding.btnAddProduct.text = AppSession.appContent?.addProduct?.localizedText
        binding.btnCheckOut.text = AppSession.appContent?.checkout?.localizedText
        binding.tvTotalPriceTitle.text = AppSession.appContent?.totalPrice?.localizedText
        binding.tvDeletePics.text = AppSession.appContent?.deletePicsAutomatically?.localizedText
        binding.tvDeliveryPriceTitle.text = AppSession.appContent?.deliveryCharge?.localizedText
        binding.tvGuarantee.text = AppSession.appContent?.moneyBackGuarantee?.localizedText

        setupToolbar(binding.toolbarLay.toolbar)

        binding.rvCart.setHasFixedSize(true)

        // The activity is passed as the CartListener, so row actions call back into
        // onVariantChanged and onItemRemoved.
        cartAdapter = CartAdapter(this, decimalFormat)

        binding.rvCart.adapter = cartAdapter

        (binding.rvCart.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // Shows the configured base delivery charge until an address arrives and onAddressChanged
        // replaces it.
        binding.tvDeliveryPrice.text =
                String.format(Locale.ENGLISH, getString(R.string.msg_price), AppSession.config?.run { decimalFormat.format(baseDeliveryCharge) })

        // Arabic button labels get a larger text size
        if (AppSession.language == "ar") {
            binding.btnAddProduct.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            binding.btnCheckOut.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        } else {
            binding.btnAddProduct.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            binding.btnCheckOut.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }

        // A signed-out user goes to sign-up first; an OK result there repeats the same logging and
        // checkOut in onActivityResult.
        binding.btnCheckOut.setOnClickListener {

            if (!cartVieModel.isSignedIn()) {

                startActivityForResult(Intent(this, SignUpActivity::class.java), LOGIN_REQ_CODE)

            } else {

                logBeginCheckout()

                cartVieModel.checkOut()
            }
        }


        binding.toolbarLay.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Logs the current item count, or 0 when the view model returns null, then closes the cart
        // so the user goes back to the previous screen.
        binding.btnAddProduct.setOnClickListener {

            firebaseAnalytics.logEvent("click_add_product", Bundle().apply { putInt("items", cartVieModel.getItemCount() ?: 0) })

            finish()
        }

        // checkOut's outcomes come back through the upload, order and addDeliveryAddress streams
        // observed below, not through return values.
        cartVieModel.cartItems.observe(this, observeCartItems())

        cartVieModel.loading.observe(this, observeLoading())

        cartVieModel.error.observe(this, observeError())

        cartVieModel.upload.observe(this, observeOrderStatus())

        cartVieModel.order.observe(this, observeOrder())

        cartVieModel.addDeliveryAddress.observe(this, observePlaceOrder())

        cartVieModel.address.observe(this, observeAddress())

        cartVieModel.isSignedInLiveData.observe(this, observeSignedInState())
    }

    /**
     * While loading, the loader is shown and the root layout is disabled so no second action can
     * start mid-request.
     */
    private fun observeLoading(): Observer<Boolean> {
        return Observer { isLoading ->
            if (isLoading) {
                binding.loader.root.visibility = View.VISIBLE
                CoroutineUtils.setViewEnabled(binding.rootLay, false)
            } else {
                binding.loader.root.visibility = View.INVISIBLE
                CoroutineUtils.setViewEnabled(binding.rootLay, true)
            }
        }
    }

    private fun observeCartItems(): Observer<List<CartModel>> {
        return Observer { onCartItemsChanged(it) }
    }

    private fun observeSignedInState(): Observer<Boolean> {
        return Observer { isSignedIn ->
            if (isSignedIn)
                cartVieModel.fetchDeliveryAddress()
        }
    }

    private fun observeAddress(): Observer<Address?> {
        return Observer { onAddressChanged(it) }
    }

    /**
     * The callback given to showMessage clears the error in the view model; a null value is
     * ignored.
     */
    private fun observeError(): Observer<String?> {
        return Observer { error ->
            if (error != null) {
                CoroutineUtils.showMessage(this, error) { cartVieModel.clearError() }
            }
        }
    }

    private fun observePlaceOrder(): Observer<Boolean> {
        return Observer { noAddress ->
            // Without a delivery address the first one is added; saving it goes on to the order.
            if (noAddress) {
                startActivity(Intent(this, AddDeliveryAddressActivity::class.java).putExtra("address_identifier", ""))
            }
        }
    }

    private fun observeOrderStatus(): Observer<Boolean> {
        return Observer { isSuccess ->
            // Photos not uploaded yet are uploaded first; the upload screen goes on to the order.
            if (isSuccess) {
                startActivity(Intent(this, UploadActivity::class.java))
            }
        }
    }

    /**
     * A non-null address list means checkout can proceed straight to placing the order with those
     * addresses.
     */
    private fun observeOrder(): Observer<ArrayList<Address>?> {
        return Observer { addresses ->
            if (addresses != null) {
                startActivity(Intent(this, PlaceOrderActivity::class.java).putParcelableArrayListExtra("address_list", addresses))
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun onAddressChanged(address: Address?) {
        address?.run {
            binding.tvDeliveryPrice.text = String.format(Locale.ENGLISH, getString(R.string.msg_price), "$deliveryCharge")
        }

        // The total price is observed only after this 100 ms delay; each address emission
        // registers another observer.
        handler.postDelayed({
            reloadPrice()
        }, 100)
    }

    @SuppressLint("StringFormatInvalid")
    private fun onCartItemsChanged(cartItems: List<CartModel>) {
        // Recorded before the adapter update, so a delete confirmation uses the count from the
        // latest emission.
        cartItemCount = cartItems.size

        // Looks up one variant per item by cartID, blocking the calling thread until each lookup
        // returns; both lists are index-aligned, one entry per item.
        cartAdapter.submitItems(
                cartItems,
                cartItems.map { runBlocking { cartVieModel.getProductVariant(it.cartID) } }
        )

        // Refetching the address is what, through onAddressChanged, refreshes the delivery charge
        // and total after a cart change.
        if (cartVieModel.isSignedIn()) {
            cartVieModel.fetchDeliveryAddress()
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun onTotalPriceChanged(totalPrice: Double?) {
        // The total goes straight into the msg_price format without the decimal formatter.
        binding.tvTotalPriceCount.text = String.format(Locale.ENGLISH, getString(R.string.msg_price), totalPrice)
    }

    private fun moveToCartPendingFragment() {
        Intent(this, HomeActivity::class.java).run {
            putExtra("tab_index", 1)
            startActivity(this)
            finish()
        }
    }

    private fun reloadPrice() {
        cartVieModel.totalPrice.observe(this, Observer { onTotalPriceChanged(it) })
    }

    /**
     * Returns true only when the result carries relaunch=true, and then opens frame-colour
     * selection for the same product; missing product or category ids default to 0. Null data or a
     * missing flag return false.
     */
    fun isRelaunch(data: Intent?): Boolean {
        if (data?.getBooleanExtra("relaunch", false) == true) {

            val intent = Intent(this, SelectFrameColorActivity::class.java)

            intent.putExtra("product_id", data.getIntExtra("product_id", 0))

            intent.putExtra("product_name", data.getStringExtra("product_name"))

            intent.putExtra("category_id", data.getIntExtra("category_id", 0))

            startActivityForResult(intent, IMAGE_SELECT_REQ_CODE)

            return true
        }

        return false
    }

    /**
     * Value is the view model's cart price, or 0.0 when it is null, reported in EGP with the items
     * as a parcelable bundle array.
     */
    fun logBeginCheckout() {
        firebaseAnalytics.logEvent("begin_checkout", Bundle().apply {
            putString("currency", "EGP")
            putDouble("value", cartVieModel.getCartPrice()?.toDouble() ?: 0.0)
            putParcelableArray("items", cartVieModel.toBundleArray())
        })
    }

    /**
     * Despite its name this asks the user to confirm deletion; "no" just closes the dialog.
     */
    override fun onVariantChanged(itemId: Int, variantId: Int?) {

        firebaseAnalytics.logEvent("cart_delete", Bundle().apply {

            putInt("item_id", itemId)
        })

        AlertDialog.Builder(this)
                .setMessage(AppSession.appContent?.deleteItem?.localizedText)
                .setPositiveButton(
                        AppSession.appContent?.yes?.localizedText
                ) { _, _ ->

                    cartVieModel.deleteCartItem(itemId, variantId)

                    // If this was the only item, the cart closes with RESULT_OK instead of showing
                    // an empty list.
                    if (cartItemCount == 1) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
                .setNegativeButton(AppSession.appContent?.no?.localizedText, null)
                .show()
    }

    /**
     * Despite its name this opens the item in the image preview in edit mode; the result comes
     * back under IMAGE_PREVIEW_CODE.
     */
    override fun onItemRemoved(itemId: Int) {

        firebaseAnalytics.logEvent("cart_edit", Bundle().apply {

            putInt("item_id", itemId)

        })

        val intent = Intent(this, ImagePreviewActivity::class.java)
        intent.putExtra("cart_id", itemId)
        intent.putExtra("cart_edit", true)
        startActivityForResult(intent, IMAGE_PREVIEW_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK results act; cancelled results leave the cart as it is.
        when (requestCode) {
            LOGIN_REQ_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    logBeginCheckout()
                    cartVieModel.checkOut()
                }
            }

            IMAGE_PREVIEW_CODE -> {
                if (resultCode == Activity.RESULT_OK) {

                    // Only a relaunch request does anything here; otherwise the cart stays open
                    // and updates through its observers.
                    isRelaunch(data)
                }
            }

            IMAGE_SELECT_REQ_CODE -> {
                if (resultCode == Activity.RESULT_OK) {

                    // A relaunch opens another selection under the same request code, so this
                    // branch can repeat.
                    if (isRelaunch(data)) return

                    // A draft result closes the cart as cancelled and passes the same data up to
                    // the caller.
                    if (data?.getBooleanExtra("is_draft", false) == true) {
                        setResult(Activity.RESULT_CANCELED, data)
                        finish()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // The event is logged after super.onBackPressed, which may already be finishing the
        // activity.
        super.onBackPressed()

        firebaseAnalytics.logEvent("cart_back_button", Bundle().apply { putInt("items", cartVieModel.getItemCount() ?: 0) })
    }

    companion object {

        /**
         * The three request codes differ so onActivityResult can tell which launched screen is
         * reporting.
         */
        private const val LOGIN_REQ_CODE: Int = 101

        private const val IMAGE_PREVIEW_CODE = 2455

        private const val IMAGE_SELECT_REQ_CODE = 2456
    }
}
