/*
 * Robolectric tests of choosing photos for a product from Instagram and Google Photos.
 * Selection.open builds a selection screen for an album, and showSource shows a source fragment in
 * it. The tests then check the photo list and the selection limit. Instagram sign-in is driven
 * without a browser: the authorize URL the WebView loaded is fetched directly, and its redirect is
 * handed to the WebView's client as if the page had redirected. Google sign-in is simulated by
 * passing a built account straight to the fragment.
 */
package com.tormevan.instabook.ui.imageSelector

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.PhotoType
import com.tormevan.instabook.ui.imageSelector.photo.google.GooglePhotosFragment
import com.tormevan.instabook.ui.imageSelector.photo.insta.InstagramAuthActivity
import com.tormevan.instabook.ui.imageSelector.photo.insta.InstagramPhotosFragment
import app.session.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.Selection
import start.Settings
import start.StandIns
import java.net.HttpURLConnection
import java.net.URL

/** Choosing the photos for a product from Instagram and Google Photos, within its page count. */
@RunWith(RobolectricTestRunner::class)
class PhotoSelectionTest : StandIns() {
    /**
     * Unlike DraftsAndSessionsTest, this passes 0 as the second number to Settings.waitFor.
     */
    private fun waitFor(what: String, condition: () -> Boolean) = Settings.waitFor(what, 15000, 0, condition)

    /**
     * Depth-first search that checks a view before its children and returns the first match of the
     * type, or null if the tree has none.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    /** Instagram's sign-in page, as the WebView meets it: the authorize URL answers with the redirect. */
    private fun signInToInstagram(auth: InstagramAuthActivity) {
        // The WebView is found by walking the auth activity's decor view, since the test does not
        // look it up by id.
        val webView = find(auth.window.decorView, WebView::class.java)!!
        waitFor("the authorize page") { shadowOf(webView).lastLoadedUrl != null }
        // Redirects are turned off so the authorize response's Location header, which carries the
        // code, is read instead of followed.
        val connection = URL(shadowOf(webView).lastLoadedUrl).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val redirect = connection.getHeaderField("Location")
        connection.disconnect()
        // A request shaped as a main-frame redirect to that Location, as the WebView would report
        // it.
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(redirect)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The client must return true, meaning it handles the redirect itself; that is what
        // finishes the auth activity with RESULT_OK.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request))
    }

    @Test
    fun instagramPhotosAfterSignIn() {
        // As the comment in selectionStopsAtThePageCount reads album's last two arguments, this
        // album takes 20 pages and at most 40, well above any selection here.
        val activity = Selection.open(Selection.album(501, 20, 40))
        val fragment = Selection.showSource<InstagramPhotosFragment>(activity, R.id.btnInstagram)
        // No token is stored yet, so the connect prompt is what the fragment shows.
        assertFalse(fragment.viewModel.hasInstaToken)

        // Connect: the sign-in screen gets the code, the list exchanges it for a token and loads
        activity.findViewById<View>(R.id.btnConnectInstagram)!!.performClick()
        // The connect button starts the auth screen for a result, and that request is read back
        // here.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(InstagramAuthActivity::class.java.name, started.intent.component!!.className)
        val auth = Robolectric.buildActivity(InstagramAuthActivity::class.java, started.intent).setup().get()
        signInToInstagram(auth)
        assertTrue(auth.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        // Delivers the result to the selection screen so the fragment goes on to exchange the code
        // and load the photos.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)

        // 90 images and the 3 photos in each of the 10 carousel albums, over two pages of 75
        waitFor("the photos") { Selection.photoPositions(fragment.photoAdapter).size == 120 }
        assertTrue(fragment.viewModel.hasInstaToken)
        // Once connected, the connect layout is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.clConnectLay)!!.visibility)
    }

    @Test
    fun googlePhotosWithTheAccountsCode() {
        val activity = Selection.open(Selection.album(502, 20, 40))
        val fragment = Selection.showSource<GooglePhotosFragment>(activity, R.id.btnGoogle)
        // Signed in: the account's server code is exchanged for the tokens the source stores
        fragment.handleSignInAccount(GoogleSignInAccount.zab(
            "{\"id\":\"g-4711\",\"email\":\"lina@example.com\",\"expirationTime\":${Long.MAX_VALUE / 2000}," +
                "\"obfuscatedIdentifier\":\"g-4711\",\"serverAuthCode\":\"google-server-auth-code\"," +
                "\"grantedScopes\":[\"https://www.googleapis.com/auth/photoslibrary\"]}"
        ))
        // The test expects the account's server code to be kept in AppSession.phone.
        assertEquals("google-server-auth-code", AppSession.phone)
        waitFor("the photos") { Selection.photoPositions(fragment.photoAdapter).size == 100 } // two pages of 75
        val prefs = (RuntimeEnvironment.getApplication() as MyApp).appComponent.prefsStore()
        // The server code has been exchanged, and both an access token and a refresh token are
        // stored.
        assertNotNull(prefs.getString("pref_google_access_token", null))
        assertNotNull(prefs.getString("pref_google_refresh_token", null))
    }

    @Test
    fun selectionStopsAtThePageCount() {
        // One page chosen before; the album takes 2 pages and at most 3
        val activity = Selection.open(Selection.album(503, 2, 3), pageCount = 1)
        val fragment = Selection.showSource<InstagramPhotosFragment>(activity, R.id.btnInstagram)
        activity.findViewById<View>(R.id.btnConnectInstagram)!!.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        signInToInstagram(Robolectric.buildActivity(InstagramAuthActivity::class.java, started.intent).setup().get())
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        waitFor("the photos") { Selection.photoPositions(fragment.photoAdapter).size == 120 }

        val list = activity.findViewById<RecyclerView>(R.id.rvPhotos)!!
        val over = activity.viewModel.isOverSelectionLimit
        // An observer with no lifecycle keeps the LiveData active, so its value is kept up to date
        // while the test reads it.
        over.observeForever { }
        // Scrolls first so the row gets a view holder, waits for it to bind, clicks it, then idles
        // the main looper so work posted by the click runs before the asserts.
        fun tap(n: Int) {
            val position = Selection.photoPositions(fragment.photoAdapter)[n]
            list.scrollToPosition(position)
            waitFor("photo $n") { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        tap(0)
        assertEquals(1, activity.viewModel.currentlySelectedCount)
        // The title counts the earlier page too: 1 + 1 = 2.
        assertEquals("2 photos selected", activity.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals(false, fragment.viewModel.isLimitReached.value)
        assertEquals(false, over.value)
        tap(1)
        assertEquals(2, activity.viewModel.currentlySelectedCount)
        // 1 earlier + 2 chosen = 3, the album's maximum, so the limit flags turn true.
        assertEquals(true, fragment.viewModel.isLimitReached.value)
        assertEquals(true, over.value)
        // A further photo is refused and the screen says the limit is reached
        tap(2)
        // The third tap changes nothing in the count and brings up a message dialog instead.
        assertEquals(2, activity.viewModel.currentlySelectedCount)
        assertTrue(activity.supportFragmentManager.fragments.any { it is app.ui.MessageDialogFragment })
    }
}
