/*
 * Robolectric tests of the account screens against the shop server behind stubs.url: sign-up,
 * sign-in, their error messages, the address sign-up, password change and sign-out. Before each
 * test the app goes online, the session user is cleared and the app content is loaded as the
 * splash screen does. The helpers open screens, type into fields, click, search the view tree for
 * text and read toasts. The wait helper pumps the main looper, so results from request threads
 * reach the UI. The tests check AppSession.user, the stored user through hasStoredUser, and a
 * direct authorised request whose status shows whether the server still accepts a token.
 */
package app.auth

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.data.repo.AppRepo
import app.session.AppSession
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.ui.account.AccountViewModel
import com.tormevan.instabook.model.Address
import com.tormevan.instabook.ui.changepassword.ChangePasswordActivity
import com.tormevan.instabook.ui.deliveryAddress.DeliveryAddressActivity
import com.tormevan.instabook.ui.home.HomeActivity
import com.tormevan.instabook.ui.signup.SignUpActivity
import com.tormevan.instabook.ui.signup_new.AddressSignUpActivity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.Settings
import start.StandIns

/** Accounts against the shop's stand-in: sign-up, sign-in, their errors, password change, sign-out. */
@RunWith(RobolectricTestRunner::class)
class AccountFlowTest : StandIns() {
    /**
     * Looked up on each access, not cached, so it follows the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApp
    /**
     * The object behind this provider is cast to AppRepo; the tests use it for loadAppData and
     * hasStoredUser.
     */
    private val appRepo get() = app.appComponent.imageLibraryProviderSwitch.get() as AppRepo

    @Before
    fun loadAppData() {
        Settings.goOnline()
        // AppSession is shared across the process, so a user signed in by an earlier test would
        // otherwise carry over.
        AppSession.user = null
        // as the splash screen does before any other screen opens
        runBlocking { appRepo.loadAppData(null) }
    }

    /** Runs the main looper until the condition holds, while the requests run on their threads. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // The condition is checked before any idling, so a condition that already holds returns at
        // once; otherwise the limit is ten seconds.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // Fails with an IllegalStateException that names what was awaited.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Runs the main-thread tasks posted so far, including callbacks from request threads.
            shadowOf(Looper.getMainLooper()).idle()
            // Gives the request threads time to progress between idles.
            Thread.sleep(20)
        }
    }

    /**
     * Idles after setup so the work the screen posted while it was created has run before the test
     * touches it.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * The !! throws when the id is not in the screen's current layout.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    /** Whether the screen shows the text (a message bar shows in the screen's content). */
    private fun Activity.shows(text: String): Boolean {
        // A view matches only if it is visible, and a hidden group hides its whole subtree: a
        // TextView with the text inside a GONE layout is not found. Text must match exactly.
        fun find(view: View): Boolean = view.visibility == View.VISIBLE &&
            (view is TextView && view.text.toString() == text || view is ViewGroup && (0 until view.childCount).any { find(view.getChildAt(it)) })
        // Starts from the decor view, so views added over the content, such as a message bar, are
        // searched too.
        return find(window.decorView)
    }

    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()

    /** The toast the click leads to. */
    private fun toastAfter(click: () -> Unit): String? {
        // Counts the toasts shown before the click, so an older toast is never taken as the
        // answer.
        val shown = ShadowToast.shownToastCount()
        click()
        waitFor("a message") { ShadowToast.shownToastCount() > shown }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun signUpScreen() = open(SignUpActivity::class.java)

    /**
     * Passing the identifier extra, here empty, opens the sign-in form instead of the sign-up
     * form.
     */
    private fun loginScreen() = open(SignUpActivity::class.java, Intent(app, SignUpActivity::class.java).putExtra("identifier", ""))

    /**
     * Fills the four fields and clicks without waiting; each caller waits for the outcome it
     * expects.
     */
    private fun SignUpActivity.signUp(name: String, email: String, phone: String, password: String) {
        type(R.id.etFirstName, name)
        type(R.id.etEmail, email)
        type(R.id.etPhoneNumber, phone)
        type(R.id.etPassword, password)
        click(R.id.btnSignUp)
    }

    private fun SignUpActivity.signIn(email: String, password: String) {
        type(R.id.etEmail, email)
        type(R.id.etPassword, password)
        click(R.id.btnLogin)
    }

    /** The stand-in's answer to a request with this session's token. */
    private fun addressesAnswer(token: String?): Int = OkHttpClient().newCall(
        Request.Builder().url(stubs.url("api/v1/viewDeliveryAddress")).header("Authorization", "Bearer $token").build()
    ).execute().use { it.code }

    @Test
    fun signUpThenSignInWithEmail() {
        val signUp = signUpScreen()
        signUp.signUp("Mona Adel", "mona@example.com", "01012345678", "secret1")
        waitFor("the sign-up") { signUp.isFinishing }
        // The screen returns RESULT_OK to its caller when the sign-up succeeds.
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).resultCode)
        val registered = AppSession.user!!
        assertEquals("mona@example.com", registered.email)
        assertNotNull(registered.authToken)

        // the stored user is the session user of the next start
        AppSession.user = null
        // With the session user cleared, hasStoredUser also puts the stored user back into
        // AppSession.user, as the next assertion shows.
        assertTrue(appRepo.hasStoredUser())
        assertEquals(registered.authToken, AppSession.user!!.authToken)

        val login = loginScreen()
        login.signIn("mona@example.com", "secret1")
        waitFor("the sign-in") { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        val signedIn = AppSession.user!!
        assertEquals("Mona Adel", signedIn.name)
        // A new sign-in gets a token different from the sign-up's.
        assertNotEquals(registered.authToken, signedIn.authToken)
        AppSession.user = null
        assertTrue(appRepo.hasStoredUser())
        assertEquals(signedIn.authToken, AppSession.user!!.authToken)
    }

    @Test
    fun wrongPasswordAndTakenEmailShowTheirMessages() {
        val signUp = signUpScreen()
        signUp.signUp("Omar", "omar@example.com", "01112345678", "secret1")
        waitFor("the sign-up") { signUp.isFinishing }
        // Cleared after the sign-up, so the null checks below show that neither failed attempt
        // signed anyone in.
        AppSession.user = null

        val login = loginScreen()
        assertEquals("Sign in failed", toastAfter { login.signIn("omar@example.com", "wrong-1") })
        assertFalse(login.isFinishing)
        assertNull(AppSession.user)

        val again = signUpScreen()
        // The email differs only in letter case, yet it is reported as taken.
        assertEquals("An account with this email exists",
            toastAfter { again.signUp("Omar", "OMAR@example.com", "01112345678", "other12") })
        assertFalse(again.isFinishing)
        assertNull(AppSession.user)
    }

    @Test
    fun addressSignUpChecksEmailPasswordAndPhone() {
        val screen = open(AddressSignUpActivity::class.java)
        screen.type(R.id.etFirstName, "Sara Ali")
        screen.type(R.id.etPhoneNumber, "01312345678")
        // This number gets the invalid-phone toast, while the number on the next line lets the
        // screen go on.
        assertEquals("Invalid phone number", toastAfter { screen.click(R.id.btnNext) })
        screen.type(R.id.etPhoneNumber, "01512345678")
        screen.click(R.id.btnNext)
        // The address step opens in the same activity; the building field appearing marks the
        // switch.
        waitFor("the address step") { screen.findViewById<View>(R.id.etBuilding) != null }

        // the address step: name prefilled, areas from the config
        assertEquals("Sara Ali", screen.findViewById<EditText>(R.id.etFirstName)!!.text.toString())
        // The area list must have entries before an address can be given.
        assertTrue(screen.findViewById<Spinner>(R.id.spinnerArea)!!.count > 0)
        screen.type(R.id.etBuilding, "12")
        screen.type(R.id.etStreet, "Nile Street")
        screen.type(R.id.etLandmark, "Near the bridge")
        
        // An address with no dot after the @ gets the invalid-email toast.
        screen.type(R.id.etEmail, "sara@example")
        screen.type(R.id.etPassword, "secret1")
        assertEquals("Invalid email", toastAfter { screen.click(R.id.btnNext) })
        screen.type(R.id.etEmail, "sara@example.com")
        // Five characters are one too few for the six-character minimum.
        screen.type(R.id.etPassword, "12345")
        assertEquals("Password must be at least 6 characters", toastAfter { screen.click(R.id.btnNext) })
        // No failed step signed anyone in.
        assertNull(AppSession.user)
    }

    /** Clicks the view that shows the text, or the row that holds it. */
    private fun Activity.tap(text: String) {
        // Depth-first search for the first TextView with exactly this text; null if none exists.
        fun find(view: View): View? = if (view is TextView && view.text.toString() == text) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        // Idles first so views from pending work are in place before the search.
        shadowOf(Looper.getMainLooper()).idle()
        // Walks up from the text to the first view with a click listener, such as a list row. If
        // no view matches, the sequence is empty and first() throws NoSuchElementException.
        generateSequence(find(window.decorView)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // Runs the work the click posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aNewUserSignsUpWithAnAddressFromTheAccountTab() {
        val appManager = app.appComponent.sessionManager()
        appManager.setLanguage("en")
        appManager.storage.putBoolean("pref_db_sync_key", true)
        // With the offer declined and the sync flag set, launching rests on HomeActivity, which
        // the cast on the next line requires.
        appManager.storage.putBoolean("pref_discount_key", false) // the discount offer was declined
        val home = Settings.runUntilRest(Settings.launcher(), 30_000) as HomeActivity
        home.click(R.id.imgAccount)
        home.tap("Sign in or sign up")
        // The started intent is launched by hand, since Robolectric only records started
        // activities.
        val signIn = Settings.start<SignUpActivity>(shadowOf(home).nextStartedActivity)
        signIn.click(R.id.tvSignupMsgSecond)
        // The sign-up link starts its screen for a result, which is collected here.
        val toSignUp = shadowOf(signIn).nextStartedActivityForResult
        val screen = Settings.start<AddressSignUpActivity>(toSignUp.intent)
        assertEquals("Full name is required", toastAfter { screen.click(R.id.btnNext) })
        screen.type(R.id.etFirstName, "Sara Ali")
        screen.type(R.id.etPhoneNumber, "01512345678")
        screen.click(R.id.btnNext)
        waitFor("the address step") { screen.findViewById<View>(R.id.etBuilding) != null }
        screen.type(R.id.etBuilding, "12")
        screen.type(R.id.etStreet, "Nile Street")
        screen.type(R.id.etLandmark, "Near the bridge")
        screen.type(R.id.etEmail, "sara@example.com")
        screen.type(R.id.etPassword, "123456")
        screen.click(R.id.btnNext)
        waitFor("the sign-up") { screen.isFinishing }
        // Hands the sign-up screen's result code back to the sign-in screen, which finishes on
        // success.
        shadowOf(signIn).receiveResult(toSignUp.intent, shadowOf(screen).resultCode, null)
        assertTrue(signIn.isFinishing)
        assertEquals("01512345678", AppSession.user!!.phoneNumber)

        // the address of the sign-up is listed under the account tab's delivery address
        shadowOf(home).clearNextStartedActivities()
        home.tap("Delivery address")
        waitFor("the address list") { shadowOf(home).peekNextStartedActivity() != null }
        val list = Settings.start<DeliveryAddressActivity>(shadowOf(home).nextStartedActivity)
        waitFor("the address") { list.shows("Sara Ali") }
        // The list screen receives the addresses as a serializable extra; single() requires
        // exactly one.
        val address = (list.intent.getSerializableExtra("address_list") as ArrayList<*>).single() as Address
        // Building, street, area, landmark and delivery charge, in that order.
        assertEquals(listOf("12", "Nile Street", "Maadi", "Near the bridge", "30"),
            listOf(address.building, address.street, address.area, address.landmark, address.deliveryCharge))
    }

    @Test
    fun changePasswordThenSignOut() {
        val signUp = signUpScreen()
        signUp.signUp("Hany", "hany@example.com", "01212345678", "secret1")
        waitFor("the sign-up") { signUp.isFinishing }

        val screen = open(ChangePasswordActivity::class.java)
                screen.type(R.id.etCurrentPassword, "secret1")
        screen.type(R.id.etNewPassword, "newpass1")
        screen.type(R.id.etConfirmPassword, "newpass2")
        screen.click(R.id.btnSave)
        // The mismatch message shows inside the screen's view tree rather than as a toast, so it
        // is looked for with shows().
        waitFor("the check") { screen.shows("Passwords do not match") }
        // time passes until the message goes: a message shown meanwhile would wait in the
        // message queue, which holds it weakly, so that a garbage collection could lose it
        Settings.waitFor("the check to go", 10_000, 100) { !screen.shows("Passwords do not match") }
        // the server refuses a wrong current password
        screen.type(R.id.etCurrentPassword, "wrong12")
        // The confirmation now matches, so only the wrong current password can cause the refusal.
        screen.type(R.id.etConfirmPassword, "newpass1")
        screen.click(R.id.btnSave)
        waitFor("the refusal") { screen.shows("Something went wrong") }

        // Only the current password is corrected; the new and confirm fields still hold the
        // matching value.
        screen.type(R.id.etCurrentPassword, "secret1")
        screen.click(R.id.btnSave)
        waitFor("the answer") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Cast to the androidx AlertDialog to reach its positive button.
        val answer = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("password changed", answer.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The positive button closes the screen.
        answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the screen to close") { screen.isFinishing }

        // the new password signs in
        AppSession.user = null
        val login = loginScreen()
        login.signIn("hany@example.com", "newpass1")
        waitFor("the sign-in") { login.isFinishing }
        val token = AppSession.user!!.authToken
        // The token from a sign-in with the new password is accepted by the server.
        assertEquals(200, addressesAnswer(token))

        // Built through the app's view model factories, outside any screen.
        val account = app.appComponent.viewModelFactories().create(AccountViewModel::class.java)
        account.signOut()
        // The view model signals that sign-out has finished through isProfileUpdated.
        waitFor("the sign-out") { account.isProfileUpdated.value == true }
        assertNull(AppSession.user)
        // Sign-out also removes the stored user, so it is not restored on the next start.
        assertFalse(appRepo.hasStoredUser())
        // the server has ended the session
        assertEquals(401, addressesAnswer(token))
    }
}
