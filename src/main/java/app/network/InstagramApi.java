package app.network;

import com.tormevan.instabook.model.TokenResponse;
import com.tormevan.instabook.model.instagram.InstagramMediaResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Instagram Basic Display calls. Relative paths resolve against the Graph base URL that
 * InstagramApiProvider gives the Retrofit instance; the code exchange and the next-page links are
 * absolute URLs. Each call takes a Continuation that receives the Response.
 */
public interface InstagramApi {
    /**
     * Trades the authorization code from the sign-in page for a short-lived token (form post to
     * the OAuth access_token endpoint named by url).
     */
    @FormUrlEncoded
    @POST
    Object exchangeCode(
        @Url String url, @Field("client_id") String clientId,
        @Field("client_secret") String clientSecret, @Field("redirect_uri") String redirectUri,
        @Field("grant_type") String grantType, @Field("code") String code,
        Continuation<? super Response<TokenResponse>> continuation);

    /** Exchanges a short-lived token for a long-lived one (grant ig_exchange_token). */
    @GET("access_token")
    Object exchangeToken(
        @Query("access_token") String accessToken, @Query("grant_type") String grantType,
        @Query("client_secret") String clientSecret,
        Continuation<? super Response<TokenResponse>> continuation);

    /** Refreshes a long-lived token (grant ig_refresh_token). */
    @GET("refresh_access_token")
    Object refreshLongLivedToken(
        @Query("access_token") String accessToken, @Query("grant_type") String grantType,
        Continuation<? super Response<TokenResponse>> continuation);

    /** First page of the user's media. */
    @GET("me/media")
    Object getUserMedia(
        @Query("access_token") String accessToken, @Query("fields") String fields,
        @Query("limit") int limit,
        Continuation<? super Response<InstagramMediaResponse>> continuation);

    /** The images inside one carousel album. */
    @GET("{id}/children")
    Object getChildrenMedia(
        @Path("id") String id, @Query("access_token") String accessToken,
        @Query("fields") String fields, @Query("limit") int limit,
        Continuation<? super Response<InstagramMediaResponse>> continuation);

    /** A further page, from the paging.next link of the previous response. */
    @GET
    Object getNextPage(
        @Url String url,
        Continuation<? super Response<InstagramMediaResponse>> continuation);
}
