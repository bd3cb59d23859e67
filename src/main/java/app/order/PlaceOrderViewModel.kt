/*
 * Builds the order summary rows and sends the order. showOrder or loadProductVariants fill
 * orderModels with cart lines and their product variants, and buildOrderList turns them into rows:
 * one per cart line, then delivery charge, total, address and payment. placeOrder sums the same
 * orderModels and sends them with the chosen address. Because orderModels and address are
 * lateinit, one of the loaders and an address choice must come before buildOrderList or
 * placeOrder. selectAddress stores the chosen index under the same preference key that showOrder
 * reads.
 */
package app.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.repo.AddressRepo
import app.data.repo.CartRepo
import app.data.repo.OrderRepo
import app.data.repo.ProductVariantRepo
import app.data.repo.getAllCarts
import app.data.repo.getProductVariant
import app.data.repo.getProductVariantForCart
import app.data.repo.syncCarts
import app.util.LifecycleScopes
import app.prefs.PrefsStore
import app.session.AppSession
import com.tormevan.instabook.model.Address
import com.tormevan.instabook.model.LanguageItem
import com.tormevan.instabook.model.OrderCartModel
import com.tormevan.instabook.model.PlaceOrderListItem
import com.tormevan.instabook.model.PlaceOrderListItemType
import com.tormevan.instabook.model.request.CartRequestItem
import com.tormevan.instabook.model.request.PlaceOrderRequest

class PlaceOrderViewModel(
    val cartRepo: CartRepo,
    private val orderRepo: OrderRepo,
    val productVariantRepo: ProductVariantRepo,
    val addressRepo: AddressRepo,
    val storage: PrefsStore
) : ViewModel() {

    /*** 1. DATA MEMBERS ***/
    //region
    lateinit var orderModels: List<OrderCartModel>
    var addresses: List<Address>? = null
    lateinit var addressList: List<Address>
    /**
     * Set by showOrder or selectAddress. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var address: Address
    //endregion


    /*** 2. OBSERVABLE MEMBERS ***/
    //region
    val orderListItems = MutableLiveData<ArrayList<PlaceOrderListItem>>()
    val message = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val orderId = MutableLiveData<Int>()
    //endregion


    /*** 3. PUBLIC FUNCTIONS ***/
    //region
    suspend fun loadProductVariants() {
        // Does not pick an address, so address must already be set before buildOrderList runs at
        // the end.
        cartRepo.cartDao.syncCarts()
        orderModels = cartRepo.cartDao.getAllCarts()
        for (model in orderModels) {
            // The variant may be null, and getFinalPrice receives it as it is.
            model.productVariant = productVariantRepo.productVariantDao.getProductVariantForCart(model.cartID)
        }
        buildOrderList()
    }

    suspend fun placeOrder() {
        val cartItems = arrayListOf<CartRequestItem>()

        var totalAmount = 0.0
        // Ends true if any cart line has isFirstTimeDiscount set.
        var isFTDApplied = false
        for (model in orderModels) {
            totalAmount += model.getFinalPrice(model.productVariant)

            val cartItem = CartRequestItem (
                model.cartID,
                model.productID,
                model.productVariant?.productVariantsId,
                model.categoryID,
                "Android/UserID-${AppSession.user!!.userID}/DeviceID-${AppSession.deviceId}/CartID-${model.cartID}",
                "Android/UserID-${AppSession.user!!.userID}/DeviceID-${AppSession.deviceId}/CartID-${model.cartID}/CartThumbnail",
                model.quantity,
                model.getFinalPrice(model.productVariant),
                model.productPageCount,
                model.fontFamily ?: "",
                model.coverTitle ?: "",
                model.offerID,
                model.isFirstTimeDiscount
            )
            cartItems.add(cartItem)

            if (model.isFirstTimeDiscount && !isFTDApplied) {
                isFTDApplied = true
            }
        }


        // The address's charge is used only if it parses as a number. Otherwise the config's base
        // charge is used, else "0.0". For example, "abc" with a base charge of 50.0 sends "50.0".
        val placeOrder = PlaceOrderRequest(
            totalAmount,
            address.id,
            cartItems,
            address.deliveryCharge?.takeIf { it.toDoubleOrNull() != null }
                ?: AppSession.config?.baseDeliveryCharge?.toString()
                ?: "0.0",
            isFTDApplied,
        )

        // The request is built even for an empty cart, but it is only sent when it has lines.
        if (placeOrder.cartItems.isEmpty()) {
            message.value = LanguageItem.getSomethingWentWrong().localizedText
        } else {
            // Assigning value instead of posting it means this must run on the main thread.
            val id = orderRepo.placeOrder(placeOrder)
            orderId.value = id
        }
    }
    //endregion


    /*** 4. HELPER FUNCTIONS ***/
    //region

    override fun onCleared() {
        // Cancels the scope when the ViewModel is cleared, so pending loads stop.
        val vmScope = LifecycleScopes.viewModelScope(this)
        LifecycleScopes.cancel(vmScope)
    }
    fun buildOrderList() {
        val listItems = arrayListOf<PlaceOrderListItem>()

        // Uses the same fallback order as placeOrder, but as a number rather than a string.
        val deliveryCharge = address.deliveryCharge?.toDoubleOrNull()
            ?: AppSession.config?.baseDeliveryCharge
            ?: 0.0
        var total = 0.0
        for (order in orderModels) {
            total += order.getFinalPrice(order.productVariant)
            val listItem = PlaceOrderListItem(PlaceOrderListItemType.CART, order)
            listItems.add(listItem)
        }


        val deliveryChargeItem = PlaceOrderListItem(PlaceOrderListItemType.DELIVERY_CHARGE, deliveryCharge)
        listItems.add(deliveryChargeItem)

        // Lines of 100.0 and 250.0 with a charge of 40.0 show 390.0 here. placeOrder sends 350.0,
        // with the charge as its own field.
        val totalAmountItem = PlaceOrderListItem(PlaceOrderListItemType.TOTAL, total + deliveryCharge)
        listItems.add(totalAmountItem)

        val addressItem = PlaceOrderListItem(PlaceOrderListItemType.ADDRESS, address)
        listItems.add(addressItem)

        // The payment row carries no data.
        val placeOrderItem = PlaceOrderListItem(PlaceOrderListItemType.PAYMENT, null)
        listItems.add(placeOrderItem)

        orderListItems.value = listItems
    }
    //endregion

    /**
     * message under the name the screen's message observer reads.
     */
    @JvmField
    val errorMessage: MutableLiveData<String> = message


    /**
     * Shows the order for these addresses: the stored choice among them (past the end, the last
     * one), the cart lines with their variants, and the rows built from them.
     */
    fun showOrder(addressList: List<Address>) {
        addresses = addressList
        launchDataLoad {
            // The index is stored as a string, and anything missing or non-numeric gives 0. A
            // saved 5 with three addresses selects index 2. An empty list makes coerceIn throw
            // IllegalArgumentException.
            val savedIndex = storage.getString("pref_delivery_price", "0")?.toIntOrNull() ?: 0
            address = addressList[savedIndex.coerceIn(0, addressList.size - 1)]
            orderModels = cartRepo.getCartItems()
            for (model in orderModels) {
                model.productVariant = productVariantRepo.getProductVariant(model.cartID)
            }
            buildOrderList()
        }
    }

    /**
     * Delivers to the address with this id, taken from the user's addresses as stored now (they may
     * have been edited on the address screen). An id not among them keeps the current address.
     */
    fun selectAddress(addressId: Int) {
        launchDataLoad {
            val addressList = addressRepo.getDeliveryAddresses()
            addresses = addressList
            // The stored index is a position in this freshly loaded list, and showOrder later
            // applies it to whatever list it is given.
            val index = addressList.indexOfFirst { it.id == addressId }
            if (index >= 0) {
                storage.putString("pref_delivery_price", index.toString())
                address = addressList[index]
            }
            // The list is rebuilt even when no id matched, which throws if no address was ever
            // set.
            buildOrderList()
        }
    }
}
