/*
 * Drives the app's first launch under Robolectric against the server that `stubs` answers for. The
 * path runs from the launcher activity through the language choice and onboarding to the home
 * list. Each test starts an activity with Settings.start, then alternates idling the main looper
 * with short sleeps, because network replies arrive on other threads and only post back to the
 * main thread. next() and idleUntil() do that polling with a 20-second wall-clock limit. The tests
 * share state through AppSession and the app's preferences, so some set or clear AppSession fields
 * before launching.
 */
package app.splash

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper.getMainLooper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.session.AppSession
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.ui.home.HomeActivity
import com.tormevan.instabook.ui.home.HomeFragment
import com.tormevan.instabook.ui.languageSelector.LanguageSelectActivity
import com.tormevan.instabook.ui.main.MainActivity
import com.tormevan.instabook.ui.product.ProductActivity
import com.tormevan.instabook.ui.productdetail.ProductDetailActivity
import com.tormevan.instabook.ui.subcategory.SubCategoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.Loads
import start.Settings
import start.ShadowFirebaseMessaging
import start.StandIns

/** The first start: splash, language, onboarding, and the home catalogue, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseMessaging::class], instrumentedPackages = ["com.google.firebase.messaging"])
class StartFlowTest : StandIns() {
    /**
     * A getter, so every access asks Robolectric again and gets the application of the running
     * test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * The session manager's preferences, where the language screen and onboarding record what they
     * did.
     */
    private val prefs get() = (app as MyApp).appComponent.sessionManager().preferences

    /** Runs the main looper (the network answers on other threads) until `from` starts an activity; starts that one. */
    private fun next(from: Activity, maxMillis: Long = 20_000): Activity {
        // A wall-clock deadline, because idling the looper alone can't wait for replies computed
        // on other threads.
        val end = System.currentTimeMillis() + maxMillis
        while (System.currentTimeMillis() < end) {
            // Runs every task posted to the main thread so far, including callbacks that network
            // threads have posted back.
            shadowOf(getMainLooper()).idle()
            // Reading nextStartedActivity removes that intent from the shadow's queue, so each
            // started activity is seen once and then launched for real.
            shadowOf(from).nextStartedActivity?.let { return Settings.start<Activity>(it) }
            Thread.sleep(20)
        }
        fail("${from.javaClass.simpleName} started no activity")
        // Kotlin sees fail as returning normally, so this throw is what lets the function end
        // without a return value.
        throw AssertionError()
    }

    private fun idleUntil(maxMillis: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + maxMillis
        while (!done()) {
            // The condition is tested before this check, so a condition that is already met
            // returns at once; otherwise the wait fails once the deadline passes.
            if (System.currentTimeMillis() > end) fail("timed out")
            shadowOf(getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun firstRunLoadsConfigAndContentThenAsksForTheLanguage() {
        // Clearing both fields makes the splash fetch the config and the app content instead of
        // reusing what an earlier test left in AppSession.
        AppSession.config = null
        AppSession.appContent = null
        Settings.goOnline()
        val splash = Settings.start<Activity>(Settings.launcher())
        assertTrue(next(splash) is LanguageSelectActivity)
        // The splash finishes itself when it hands over, so back can't return to it.
        assertTrue(splash.isFinishing)
        // the end-point named the config, whose services all point back at the stand-in
        assertEquals(stubs.url("api/v1/featuredItems"), AppSession.config!!.service.featuredItems)
        assertEquals("Next", AppSession.appContent!!.next.localizedText)
    }

    @Test
    fun anOutdatedAppIsStoppedWithTheUpdateMessage() {
        Settings.goOnline()
        // A version below the one in the config makes the splash stop on a dialog instead of
        // moving on.
        AppSession.appVersion = "0.9" // the stand-in's config says 1.0
        val splash = Settings.start<Activity>(Settings.launcher())
        idleUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val message = dialog.findViewById<TextView>(android.R.id.message)?.text?.toString()
        assertEquals("A new version is available. Please update the app.", message)
        // The dialog is the end of this path, because no activity was started.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun englishThenOnboardingLoadsTheCatalogueAndOpensHome() {
        Settings.goOnline()
        val language = Settings.start<Activity>(Intent(app, LanguageSelectActivity::class.java)) as LanguageSelectActivity
        language.binding.btnEnglish.performClick()
        val main = next(language) as MainActivity
        // The choice is both stored under pref_language_key and kept in AppSession for the running
        // process.
        assertEquals("en", prefs.getString("pref_language_key", null))
        assertEquals("en", AppSession.language)

        // three pages forward, then the last page's button loads the catalogue
        repeat(main.pageCount) {
            // Each click moves the pager on by one page until the last page, where the click
            // starts the catalogue load instead. With four pages, clicks one to three reach index
            // 3 and the fourth click loads.
            main.mainActivityBinding.btnMainNext.performClick()
            shadowOf(getMainLooper()).idle()
        }
        assertEquals(main.pageCount - 1, main.mainActivityBinding.viewPager.currentItem)
        assertTrue(next(main) is HomeActivity)
        // This flag is set once the catalogue has been stored.
        assertTrue(prefs.getBoolean("pref_db_sync_key", false))
    }

    @Test
    fun homeShowsTheCategoriesAndEachOpensItsProductScreen() {
        // the load the language and onboarding screens run, through their view models
        Loads.catalogue(app as MyApp)

        val home = Settings.start<Activity>(Intent(app, HomeActivity::class.java)) as HomeActivity
        // HomeActivity adds HomeFragment under its class name as the tag, which is how the
        // fragment's list is found here.
        val list = home.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name)!!
            .requireView().findViewById<RecyclerView>(R.id.rvHome)!!
        // the featured row, the four root categories that hold products (the last, the album
        // designs, is AlbumDesignTest's), and the footer
        idleUntil { list.adapter?.itemCount == 6 }
        // Position 0 of the list is the featured row, so route i sits at adapter position i + 1.
        // Each pair holds that row's title and the screen its kind of content opens.
        val routes = listOf(
            "Photo Books" to ProductDetailActivity::class.java, // one product
            "Prints" to SubCategoryActivity::class.java, // has the sub-category Vintage
            "Wall Decor" to ProductActivity::class.java // two products
        )
        routes.forEachIndexed { i, (name, screen) ->
            list.scrollToPosition(i + 1)
            // scrollToPosition only requests a layout, so the view holder exists only after the
            // looper has run it.
            idleUntil { list.findViewHolderForAdapterPosition(i + 1) != null }
            val item = list.findViewHolderForAdapterPosition(i + 1)!!.itemView
            assertEquals(name, item.findViewById<TextView>(R.id.tvCategoryTitle)!!.text.toString())
            item.performClick()
            val opened = next(home)
            assertEquals(screen, opened.javaClass)
            // The category ids here run 1, 2, 3 in list order, so the adapter position also gives
            // the expected category_id.
            assertEquals(i + 1, opened.intent.getIntExtra("category_id", 0))
        }
    }
}
