/*
 * Declares Retrofit calls written as Kotlin suspend functions: each takes a Continuation and
 * completes with a retrofit Response wrapping the parsed body. The two token calls post
 * form-encoded fields to an absolute URL given per call through @Url, so the client's base URL is
 * not used for them. The media search instead resolves a relative path against the base URL.
 */
package app.network2;

import kotlin.coroutines.Continuation;

import com.tormevan.instabook.model.TokenResponse;
import com.tormevan.instabook.model.google.GoogleMediaItemSearchResponse;
import com.tormevan.instabook.model.google.PhotoSearchRequest;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface GoogleApi {
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST
    Object exchangeAuthCode(
        @Url String url, @Field("code")
        String code, @Field("client_id") String clientId, @Field(
            "client_secret"
        ) String clientSecret, @Field("grant_type") String grantType,
        Continuation<? super Response<TokenResponse>> continuation);

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST
    Object refreshAccessToken(
        @Field("refresh_token") String refreshToken,
        @Field("grant_type") String grantType, @Url String url, @Field(
            "client_id"
        ) String clientId, @Field("client_secret") String clientSecret,
        Continuation<? super Response<TokenResponse>> continuation);

    /**
     * The Authorization value is sent exactly as given, so the caller must include any scheme
     * prefix; the request object becomes the body through the client's converter, and apiKey is
     * appended as the key query parameter.
     */
    @POST("./mediaItems:search")
    @Headers("Accept: application/json")
    Object searchMediaItems(
        @Header("Authorization") String accessToken,
        @Body PhotoSearchRequest request, @Query("key") String apiKey,
        Continuation<? super Response<GoogleMediaItemSearchResponse>> continuation);
}
