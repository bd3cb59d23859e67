package app.network2

import com.tormevan.instabook.model.TokenResponse
import com.tormevan.instabook.model.google.GoogleMediaItemSearchResponse
import com.tormevan.instabook.model.google.PhotoSearchRequest
import retrofit2.Response

/**
 * Google's token and Photos Library calls as Kotlin suspend functions. GoogleApi (the Retrofit
 * interface, which carries the HTTP annotations) extends this and declares each of them in the
 * compiled form (a trailing Continuation), so Kotlin callers call GoogleApi's methods as suspend
 * functions. A method added to one of the two has to be added to the other with the same types.
 */
interface GoogleApiCalls {
    suspend fun exchangeAuthCode(url: String?, code: String?, clientId: String?, clientSecret: String?, grantType: String?): Response<TokenResponse>

    suspend fun refreshAccessToken(refreshToken: String?, grantType: String?, url: String?, clientId: String?, clientSecret: String?): Response<TokenResponse>

    suspend fun searchMediaItems(accessToken: String?, request: PhotoSearchRequest?, apiKey: String?): Response<GoogleMediaItemSearchResponse>
}
