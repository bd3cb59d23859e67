/*
 * Adapts each Java ApiService call to a Kotlin suspend function. The function forwards its
 * arguments in the same order and appends the caller's continuation as the final argument. The
 * Java method either returns its Response at once or returns COROUTINE_SUSPENDED and later resumes
 * that continuation, which is the contract suspendCoroutineUninterceptedOrReturn relies on. No
 * argument is checked or rewritten, so nulls reach the Java method as they are. A non-2xx reply
 * still arrives as a Response, so callers check isSuccessful and a possibly null body; network
 * failures are thrown from the suspend call.
 */
package app.data.repo

import app.network.ApiService
import com.tormevan.instabook.model.AWSCredentials
import com.tormevan.instabook.model.Address
import com.tormevan.instabook.model.AppContent
import com.tormevan.instabook.model.CityData
import com.tormevan.instabook.model.Config
import com.tormevan.instabook.model.Order
import com.tormevan.instabook.model.User
import com.tormevan.instabook.model.VerifyUploads
import com.tormevan.instabook.model.VerifyUploadsRequest
import com.tormevan.instabook.model.db.FeaturedItem
import com.tormevan.instabook.model.google.GoogleCredential
import com.tormevan.instabook.model.instagram.InstagramCredentials
import com.tormevan.instabook.model.request.PlaceOrderRequest
import com.tormevan.instabook.model.request.SignUpRequest
import com.tormevan.instabook.model.request.SocialMediaSignInRequest
import com.tormevan.instabook.model.response.CategoryResponse
import com.tormevan.instabook.model.response.OfferResponse
import com.tormevan.instabook.model.response.OrderResponse
import com.tormevan.instabook.model.response.ProductImageResponse
import com.tormevan.instabook.model.response.ProductResponse
import com.tormevan.instabook.model.response.ProductTechSpecResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

/*
 * ApiService is declared in Java, where each call takes its Continuation as the last argument.
 * These suspend functions let the Kotlin repositories call it as `api.getConfig(url, platform)`:
 * Retrofit resumes the caller when the response arrives.
 */

suspend fun ApiService.getConfig(url: String?, platform: String?): Response<Config> =
    suspendCoroutineUninterceptedOrReturn { getConfig(url, platform, it) }

suspend fun ApiService.getAwsCredentials(url: String?): Response<AWSCredentials> =
    suspendCoroutineUninterceptedOrReturn { getAwsCredentials(url, it) }

suspend fun ApiService.getInstagramCredentials(url: String?, appVersion: String?): Response<InstagramCredentials> =
    suspendCoroutineUninterceptedOrReturn { getInstagramCredentials(url, appVersion, it) }

suspend fun ApiService.getGoogleCredentials(url: String?): Response<GoogleCredential> =
    suspendCoroutineUninterceptedOrReturn { getGoogleCredentials(url, it) }

/**
 * Unlike the other calls here it takes no URL argument, only version and platform, and its body is
 * read as a String.
 */
suspend fun ApiService.getEndPoint(version: String?, platform: String?): Response<String> =
    suspendCoroutineUninterceptedOrReturn { getEndPoint(version, platform, it) }

suspend fun ApiService.getCityData(url: String?): Response<CityData> =
    suspendCoroutineUninterceptedOrReturn { getCityData(url, it) }

suspend fun ApiService.getAppContent(url: String?): Response<AppContent> =
    suspendCoroutineUninterceptedOrReturn { getAppContent(url, it) }

suspend fun ApiService.socialSignIn(url: String?, socialMediaSignInRequest: SocialMediaSignInRequest?): Response<User> =
    suspendCoroutineUninterceptedOrReturn { socialSignIn(url, socialMediaSignInRequest, it) }

suspend fun ApiService.signUp(url: String?, signUpRequest: SignUpRequest?): Response<User> =
    suspendCoroutineUninterceptedOrReturn { signUp(url, signUpRequest, it) }

/**
 * All five text arguments are String?, so the compiler cannot catch a swapped pair. They must stay
 * in the order name, email, number, password, platform to match the Java signature.
 */
suspend fun ApiService.register(url: String?, name: String?, email: String?, number: String?, password: String?, platform: String?): Response<User> =
    suspendCoroutineUninterceptedOrReturn { register(url, name, email, number, password, platform, it) }

/**
 * userId is a non-null Int, so a caller without a user must supply some value itself. The other
 * six arguments may be null, and the reply body is a Boolean.
 */
suspend fun ApiService.registerDevice(url: String?, deviceToken: String?, userId: Int, language: String?, deviceUuid: String?, appVersion: String?, platform: String?): Response<Boolean> =
    suspendCoroutineUninterceptedOrReturn { registerDevice(url, deviceToken, userId, language, deviceUuid, appVersion, platform, it) }

suspend fun ApiService.login(url: String?, email: String?, password: String?, platform: String?, deviceId: String?): Response<User> =
    suspendCoroutineUninterceptedOrReturn { login(url, email, password, platform, deviceId, it) }

suspend fun ApiService.getFeaturedItems(url: String?): Response<List<FeaturedItem>> =
    suspendCoroutineUninterceptedOrReturn { getFeaturedItems(url, it) }

suspend fun ApiService.getProductTechSpecs(url: String?): Response<ProductTechSpecResponse> =
    suspendCoroutineUninterceptedOrReturn { getProductTechSpecs(url, it) }

suspend fun ApiService.getProductImages(url: String?): Response<ProductImageResponse> =
    suspendCoroutineUninterceptedOrReturn { getProductImages(url, it) }

suspend fun ApiService.getProduct(url: String?): Response<ProductResponse> =
    suspendCoroutineUninterceptedOrReturn { getProduct(url, it) }

suspend fun ApiService.getCategories(url: String?): Response<CategoryResponse> =
    suspendCoroutineUninterceptedOrReturn { getCategories(url, it) }

/**
 * The authorization value is forwarded exactly as given. No prefix or header is added here, and
 * the same holds for every call below that takes one.
 */
suspend fun ApiService.getAddresses(url: String?, authorization: String?): Response<List<Address>> =
    suspendCoroutineUninterceptedOrReturn { getAddresses(url, authorization, it) }

suspend fun ApiService.addAddress(url: String?, authorization: String?, address: Address?): Response<Address> =
    suspendCoroutineUninterceptedOrReturn { addAddress(url, authorization, address, it) }

suspend fun ApiService.setDefaultAddress(url: String?, authorization: String?, addressId: Int): Response<String> =
    suspendCoroutineUninterceptedOrReturn { setDefaultAddress(url, authorization, addressId, it) }

/**
 * OrderApiCalls.kt declares placeOrder and getOrders again in this package with non-null
 * parameters. Kotlin picks that stricter overload when every argument is non-null, as with three
 * non-null values here, and picks this one only when some argument is nullable. Both make the same
 * Java call.
 */
suspend fun ApiService.placeOrder(url: String?, authorization: String?, placeOrderRequest: PlaceOrderRequest?): Response<OrderResponse> =
    suspendCoroutineUninterceptedOrReturn { placeOrder(url, authorization, placeOrderRequest, it) }

/**
 * The same overload pairing as placeOrder applies here.
 */
suspend fun ApiService.getOrders(url: String?, authorization: String?): Response<List<Order>> =
    suspendCoroutineUninterceptedOrReturn { getOrders(url, authorization, it) }

suspend fun ApiService.verifyUploads(url: String?, authorization: String?, verifyUploadsRequest: VerifyUploadsRequest?): Response<VerifyUploads> =
    suspendCoroutineUninterceptedOrReturn { verifyUploads(url, authorization, verifyUploadsRequest, it) }

suspend fun ApiService.logout(url: String?, authorization: String?): Response<String> =
    suspendCoroutineUninterceptedOrReturn { logout(url, authorization, it) }

/**
 * The new password goes out twice, as entered and as confirmed; they are not compared here.
 */
suspend fun ApiService.changePassword(url: String?, authorization: String?, currentPassword: String?, newPassword: String?, newConfirmPassword: String?): Response<String> =
    suspendCoroutineUninterceptedOrReturn { changePassword(url, authorization, currentPassword, newPassword, newConfirmPassword, it) }

/**
 * Like the catalogue calls above, it sends no authorization.
 */
suspend fun ApiService.getOffers(url: String?): Response<OfferResponse> =
    suspendCoroutineUninterceptedOrReturn { getOffers(url, it) }
