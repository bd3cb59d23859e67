/*
 * Keeps Google Photos paging state (the items list and cursor) that other fetchers read and fill,
 * and obtains or renews OAuth tokens through NetworkUtil. Tokens are stored in PrefsStore under
 * fixed keys, and refreshAccessToken reads the refresh token that saveTokens stored, sending an
 * empty string when none exists.
 */
package app.datasource

import com.tormevan.instabook.model.DateInfo
import com.tormevan.instabook.model.Config
import com.tormevan.instabook.model.TokenResponse
import app.prefs.PrefsStore
import app.network2.GoogleApi
import network.NetworkUtil
import app.session.AppSession

class GooglePhotosDataSource(val api: GoogleApi, val storage: PrefsStore) {
    val items = arrayListOf<DateInfo>()
    /**
     * PhotoRepository clears items only while this is null, so a non-null cursor keeps earlier
     * pages.
     */
    var cursor: String? = null

    /**
     * Exchanges the sign-in's server auth code, kept in AppSession.phone. If the call yields no
     * response, both stored tokens are overwritten with null.
     */
    suspend fun saveTokens(): String? {
        val response: TokenResponse? = NetworkUtil.instance.makeApiCall {
            GoogleAccessTokenFetch(this@GooglePhotosDataSource)
        }

        val access = response?.accessToken
        val refresh = response?.refreshToken
        storage.putString("pref_google_access_token", access)
        storage.putString("pref_google_refresh_token", refresh)

        return access
    }

    suspend fun refreshAccessToken(): String? {
        val refreshToken = storage.getString("pref_google_refresh_token", null)
        val response: TokenResponse? = NetworkUtil.instance.makeApiCall {
            GoogleTokenRefresh(this@GooglePhotosDataSource, refreshToken.orEmpty())
        }

        val accessToken = response?.accessToken
        // When no response comes back, the stored access token is overwritten with null, and the
        // refresh token is left as it was.
        storage.putString("pref_google_access_token", accessToken)

        return accessToken
    }


}
