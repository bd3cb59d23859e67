/*
 * Robolectric tests of the first-time photo book discount, run from the launcher screen onward.
 * Setup puts the device past its first run: online, English chosen, catalogue loaded and the sync
 * preference set, so launching comes to rest on IxriTraDiscountActivity. The order helper takes
 * the offer, builds a three-page photo book through the preview into the cart, checks that the
 * cart row carries the first-time discount, and presses the order button. The first test orders
 * twice, clearing the stored discount answer in between, and expects the success screen first and
 * a refusal dialog second. The second test checks what closing and declining store.
 */
package app.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.data.repo.getAllCarts
import app.session.AppSession
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity
import com.tormevan.instabook.ui.order.PlaceOrderActivity
import com.tormevan.instabook.ui.orderSucess.OrderSuccessActivity
import com.tormevan.instabook.ui.photobookdiscount.IxriTraDiscountActivity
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
import org.robolectric.shadows.ShadowDialog
import start.Loads
import start.Settings
import start.StandIns

/** The first-time discount offer on photo books: shown over the first home, taken and ordered, closed, declined. */
@RunWith(RobolectricTestRunner::class)
class DiscountOfferTest : StandIns() {
    private val app get() = RuntimeEnvironment.getApplication() as MyApp
    /**
     * Read through the session manager on each access, so it always belongs to the running test's
     * application.
     */
    private val store get() = app.appComponent.sessionManager().storage

    /** A device past its first run: English chosen and the catalogue synced. */
    @Before
    fun pastTheFirstRun() {
        Settings.goOnline()
        app.appComponent.sessionManager().setLanguage("en")
        Loads.catalogue(app)
        // Matches the catalogue just loaded, so the launch can rest on the offer screen.
        store.putBoolean("pref_db_sync_key", true)
    }

    /**
     * Sets the limits passed to Settings.waitFor once, for every wait in this class.
     */
    private fun waitFor(what: String, condition: () -> Boolean) = Settings.waitFor(what, 15000, 100, condition)

    /** The screen the app rests on when started from the launcher. */
    private fun launch(): Activity = Settings.runUntilRest(Settings.launcher(), 30_000)

    /** From the launcher: the offer taken, the catalogue's photo book through its preview to the cart, and the order button. */
    private fun takeTheOfferAndOrderAPhotobook(): PlaceOrderActivity {
        val offer = launch() as IxriTraDiscountActivity
        offer.findViewById<View>(R.id.btnGetDiscount)!!.performClick()
        // Taking the offer finishes the screen, so the following screens are started here by hand.
        assertTrue(offer.isFinishing)
        val pages = Loads.selectedPhotos(app, "page", 3)
        AppSession.sessionCount = 0 // the first variant, as the variant screen leaves it
        val preview = Settings.start<ImagePreviewActivity>(Intent(app, ImagePreviewActivity::class.java)
            .putExtra("product_id", 1).putExtra("category_id", 1).putParcelableArrayListExtra("selected_photos", pages))
        // The add-to-cart click is made only once the preview has its items.
        waitFor("the preview") { preview.viewModel.previewItems.value?.isNotEmpty() == true }
        preview.findViewById<View>(R.id.btnAddToCart)!!.performClick()
        val db = app.appComponent.databaseProvider.get()
        // The preview finishes after adding to the cart, so the cart is read only after that.
        waitFor("the cart") { preview.isFinishing }
        // single() throws unless exactly one cart row exists, so the helper's second call also
        // needs the first order to have left the cart empty.
        assertTrue(runBlocking { db.cartDao().getAllCarts() }.single().isFirstTimeDiscount)
        val order = Settings.start<PlaceOrderActivity>(Intent(app, PlaceOrderActivity::class.java))
        waitFor("the order") { order.viewModel.orderListItems.value != null }
        order.findViewById<View>(R.id.btnPlaceOrder)!!.performClick()
        return order
    }

    @Test
    fun theOfferTakenGivesThePhotobookOrderTheFirstTimeDiscountOnce() {
        runBlocking { Loads.signedInWithAddress(app, "Mona", "mona@example.com", "01000000001", "Maadi") }
        val first = takeTheOfferAndOrderAPhotobook()
        // The order result comes back asynchronously, so the test waits until some activity has
        // been started before checking which one it is.
        waitFor("the order") { shadowOf(first).peekNextStartedActivity() != null }
        assertEquals(OrderSuccessActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        assertEquals(false, store.getDiscount())

        // the same account on a new install: the offer shows again, and the shop refuses a second discount
        app.getSharedPreferences("pref_name", Context.MODE_PRIVATE).edit().remove("pref_discount_key").commit()
        // The answer was removed from the preferences, so launch() lands on the offer again; the
        // cast inside the helper fails otherwise.
        val second = takeTheOfferAndOrderAPhotobook()
        waitFor("the refusal") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val shown = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        // The dialog shows exactly the text for an already-used discount from the loaded app
        // content.
        assertEquals(AppSession.appContent!!.discountAlreadyUsed.localizedText, shown)
        // After the refusal no screen is started, so the success screen stays unreached.
        assertNull(shadowOf(second).peekNextStartedActivity())
    }

    @Test
    fun closingKeepsTheOfferOpenAndNoThanksDeclinesIt() {
        // Builds a new screen on each call, so each click below runs on a fresh instance of the
        // offer.
        fun offer() = Robolectric.buildActivity(IxriTraDiscountActivity::class.java).setup().get()
        offer().findViewById<View>(R.id.btnCloseDiscount)!!.performClick()
        assertNull(store.getDiscount())
        offer().findViewById<View>(R.id.btnNoThanks)!!.performClick()
        assertEquals(false, store.getDiscount())
    }
}
