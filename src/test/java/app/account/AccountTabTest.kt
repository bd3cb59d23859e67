/*
 * Opens HomeActivity's account tab in Robolectric and checks two flows: backing out of the
 * language picker changes nothing, while picking Arabic restarts the app from the splash screen
 * and shows Arabic content; and the privacy and terms rows open WebViewActivity on the shop's
 * pages. Before each test the language is set to English, two flags are written to storage and app
 * content is loaded. Screens are built from the intents the home screen recorded, and results go
 * back through receiveResult.
 */
package app.account

import android.os.Looper.getMainLooper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.repo.AppRepo
import app.session.AppSession
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.ui.account.AccountFragment
import com.tormevan.instabook.ui.changeLanguage.ChangeLanguageActivity
import com.tormevan.instabook.ui.home.HomeActivity
import com.tormevan.instabook.ui.splash.SplashActivity
import com.tormevan.instabook.ui.webview.WebViewActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.Settings
import start.StandIns
import start.rowShowing

/** The account tab of the home screen: the language change and the web pages it opens. */
@RunWith(RobolectricTestRunner::class)
class AccountTabTest : StandIns() {
    private val app get() = RuntimeEnvironment.getApplication() as MyApp
    /**
     * Read through the component on each access, like app, so it belongs to the current test's
     * application.
     */
    private val appManager get() = app.appComponent.sessionManager()

    @Before
    fun loadAppData() {
        Settings.goOnline()
        AppSession.user = null
        // English first, so the test starts in English whatever an earlier test left and the row
        // labels below match.
        appManager.setLanguage("en")
        appManager.storage.putBoolean("pref_db_sync_key", true)
        appManager.storage.putBoolean("pref_discount_key", false) // the discount offer was declined
        // as the splash screen does before any other screen opens
        runBlocking { (app.appComponent.imageLibraryProviderSwitch.get() as AppRepo).loadAppData(null) }
    }

    /** The home screen with its account tab shown; returns the tab's settings list. */
    private fun openAccountTab(): Pair<HomeActivity, RecyclerView> {
        // setup() runs the full lifecycle; after the account icon is clicked, idling commits the
        // fragment transaction so the tab can be found by its class-name tag.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.imgAccount)!!.performClick()
        shadowOf(getMainLooper()).idle()
        val tab = home.supportFragmentManager.findFragmentByTag(AccountFragment::class.java.name)!!
        return home to tab.requireView().findViewById(R.id.rvSettings)!!
    }

    /** Clicks the row of the list that shows the text. */
    private fun RecyclerView.clickRow(text: String) {
        // rowShowing finds the row by its text, and idling runs what the click posted.
        rowShowing(text).performClick()
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun arabicFromTheAccountTabRestartsTheAppInArabic() {
        val (home, list) = openAccountTab()
        // back from the picker changes nothing
        list.clickRow("Change language")
        val first = shadowOf(home).nextStartedActivityForResult
        // Cleared so the check after the cancel sees only what happens after it.
        shadowOf(home).clearNextStartedActivities()
        val cancelled = Robolectric.buildActivity(ChangeLanguageActivity::class.java, first.intent).setup().get()
        cancelled.onBackPressedDispatcher.onBackPressed()
        // The cancelled picker's result code with a null intent; home must then start nothing and
        // keep "en".
        shadowOf(home).receiveResult(first.intent, shadowOf(cancelled).resultCode, null)
        assertNull(shadowOf(home).nextStartedActivity)
        assertEquals("en", appManager.storage.getString("pref_language_key", null))

        list.clickRow("Change language")
        val picker = shadowOf(home).nextStartedActivityForResult
        assertEquals(ChangeLanguageActivity::class.java.name, picker.intent.component!!.className)
        shadowOf(home).clearNextStartedActivities()
        val language = Robolectric.buildActivity(ChangeLanguageActivity::class.java, picker.intent).setup().get()
        language.findViewById<View>(R.id.btnArabic)!!.performClick()
        // The Arabic button finishes the picker right away with its result.
        assertTrue(language.isFinishing)
        shadowOf(home).receiveResult(picker.intent, shadowOf(language).resultCode, shadowOf(language).resultIntent)

        // the app starts again from the splash screen, which loads the Arabic content
        val restart = shadowOf(home).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        // The restart intent carries language_change set to true, and home finishes itself.
        assertTrue(restart.getBooleanExtra("language_change", false))
        assertTrue(home.isFinishing)
        // Settings.runUntilRest plays the app on from the restart intent; the cast fails the test
        // unless it ends on HomeActivity.
        val again = Settings.runUntilRest(restart, 30_000) as HomeActivity
        assertEquals("ar", appManager.storage.getString("pref_language_key", null))
        again.findViewById<View>(R.id.imgAccount)!!.performClick()
        shadowOf(getMainLooper()).idle()
        val tab = again.supportFragmentManager.findFragmentByTag(AccountFragment::class.java.name)!!
        // The tab's title comes from the content reloaded after the restart, so the Arabic title
        // shows the Arabic content was loaded.
        assertEquals("الملف الشخصي", tab.requireView().findViewById<TextView>(R.id.tvAccountTitle)!!.text.toString())
    }

    @Test
    fun privacyAndTermsOpenTheShopsPagesInTheWebView() {
        val (home, list) = openAccountTab()
        // Both rows are clicked on the same home screen; nextStartedActivity removes the intent it
        // returns, so each pass reads only its own start.
        for ((row, url) in listOf(
            "Privacy policy" to "https://shop.example/privacy.html",
            "Terms and conditions" to "https://shop.example/terms.html"
        )) {
            list.clickRow(row)
            val intent = shadowOf(home).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
            // Robolectric's WebView records the last URL given to loadUrl without fetching the
            // page.
            assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.webView)!!).lastLoadedUrl)
        }
    }
}
