package com.tormevan.instabook.ui.imageSelector

import android.view.View
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.ui.imageSelector.photo.google.GooglePhotosFragment
import com.tormevan.instabook.ui.imageSelector.photo.insta.InstagramPhotosFragment
import app.prefs.PrefsStore
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.Selection
import start.Settings
import start.StandIns
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Keeping the Instagram and Google Photos tokens alive: refreshing them, and giving up on a refused one. */
@RunWith(RobolectricTestRunner::class)
class PhotoTokensTest : StandIns() {
    companion object {
        // The client secret the stand-in's shop API hands the app for both services
        private const val SECRET = "stub-client-secret"
        private const val DAY = 24L * 60 * 60 * 1000
    }

    private fun waitFor(what: String, condition: () -> Boolean) = Settings.waitFor(what, 15000, 0, condition)

    private val prefs: PrefsStore get() = (RuntimeEnvironment.getApplication() as MyApp).appComponent.prefsStore()

    /** A call to the stand-in outside the app, to hold a token it knows (as an earlier sign-in left it). */
    private fun call(path: String, form: Map<String, String>? = null): HttpURLConnection {
        val connection = URL(stubs.url(path)).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        if (form != null) {
            connection.doOutput = true
            connection.outputStream.use { out ->
                out.write(form.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }.toByteArray())
            }
        }
        return connection
    }

    private fun instagramToken(): String {
        val redirect = call("instagram/oauth/authorize?redirect_uri=https://example.invalid/").getHeaderField("Location")
        val code = redirect.substringAfter("code=")
        val body = call("instagram/oauth/access_token?code=$code&client_secret=$SECRET").inputStream.reader().readText()
        return JSONObject(body).getString("access_token")
    }

    private fun googleRefreshToken(): String {
        val form = mapOf("code" to "code", "client_secret" to SECRET, "grant_type" to "authorization_code")
        return JSONObject(call("google/token", form).inputStream.reader().readText()).getString("refresh_token")
    }

    @Test
    fun instagramTokenIsRefreshedWhenOldAndDroppedWhenRefused() {
        // A token fetched yesterday is used as it is
        val token = instagramToken()
        prefs.putString("pref_insta_access_token", token)
        prefs.putLong("pref_insta_token_fetch_date", System.currentTimeMillis() - DAY)
        val activity = Selection.open(Selection.album(601, 20, 40))
        val fragment = Selection.showSource<InstagramPhotosFragment>(activity, R.id.btnInstagram)
        waitFor("the photos") { Selection.photoPositions(fragment.photoAdapter).size == 120 }
        assertEquals(token, prefs.getString("pref_insta_access_token", null))

        // One fetched 31 days ago is refreshed before the media is read; the new one is stored with the time
        prefs.putLong("pref_insta_token_fetch_date", System.currentTimeMillis() - 31 * DAY)
        val before = System.currentTimeMillis()
        fragment.fetchPhotos()
        waitFor("the new token") { prefs.getString("pref_insta_access_token", null) != token }
        val refreshed = prefs.getString("pref_insta_access_token", null)
        assertNotNull(refreshed)
        assertTrue(prefs.getLong("pref_insta_token_fetch_date") >= before)
        // The media is then read with it
        waitFor("the photos with the new token") { fragment.requireView().findViewById<View>(R.id.progressbar)!!.visibility != View.VISIBLE }
        assertEquals(120, Selection.photoPositions(fragment.photoAdapter).size)
        assertEquals(refreshed, prefs.getString("pref_insta_access_token", null))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.clConnectLay)!!.visibility)

        // A refresh the service refuses forgets the token and asks to connect again
        prefs.putString("pref_insta_access_token", "unknown-token")
        prefs.putLong("pref_insta_token_fetch_date", System.currentTimeMillis() - 31 * DAY)
        fragment.fetchPhotos()
        waitFor("the connect prompt") { activity.findViewById<View>(R.id.clConnectLay)!!.visibility == View.VISIBLE }
        assertNull(prefs.getString("pref_insta_access_token", null))
        assertEquals(0L, prefs.getLong("pref_insta_token_fetch_date"))
        assertFalse(fragment.viewModel.hasInstaToken)
    }

    @Test
    fun googleAccessTokenIsRenewedWithTheRefreshTokenAndSignInIsAskedWhenRefused() {
        val activity = Selection.open(Selection.album(602, 20, 40))
        val fragment = Selection.showSource<GooglePhotosFragment>(activity, R.id.btnGoogle)

        // The stored access token has expired: the refresh token gets a new one and the search is retried
        val refresh = googleRefreshToken()
        prefs.putString("pref_google_access_token", "expired-access-token")
        prefs.putString("pref_google_refresh_token", refresh)
        fragment.onConnected()
        waitFor("the photos") { Selection.photoPositions(fragment.photoAdapter).size == 100 }
        val access = prefs.getString("pref_google_access_token", null)
        assertNotNull(access)
        assertNotEquals("expired-access-token", access)
        assertEquals(refresh, prefs.getString("pref_google_refresh_token", null))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.clConnectLay)!!.visibility)

        // A refused refresh token: both tokens are dropped and the connect prompt comes back
        prefs.putString("pref_google_access_token", "expired-access-token")
        prefs.putString("pref_google_refresh_token", "unknown-refresh-token")
        fragment.fetchPhotos()
        waitFor("the connect prompt") { activity.findViewById<View>(R.id.clConnectLay)!!.visibility == View.VISIBLE }
        assertNull(prefs.getString("pref_google_access_token", null))
        assertNull(prefs.getString("pref_google_refresh_token", null))
    }
}
