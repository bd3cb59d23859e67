/*
 * Declares the app's HTTP calls as a Retrofit interface, and Retrofit builds the implementation at
 * runtime. Each method is a Kotlin suspend function as seen from Java: the trailing Continuation
 * receives the result, and the Object return is either that result or the coroutine suspension
 * marker. Every call except getEndPoint takes its address through @Url, so the caller passes an
 * absolute URL or one relative to the base URL. Results arrive as Retrofit Response objects, so a
 * non-2xx status gives a response with a null body and an error body rather than an exception.
 */
package app.network;

import com.tormevan.instabook.model.AWSCredentials;
import com.tormevan.instabook.model.Address;
import com.tormevan.instabook.model.AppContent;
import com.tormevan.instabook.model.CityData;
import com.tormevan.instabook.model.Config;
import com.tormevan.instabook.model.Order;
import com.tormevan.instabook.model.User;
import com.tormevan.instabook.model.VerifyUploads;
import com.tormevan.instabook.model.VerifyUploadsRequest;
import com.tormevan.instabook.model.db.FeaturedItem;
import com.tormevan.instabook.model.google.GoogleCredential;
import com.tormevan.instabook.model.instagram.InstagramCredentials;
import com.tormevan.instabook.model.request.PlaceOrderRequest;
import com.tormevan.instabook.model.request.SignUpRequest;
import com.tormevan.instabook.model.request.SocialMediaSignInRequest;
import com.tormevan.instabook.model.response.CategoryResponse;
import com.tormevan.instabook.model.response.OfferResponse;
import com.tormevan.instabook.model.response.OrderResponse;
import com.tormevan.instabook.model.response.ProductImageResponse;
import com.tormevan.instabook.model.response.ProductResponse;
import com.tormevan.instabook.model.response.ProductTechSpecResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * The platform value is appended to the given URL as a query parameter, and Retrofit leaves
     * out a query parameter whose value is null.
     */
    @GET
    Object getConfig(@Url String url, @Query("platform") String platform, Continuation<? super Response<Config>> continuation);

    @GET
    Object getAwsCredentials(@Url String url, Continuation<? super Response<AWSCredentials>> continuation);

    @GET
    Object getInstagramCredentials(@Url String url, @Query("appVersion") String appVersion, Continuation<? super Response<InstagramCredentials>> continuation);

    @GET
    Object getGoogleCredentials(@Url String url, Continuation<? super Response<GoogleCredential>> continuation);

    /**
     * This is the only call with a fixed path: get-end-point is resolved against the base URL set
     * on the Retrofit instance, and version and platform both go in the query string.
     */
    @GET("get-end-point")
    Object getEndPoint(@Query("version") String version, @Query("platform") String platform, Continuation<? super Response<String>> continuation);

    @GET
    Object getCityData(@Url String url, Continuation<? super Response<CityData>> continuation);

    @GET
    Object getAppContent(@Url String url, Continuation<? super Response<AppContent>> continuation);

    /**
     * The request object is written into the body by whichever converter Retrofit is configured
     * with, and the Accept header asks the server to reply in JSON.
     */
    @Headers({"Accept: application/json"})
    @POST
    Object socialSignIn(@Url String url, @Body SocialMediaSignInRequest socialMediaSignInRequest, Continuation<? super Response<User>> continuation);

    @Headers({"Accept: application/json"})
    @POST
    Object signUp(@Url String url, @Body SignUpRequest signUpRequest, Continuation<? super Response<User>> continuation);

    @POST
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    Object register(@Url String url,
                    @Field("name") String name,
                    @Field("email") String email,
                    @Field("phone_number") String number,
                    @Field("password") String password,
                    @Field("platform") String platform,
                    Continuation<? super Response<User>> continuation);

    /**
     * The int userId is sent as decimal text under userID. Keys here are camelCase while register
     * and login use snake_case, and each annotation string is the exact key sent.
     */
    @POST
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    Object registerDevice(@Url String url,
                          @Field("deviceToken") String deviceToken,
                          @Field("userID") int userId,
                          @Field("language") String language,
                          @Field("deviceUUID") String deviceUuid,
                          @Field("appVersion") String appVersion,
                          @Field("platform") String platform,
                          Continuation<? super Response<Boolean>> continuation);

    @POST
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    Object login(@Url String url,
                 @Field("email") String email,
                 @Field("password") String password,
                 @Field("platform") String platform,
                 @Field("device_id") String deviceId,
                 Continuation<? super Response<User>> continuation);

    /**
     * The generic type tells the converter to decode the body into a List of FeaturedItem, not a
     * single object.
     */
    @GET
    Object getFeaturedItems(@Url String url, Continuation<? super Response<List<FeaturedItem>>> continuation);

    @GET
    Object getProductTechSpecs(@Url String url, Continuation<? super Response<ProductTechSpecResponse>> continuation);

    @GET
    Object getProductImages(@Url String url, Continuation<? super Response<ProductImageResponse>> continuation);

    @GET
    Object getProduct(@Url String url, Continuation<? super Response<ProductResponse>> continuation);

    @GET
    Object getCategories(@Url String url, Continuation<? super Response<CategoryResponse>> continuation);

    /**
     * The Authorization value is sent verbatim as a header, so the caller supplies the whole
     * header value, including any scheme prefix. The same holds for every authorized call below.
     */
    @Headers({"Accept: application/json"})
    @GET
    Object getAddresses(@Url String url, @Header("Authorization") String authorization, Continuation<? super Response<List<Address>>> continuation);

    @Headers({"Accept: application/json"})
    @POST
    Object addAddress(@Url String url, @Header("Authorization") String authorization, @Body Address address, Continuation<? super Response<Address>> continuation);

    /**
     * Combines a per-call header with a single form field, and the int address id is sent as
     * decimal text under address_id.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST
    Object setDefaultAddress(@Url String url, @Header("Authorization") String authorization, @Field("address_id") int addressId, Continuation<? super Response<String>> continuation);

    @Headers({"Accept: application/json"})
    @POST
    Object placeOrder(@Url String url, @Header("Authorization") String authorization, @Body PlaceOrderRequest placeOrderRequest, Continuation<? super Response<OrderResponse>> continuation);

    @Headers({"Accept: application/json"})
    @GET
    Object getOrders(@Url String url, @Header("Authorization") String authorization, Continuation<? super Response<List<Order>>> continuation);

    @Headers({"Accept: application/json"})
    @POST
    Object verifyUploads(@Url String url, @Header("Authorization") String authorization, @Body VerifyUploadsRequest verifyUploadsRequest, Continuation<? super Response<VerifyUploads>> continuation);

    @Headers({"Accept: application/json"})
    @POST
    Object logout(@Url String url, @Header("Authorization") String authorization, Continuation<? super Response<String>> continuation);

    /**
     * Nothing here compares the new password with its confirmation: both are sent as given, next
     * to the current password.
     */
    @POST
    @Headers({"Accept: application/json"})
    @FormUrlEncoded
    Object changePassword(@Url String url,
                          @Header("Authorization") String authorization,
                          @Field("current_password") String currentPassword,
                          @Field("new_password") String newPassword,
                          @Field("new_confirm_password") String newConfirmPassword,
                          Continuation<? super Response<String>> continuation);

    @GET
    Object getOffers(@Url String url, Continuation<? super Response<OfferResponse>> continuation);
}
