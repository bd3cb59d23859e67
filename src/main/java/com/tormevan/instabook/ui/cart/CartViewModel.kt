/*
 * Backs the cart screen: it shows the cart rows and a running total from one database flow, and
 * drives checkout and delivery-address choice through LiveData flags that the screen observes.
 * Actions that can fail go through launchDataLoad, which toggles loading, loads app data first if
 * AppSession.config is unset, and turns any exception into an error message. cartItems() and
 * totalPrice() tap that flow to keep the latest rows in items and the latest total in cartPrice.
 * Until those flows are collected, getItemCount, toBundleArray and getCartPrice return null.
 */
package com.tormevan.instabook.ui.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.repo.AddressRepo
import app.data.repo.AppRepo
import app.data.repo.CartRepo
import app.prefs.PrefsStore
import app.session.AppSession
import com.tormevan.instabook.model.Address
import com.tormevan.instabook.model.CartModel
import network.toErrorMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.clearRemotePath
import app.util.removeRemoteFile
import app.data.repo.ProductVariantRepo
import app.data.repo.deleteProductVariant
import app.data.repo.getProductVariant
import app.util.cartItemsFlow

class CartViewModel(private val cartRepo: CartRepo,
                     private val appRepo: AppRepo,
                     private val productVariantRepo: ProductVariantRepo,
                     private val addressRepo: AddressRepo,
                     private val storage: PrefsStore) : ViewModel() {

    /**
     * A null value means no pending error. clearError puts it back to null once the screen has
     * shown it.
     */
    private val _error = MutableLiveData<String?>()

    private val _loading = MutableLiveData<Boolean>()

    private val _addDeliveryAddress = MutableLiveData(false)
    private val _order = MutableLiveData<ArrayList<Address>?>(null)
    private val _address = MutableLiveData<Address?>(null)

    private val _upload = MutableLiveData(false)
    private val _isSignedIn = MutableLiveData(true)

    private var items : List<CartModel>? = null
    private var cartPrice : Double? = null

    /**
     * Built once, so cartItems() and totalPrice() share this flow object. Each collector still
     * subscribes to the database query on its own.
     */
    val cartItemFlow: Flow<List<CartModel>> by lazy {
        cartRepo.cartDao.getAll().cartItemsFlow()
    }

    val loading: LiveData<Boolean> get() = _loading
     val order: LiveData<ArrayList<Address>?> get() = _order
    val upload: MutableLiveData<Boolean> get() = _upload
     val isSignedInLiveData: LiveData<Boolean> get() = _isSignedIn
    val addDeliveryAddress: LiveData<Boolean> get() = _addDeliveryAddress
    val address: MutableLiveData<Address?> get() = _address
    val error: LiveData<String?> get() = _error

    private fun updateSignedIn() {
        _isSignedIn.value = appRepo.hasStoredUser()
    }

    fun isSignedIn(): Boolean = appRepo.hasStoredUser()
    fun getItemCount(): Int? = items?.size

    fun setCartPrice(cartPrice: Double?) {
        this.cartPrice = cartPrice
    }

    val cartPriceValue: Double? get() = this.cartPrice

    fun getCartPrice(): Double? = this.cartPrice

    fun clearError() {
        _error.value = null
    }

    override fun onCleared() {
        viewModelScope.cancel()
    }


    /**
     * The finally block clears loading even when block throws. Any Exception is caught here and
     * shown through error rather than crashing the coroutine.
     */
    private fun launchDataLoad(block: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                _loading.value = true
                if (AppSession.config == null) {
                    appRepo.loadAppData(null)
                }
                block()
            }catch (e: Exception) {
                _error.value = toErrorMessage(e)
            }finally {
                _loading.value = false
            }
        }
    }


    /**
     * Pending uploads take priority: while any remain, only upload is raised and the address check
     * is skipped. A null or empty address list asks the screen to add an address; otherwise the
     * addresses are offered as a copied list.
     */
    fun checkOut() {
        launchDataLoad {
            val count = cartRepo.getPendingUploadCount()
            if (count > 0) {
                _upload.value = true
                return@launchDataLoad
            }
            val addresses = addressRepo.getDeliveryAddresses()
            if (addresses.isNullOrEmpty()) {
                _addDeliveryAddress.value = true
            } else {
                _order.value = ArrayList(addresses)
            }
        }
    }


    fun toBundleArray() = items?.map {
        it.toAnalyticsBundle()
    }?.toTypedArray()


    fun fetchDeliveryAddress() {
        launchDataLoad {
            val addresses = addressRepo.getDeliveryAddresses()

            if (!addresses.isNullOrEmpty()) {
                // The chosen address index is kept as a string under this key, defaulting to "0".
                // For example, with 2 addresses and "5" stored, 5 > 1, so "1" is written back and
                // the second address is picked. A non-numeric value makes the !! throw, and
                // launchDataLoad reports that through error.
                var index = storage.getString("pref_delivery_price", "0")?.toIntOrNull()
                // Clamp the stored address index to the last available address
                if (index!! > addresses.size - 1) {
                    storage.putString("pref_delivery_price", "${addresses.size - 1}")
                    index = storage.getString("pref_delivery_price", "0")?.toIntOrNull()
                }
                addresses[index!!]
                _address.value = addresses[index]
            }

            // This runs even when no addresses exist, so the sign-in state is refreshed on every
            // fetch.
            updateSignedIn()
        }

    }

    suspend fun getProductVariant(cartItemId: Int) =
        withContext(Dispatchers.IO){
            productVariantRepo.getProductVariant(cartItemId)
        }

    fun updateCartQuantity(cartID: Int, quantity: Int) = viewModelScope.launch(Dispatchers.IO) {
        cartRepo.updateCartQuantity(cartID, quantity)
    }

    /**
     * The local cart row is always deleted. Its variant is deleted only when a variant id is
     * given. Remote files are cleared only for a stored, non-null session user. Remote failures
     * are printed, not rethrown, so the local deletion stands.
     */
    fun deleteCartItem(cartID: Int, productVariantID:Int?) = viewModelScope.launch(Dispatchers.IO) {
        cartRepo.deleteCartItem(cartID)
        if(productVariantID != null) {
            productVariantRepo.deleteProductVariant(cartItemId = cartID)
        }
        withContext(Dispatchers.IO) {
            if(appRepo.hasStoredUser()) {
                AppSession.user?.apply {
                    val baseUrl =
                        "Android/UserID-${this.userID}/DeviceID-" +
                                AppSession.getDeviceId()

                    try {
                        clearRemotePath("$baseUrl/CartID-$cartID", null)
                        removeRemoteFile("$baseUrl/CartThumbnail-$cartID")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
    }

    /**
     * items is updated only while this flow is being collected.
     */
    fun cartItems(): Flow<List<CartModel>> = cartItemFlow.onEach {
        items = it
    }

    /**
     * The delivery charge falls back from the selected address's parsed charge to the config's
     * base charge, then to 0.0. For example, a charge of "2.50" with item prices 10 and 5 gives
     * 17.5. The address is read only when the cart emits, so changing the address alone does not
     * re-emit a total.
     */
    fun totalPrice(): Flow<Double> = cartItemFlow.map { items ->
        val deliveryPrice = _address.value?.deliveryCharge?.toDoubleOrNull()
            ?: AppSession.config?.getBaseDeliveryCharge() ?: 0.0

        var total = 0.0
        for (item in items) {
            val itemVariant = productVariantRepo.getProductVariant(item.cartID)
            total += item.getFinalPrice(itemVariant)
        }

        total + deliveryPrice
    }.onEach {
        // Stores each emitted total so getCartPrice and cartPriceValue can return it.
        setCartPrice(it)
    }

    /**
     * The cart lines for the screen to observe (cartItems() as LiveData, made once).
     */
    val cartItems: LiveData<List<CartModel>> by lazy { cartItems().asLiveData() }

    /**
     * The total price for the screen to observe (totalPrice() as LiveData, made once).
     */
    val totalPrice: LiveData<Double> by lazy { totalPrice().asLiveData() }
}
