package app.network2

import com.tormevan.instabook.model.TokenResponse
import com.tormevan.instabook.model.google.GoogleMediaItemSearchResponse
import com.tormevan.instabook.model.google.PhotoSearchRequest
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response

/*
 * GoogleApi is declared in Java with the Continuation as its last parameter, which Retrofit runs
 * as a suspend call. These let Kotlin callers call it as the suspend function it is: the caller's
 * own continuation is handed to Retrofit, which resumes it with the Response.
 */

suspend fun GoogleApi.exchangeAuthCode(
    url: String, code: String?, clientId: String?, clientSecret: String?, grantType: String?,
): Response<TokenResponse> = suspendCoroutineUninterceptedOrReturn {
    exchangeAuthCode(url, code, clientId, clientSecret, grantType, it)
}

suspend fun GoogleApi.refreshAccessToken(
    refreshToken: String?, grantType: String?, url: String, clientId: String?, clientSecret: String?,
): Response<TokenResponse> = suspendCoroutineUninterceptedOrReturn {
    refreshAccessToken(refreshToken, grantType, url, clientId, clientSecret, it)
}

suspend fun GoogleApi.searchMediaItems(
    accessToken: String?, request: PhotoSearchRequest, apiKey: String?,
): Response<GoogleMediaItemSearchResponse> = suspendCoroutineUninterceptedOrReturn {
    searchMediaItems(accessToken, request, apiKey, it)
}
