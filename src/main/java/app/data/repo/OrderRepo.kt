/*
 * Fetches the user's orders and places new ones through the API, using the session's configured
 * endpoints and bearer token. When listing orders, exceptions are caught and an empty list comes
 * back; an "unauthorized" message also signs the user out. Placing an order throws on a null
 * result and otherwise returns its order ID.
 */
package app.data.repo

import app.cart.CartDao
import app.cart.CartDao2
import app.session.AppPreferences
import app.session.AppSession
import com.tormevan.instabook.model.LanguageItem
import com.tormevan.instabook.model.Order
import com.tormevan.instabook.model.request.PlaceOrderRequest
import com.tormevan.instabook.model.response.OrderResponse
import app.network.ApiService
import network.NetworkUtil

class OrderRepo(private val instaBookApi: ApiService,private val cartDao: CartDao, private val productImageDao: CartDao2,private val appManager:AppPreferences,private val appRepo: AppRepo){

    suspend fun getMyOrders(): List<Order> {
        var result: List<Order>? = null
        try {
            val call = NetworkUtil.getResult{instaBookApi.getOrders(AppSession.config!!.service.orders,"Bearer ${AppSession.user?.authToken}")}
            result = call
            // A null result is thrown on purpose so it lands in the catch below and ends as an
            // empty list.
            if(result== null)
                throw Exception(LanguageItem.getSomethingWentWrong().localizedText)
        } catch (e: Exception) {
            e.printStackTrace()
                if(e.message == "unauthorized"){
                    appRepo.signOut()
                    appRepo.storage.putString("pref_user_key",null);
                }
        }

        return result ?: emptyList()
    }

    suspend fun placeOrder(placeOrderRequest: PlaceOrderRequest) : Int {
        var result: OrderResponse? =
            NetworkUtil.getResult{instaBookApi.placeOrder(AppSession.config!!.service.order,"Bearer ${AppSession.user?.authToken}",placeOrderRequest)}
        if(result== null)
            throw Exception(LanguageItem.getSomethingWentWrong().localizedText)
         else {
            // An orderID of 0 skips the cleanup; any other ID deletes the cart items and resets
            // the discount flag to false.
            if (result.orderID != 0) {
                cartDao.deleteCartItems()
                productImageDao.insertCartItems()
                appManager.storage.putBoolean("pref_discount_key",false)
            }
            return result.orderID}
    }

}
