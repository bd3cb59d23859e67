package app.data.repo

import app.network.ApiService
import com.tormevan.instabook.model.Order
import com.tormevan.instabook.model.request.PlaceOrderRequest
import com.tormevan.instabook.model.response.OrderResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

/*
 * The suspending forms of the order calls of the Java ApiService, which take their continuation as
 * the last argument (Retrofit treats such a method as a suspend function).
 */

suspend fun ApiService.getOrders(url: String, authorization: String): Response<List<Order>> =
    suspendCoroutineUninterceptedOrReturn { getOrders(url, authorization, it) }

suspend fun ApiService.placeOrder(
    url: String,
    authorization: String,
    placeOrderRequest: PlaceOrderRequest
): Response<OrderResponse> =
    suspendCoroutineUninterceptedOrReturn { placeOrder(url, authorization, placeOrderRequest, it) }
