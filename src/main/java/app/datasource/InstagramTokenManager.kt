/*
 * Obtains Instagram access tokens and keeps the long-lived one in PrefsStore together with the
 * time it was fetched. fetchAccessToken exchanges a short-lived token for a long-lived one.
 * refreshIfExpired uses the stored fetch time to decide when to refresh.
 */
package app.datasource

import app.network.InstagramApi
import app.prefs.PrefsStore
import com.tormevan.instabook.model.DateInfo
import network.NetworkUtil

class InstagramTokenManager(
    val storage: PrefsStore,
    val instagramApi: InstagramApi,
) {
    var accessToken: String? = null

    val photos = java.util.ArrayList<DateInfo>()

    suspend fun fetchAccessToken(): String? {
        val accessTokenResponse = NetworkUtil.makeApiCall { fetchShortLivedToken() }
        // If either step gets null from makeApiCall, the method returns null and leaves the stored
        // preferences untouched.
        accessTokenResponse ?: return null
        val longLivedToken = NetworkUtil.makeApiCall(
            { fetchLongLivedToken(accessTokenResponse) }
        )
        longLivedToken ?: return null
        storage.putString("pref_insta_access_token", longLivedToken.accessToken)
        storage.putLong("pref_insta_token_fetch_date", System.currentTimeMillis())
        return longLivedToken.accessToken
    }

    suspend fun refreshIfExpired(): String? {
        val diff = System.currentTimeMillis() - storage.getLong("pref_insta_token_fetch_date")
        // Integer division drops partial days: 30.9 days gives 30 and skips the refresh, while 31
        // days refreshes.
        val daysAgo = diff / (1000 * 60 * 60 * 24)
        // if we need to refresh the token
        if (daysAgo > 30) {
            val accessToken = storage.getString("pref_insta_access_token", null)
            val refreshedResponse = NetworkUtil.makeApiCall(
                { refreshTokenResponse(accessToken.orEmpty()) }
            )
            refreshedResponse ?: return null
            val accessTokenResponse = refreshedResponse.run {
                storage.putString("pref_insta_access_token", this.accessToken)
                storage.putLong("pref_insta_token_fetch_date", System.currentTimeMillis())
                return@run this.accessToken
            }
            return accessTokenResponse
        }
        // Null here means the token is still fresh, which is the same value a failed refresh
        // returns.
        return null
    }
}
