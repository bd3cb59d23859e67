package app.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.View
import app.data.repo.AppRepo
import app.session.AppSession
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.ui.signup.SignUpActivity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.Settings
import start.StandIns

/** Signing in to the shop with a Google account, from the sign-in and sign-up screens. */
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest : StandIns() {
    private val app get() = RuntimeEnvironment.getApplication() as MyApp

    /** The screen with the sign-in form (identifier set) or the sign-up form; returns the Google sign-in it asks for. */
    private fun googleButton(identifier: String?): Pair<SignUpActivity, Intent> {
        val screen = Robolectric.buildActivity(
            SignUpActivity::class.java, Intent(app, SignUpActivity::class.java).putExtra("identifier", identifier)
        ).setup().get()
        shadowOf(getMainLooper()).idle()
        screen.findViewById<View>(R.id.btnGoogleSignIn)!!.performClick()
        val asked = shadowOf(screen).nextStartedActivityForResult
        assertEquals(103, asked.requestCode)
        return screen to asked.intent
    }

    @Test
    fun theGoogleAccountSignsInToTheShop() {
        Settings.goOnline()
        AppSession.user = null
        runBlocking { (app.appComponent.imageLibraryProviderSwitch.get() as AppRepo).loadAppData(null) }
        googleButton(null) // the sign-up form asks for the same Google sign-in

        val (screen, asked) = googleButton("")
        // the account Google's sign-in screen returns (id, token, email, display/given/family name,
        // photo, expiry, obfuscated id, scopes)
        val account = GoogleSignInAccount.zaa(
            "g-4711", null, "lina@example.com", "Lina Said", "Lina", "Said",
            Uri.parse(stubs.url("images/google_s96.png")), Long.MAX_VALUE / 2000, "g-4711",
            setOf(Scope("https://www.googleapis.com/auth/photoslibrary"))
        )
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        Settings.waitFor("the sign-in", 10_000, 0) { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val user = AppSession.user!!
        assertEquals("Lina Said", user.name)
        assertEquals("lina@example.com", user.email)
        // the larger picture of the account's photo
        assertEquals(stubs.url("images/google_s480.png"), user.profilePhoto)
        assertNotNull(user.authToken)
        // the shop knows the session
        val answer = OkHttpClient().newCall(
            Request.Builder().url(stubs.url("api/v1/viewDeliveryAddress")).header("Authorization", "Bearer ${user.authToken}").build()
        ).execute().use { it.code }
        assertEquals(200, answer)
        assertTrue(app.appComponent.sessionManager().storage.getString("pref_user_key", null) != null)
    }
}
