package app.instagram

import com.tormevan.instabook.model.TokenResponse
import com.tormevan.instabook.model.instagram.InstagramMediaResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Instagram Basic Display API. The code exchange goes to the authorisation host by its full URL;
 * every other call is relative to the Graph host the client is built with. Null query and form
 * values are left out of the request.
 */
interface InstagramApi {
    /**
     * Trades the authorization code for a short-lived token (POST oauth/access_token).
     */
    @FormUrlEncoded
    @POST
    suspend fun exchangeCode(
        @Url url: String,
        @Field("client_id") clientId: String?,
        @Field("client_secret") clientSecret: String?,
        @Field("code") code: String?,
        @Field("grant_type") grantType: String?,
        @Field("redirect_uri") redirectUri: String?,
    ): Response<TokenResponse>

    /**
     * Trades a short-lived token for a long-lived one (grant ig_exchange_token).
     */
    @GET("access_token")
    suspend fun exchangeToken(
        @Query("access_token") accessToken: String?,
        @Query("grant_type") grantType: String?,
        @Query("client_secret") clientSecret: String?,
    ): Response<TokenResponse>

    /**
     * Renews a long-lived token (grant ig_refresh_token).
     */
    @GET("refresh_access_token")
    suspend fun refreshLongLivedToken(
        @Query("access_token") accessToken: String?,
        @Query("grant_type") grantType: String?,
    ): Response<TokenResponse>

    /**
     * First page of the user's media.
     */
    @GET("me/media")
    suspend fun getUserMedia(
        @Query("access_token") accessToken: String?,
        @Query("fields") fields: String?,
        @Query("limit") limit: Int,
    ): Response<InstagramMediaResponse>

    /**
     * The items of a carousel album.
     */
    @GET("{id}/children")
    suspend fun getChildrenMedia(
        @Path("id") id: String,
        @Query("access_token") accessToken: String?,
        @Query("fields") fields: String?,
        @Query("limit") limit: Int,
    ): Response<InstagramMediaResponse>

    /**
     * The page a previous response named in paging.next (a full URL with the token in it).
     */
    @GET
    suspend fun getNextPage(@Url url: String): Response<InstagramMediaResponse>
}
