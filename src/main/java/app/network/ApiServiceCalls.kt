package app.network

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
import retrofit2.Response

/**
 * The shop API's calls as Kotlin suspend functions. ApiService (the Retrofit interface, which
 * carries the HTTP annotations) extends this and declares each of these in the compiled form
 * (a trailing Continuation), so Kotlin callers call ApiService's methods as suspend functions.
 * A method added to one of the two has to be added to the other with the same types.
 */
interface ApiServiceCalls {
    suspend fun getConfig(url: String?, platform: String?): Response<Config>

    suspend fun getAwsCredentials(url: String?): Response<AWSCredentials>

    suspend fun getInstagramCredentials(url: String?, appVersion: String?): Response<InstagramCredentials>

    suspend fun getGoogleCredentials(url: String?): Response<GoogleCredential>

    suspend fun getEndPoint(version: String?, platform: String?): Response<String>

    suspend fun getCityData(url: String?): Response<CityData>

    suspend fun getAppContent(url: String?): Response<AppContent>

    suspend fun socialSignIn(url: String?, socialMediaSignInRequest: SocialMediaSignInRequest?): Response<User>

    suspend fun signUp(url: String?, signUpRequest: SignUpRequest?): Response<User>

    suspend fun register(url: String?, name: String?, email: String?, number: String?, password: String?, platform: String?): Response<User>

    suspend fun registerDevice(url: String?, deviceToken: String?, userId: Int, language: String?, deviceUuid: String?, appVersion: String?, platform: String?): Response<Boolean>

    suspend fun login(url: String?, email: String?, password: String?, platform: String?, deviceId: String?): Response<User>

    suspend fun getFeaturedItems(url: String?): Response<List<FeaturedItem>>

    suspend fun getProductTechSpecs(url: String?): Response<ProductTechSpecResponse>

    suspend fun getProductImages(url: String?): Response<ProductImageResponse>

    suspend fun getProduct(url: String?): Response<ProductResponse>

    suspend fun getCategories(url: String?): Response<CategoryResponse>

    suspend fun getAddresses(url: String?, authorization: String?): Response<List<Address>>

    suspend fun addAddress(url: String?, authorization: String?, address: Address?): Response<Address>

    suspend fun setDefaultAddress(url: String?, authorization: String?, addressId: Int): Response<String>

    suspend fun placeOrder(url: String?, authorization: String?, placeOrderRequest: PlaceOrderRequest?): Response<OrderResponse>

    suspend fun getOrders(url: String?, authorization: String?): Response<List<Order>>

    suspend fun verifyUploads(url: String?, authorization: String?, verifyUploadsRequest: VerifyUploadsRequest?): Response<VerifyUploads>

    suspend fun logout(url: String?, authorization: String?): Response<String>

    suspend fun changePassword(url: String?, authorization: String?, currentPassword: String?, newPassword: String?, newConfirmPassword: String?): Response<String>

    suspend fun getOffers(url: String?): Response<OfferResponse>
}
