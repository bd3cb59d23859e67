package com.tormevan.instabook.ui.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import app.background.AnalyticsHolder
import app.binding.CircleBinding
import app.binding.LayoutToolbarBinding
import app.dispatch.CallbackDispatcher
import app.dispatch2.CallbackRouter
import app.extensions.setupToolbar
import app.observer.ObserverDispatcher
import app.observer.ViewClickDispatcher
import app.observers.ResultObserver
import app.order.PlaceOrderAdapter
import app.order.PlaceOrderViewModel
import app.order.fetchData
import app.session.AppSession
import com.google.firebase.analytics.FirebaseAnalytics
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.Address
import com.tormevan.instabook.ui.base.BaseActivity
import com.tormevan.instabook.ui.deliveryAddress.DeliveryAddressActivity

/**
 * The order summary before the order is placed: one row per cart line, the delivery charge, the
 * total, the delivery address (which can be changed) and cash on delivery as the payment, then the
 * place-order button. The extra address_list holds the user's delivery addresses; without it they
 * are loaded here. A placed order is logged as a purchase and OrderSuccessActivity opens.
 */
class PlaceOrderActivity : BaseActivity() {

    companion object {
        /**
         * Tags the dispatchers read in their place-order cases; they carry no value.
         */
        const val DEFAULT_INT = 0
        const val DEFAULT_VALUE = 0

        private const val CHANGE_ADDRESS_REQ_CODE = 1402
    }

    lateinit var viewModelProvider: ViewModelProvider.Factory

    /**
     * Reads viewModelProvider, so it is first used after onCreate has set that.
     */
    val viewModel: PlaceOrderViewModel by lazy {
        ViewModelProvider(this, viewModelProvider)[PlaceOrderViewModel::class.java]
    }

    lateinit var binding: CircleBinding

    /**
     * Set by the list observer when the first list arrives.
     */
    lateinit var orderAdapter: PlaceOrderAdapter

    lateinit var firebaseAnalytics: FirebaseAnalytics

    val eventsLogger = lazy { AnalyticsHolder(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CircleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModelProvider = (application as MyApp).appComponent.viewModelFactories()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        val toolbarLay = LayoutToolbarBinding.bind(ViewCompat.requireViewById(binding.root, R.id.toolbarLay))
        toolbarLay.title.text = AppSession.appContent?.placeOrder?.localizedText
        setupToolbar(toolbarLay.toolbar)
        toolbarLay.toolbar.setNavigationOnClickListener { onBackPressed() }

        val placeOrderButton = ViewCompat.requireViewById<Button>(binding.root, R.id.btnPlaceOrder)
        placeOrderButton.text = AppSession.appContent?.placeMyOrder?.localizedText
        // Places the order when online.
        placeOrderButton.setOnClickListener(ViewClickDispatcher(17, this))

        viewModel.orderListItems.observe(this, ResultObserver(15, this))
        viewModel.errorMessage.observe(this, ObserverDispatcher(14, this))
        viewModel.loading.observe(this, CallbackRouter(19, this))
        viewModel.orderId.observe(this, CallbackDispatcher(12, this))

        // A view model kept over a configuration change already has its rows.
        if (viewModel.orderListItems.value == null) {
            @Suppress("DEPRECATION")
            val addresses = intent.getParcelableArrayListExtra<Address>("address_list")
            if (addresses.isNullOrEmpty()) {
                viewModel.fetchData()
            } else {
                viewModel.showOrder(addresses)
            }
        }
    }

    /**
     * Opens the address list with this address selected; the address chosen there replaces it.
     */
    fun pickOrCreateAddress(address: Address) {
        val intent = Intent(this, DeliveryAddressActivity::class.java)
        intent.putParcelableArrayListExtra("address_list", ArrayList(viewModel.addresses ?: listOf(address)))
        intent.putExtra("address_identifier", address.id)
        @Suppress("DEPRECATION")
        startActivityForResult(intent, CHANGE_ADDRESS_REQ_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CHANGE_ADDRESS_REQ_CODE && resultCode == Activity.RESULT_OK) {
            viewModel.selectAddress(data?.getParcelableExtra<Address>("address")?.id ?: -1)
        }
    }
}
