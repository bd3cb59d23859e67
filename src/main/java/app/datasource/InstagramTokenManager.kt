package app.datasource

import app.network.InstagramApi
import app.prefs.PrefsStore
import com.tormevan.instabook.model.Photo
import network.NetworkUtil

class InstagramTokenManager(
    private val storage: PrefsStore,
    private val instagramApi: InstagramApi,
) {
    private var accessToken: String? = null

    private val photos = java.util.ArrayList<Photo>()

    /**
     * Exchanges a short-lived token for a long-lived one and stores it with its fetch time.
     * Returns null if either call gives nothing, leaving stored values unchanged.
     */
    suspend fun fetchAccessToken(): String? {
        val accessTokenResponse = NetworkUtil.makeApiCall(InstagramShortLivedTokenFetch(this))
        accessTokenResponse ?: return null
        val longLivedToken = NetworkUtil.makeApiCall(
            InstagramLongLivedTokenFetch(this, accessTokenResponse)
        )
        longLivedToken ?: return null
        storage.putString("pref_insta_access_token", longLivedToken.accessToken)
        storage.putLong("pref_insta_token_fetch_date", System.currentTimeMillis())
        return longLivedToken.accessToken
    }

    suspend fun refreshIfExpired(): String? {
        val diff = System.currentTimeMillis() - storage.getLong("pref_insta_token_fetch_date")
        // Whole days since the last fetch, rounded down: 30 days 23 hours gives 30, which does not
        // refresh; 31 days does.
        val daysAgo = diff / (1000 * 60 * 60 * 24)
        // if we need to refresh the token
        if (daysAgo > 30) {
            val accessToken = storage.getString("pref_insta_access_token", null)
            val refreshedResponse = NetworkUtil.makeApiCall(
                RefreshTokenCoroutine(this, accessToken)
            )
            refreshedResponse ?: return null
            val accessTokenResponse = refreshedResponse.run {
                storage.putString("pref_insta_access_token", this.accessToken)
                storage.putLong("pref_insta_token_fetch_date", System.currentTimeMillis())
                return@run this.accessToken
            }
            return accessTokenResponse
        }
        // Null here means no refresh was due, which callers cannot tell apart from a failed
        // refresh.
        return null
    }
}
