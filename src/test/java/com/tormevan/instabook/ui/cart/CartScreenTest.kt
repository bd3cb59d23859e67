/*
 * Exercises the cart list, checkout, the drafts tab and the My orders screen on top of the app's
 * Room database and the shop server that `stubs` answers for. Before each test, loadContent
 * fetches the app content and the catalogue through repositories taken from the app component, so
 * screens find products and texts already stored. Tests then write rows into Room through DAOs or
 * repositories, open a screen, and poll with waitFor until the UI shows them. Signing in happens
 * only where a test calls signIn(), which also creates the one delivery address that checkout and
 * ordering read back.
 */
package com.tormevan.instabook.ui.cart

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.data.repo.AddressRepo
import app.data.repo.AppRepo
import app.data.repo.CartRepo
import app.data.repo.ProductRepo
import app.data.repo.getAllCarts
import app.data.repo.getProductImages
import app.data.repo.insertCart
import app.data.repo.updateCart
import app.data.repo.updateCartStatus
import app.myorder.OrderViewModel
import app.session.AppSession
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.Address
import com.tormevan.instabook.model.db.Cart
import com.tormevan.instabook.model.db.CartProductImage
import com.tormevan.instabook.model.db.Draft
import com.tormevan.instabook.model.request.CartRequestItem
import com.tormevan.instabook.model.request.PlaceOrderRequest
import com.tormevan.instabook.ui.draft.DraftFragment
import com.tormevan.instabook.ui.home.HomeActivity
import com.tormevan.instabook.ui.myorder.MyOrderActivity
import com.tormevan.instabook.ui.order.PlaceOrderActivity
import com.tormevan.instabook.ui.signup.SignUpActivity
import com.tormevan.instabook.ui.upload.UploadActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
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
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The cart screen, the drafts tab and My orders, over the app's Room database and the shop
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CartScreenTest : StandIns() {
    companion object {
        private var accounts = 0
    }

    /**
     * Set in loadContent before any test body runs.
     */
    private lateinit var app: MyApp

    /** The app content and the catalogue, as the splash screen loads them; nobody signed in. */
    @Before
    fun loadContent() {
        app = RuntimeEnvironment.getApplication() as MyApp
        Settings.goOnline()
        // The provider fields are declared with other types, so each is cast to the repository
        // that does the loading. runBlocking keeps this setup finished before the test starts.
        runBlocking {
            (app.appComponent.imageLibraryProviderSwitch.get() as AppRepo).loadAppData()
            (app.appComponent.imageSelectProvider.get() as ProductRepo).loadData()
        }
    }

    /** A new account at the stand-in, signed in through UserRepo, with one delivery address. */
    private fun signIn() {
        // The increment comes before the value is used, so numbering starts at 1.
        val email = "cart${++accounts}@example.com"
        // Creates the account with a name, an email, a phone and an area, and leaves the user
        // signed in.
        runBlocking { Loads.signedInWithAddress(app, "Buyer", email, "01000000000", "Maadi") }
    }

    private fun waitFor(what: String, condition: () -> Boolean) = Settings.waitFor(what, 10000, 50, condition)

    /** The rows of the list as its adapter binds them (the screen shows only the first whole). */
    private fun rows(list: RecyclerView): List<View> = list.adapter!!.let { adapter ->
        (0 until adapter.itemCount).map { i -> adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView }
    }

    /**
     * Throws when the row has no TextView with that id, which fails the test.
     */
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id)!!.text.toString()

    private fun confirmDialog() {
        // The dialog appears only after the click has been handled, so the test waits for it
        // before reading it.
        waitFor("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** A cart line as the product screens save it, with its thumbnail. */
    private fun cart(id: Int, product: Int, category: Int, quantity: Int, pages: Int) =
        Cart(id, product, category, quantity, pages, null, null, false).apply { setThumbnailUrl(stubs.url("images/print.png")) }

    /**
     * setup() takes the activity through create, start and resume, so its views can be looked up
     * at once.
     */
    private fun openCart() = Robolectric.buildActivity(CartActivity::class.java, Intent(app, CartActivity::class.java)).setup().get()

    @Test
    fun theCartListsItsLinesAndTotalAndARemovedLineGoes() {
        val carts = app.appComponent.databaseProvider.get().cartDao()
        runBlocking {
            // ten vintage prints at 60 a page, and two framed pictures at 150 each
            carts.insertCart(cart(1, 2, 4, 1, 10))
            carts.insertCart(cart(2, 4, 3, 2, 1))
        }
        val screen = openCart()
        val list = screen.findViewById<RecyclerView>(R.id.rvCart)!!
        val total = screen.findViewById<TextView>(R.id.tvTotalPriceCount)!!
        // 600 + 300 and the base delivery charge of 50
        waitFor("the two lines") { list.adapter!!.itemCount == 2 && total.text.toString() == "950.0 EGP" }
        // rows() binds every line itself, so both lines are read even though only the first fits
        // on screen.
        assertEquals(listOf("Vintage Prints", "Framed Pictures"), rows(list).map { text(it, R.id.tvProductName) })
        assertEquals(listOf("600 EGP", "300 EGP"), rows(list).map { text(it, R.id.tvSubTotalPrice) })

        // a new quantity reaches its line as a price update, not as a line removed and added again
        val changes = ArrayList<Any?>()
        // Changes are recorded with their payload and removals with a marker string, so the check
        // below can tell an in-place update from a removal.
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { changes.add(payload) }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { changes.add("removed") }
        })
        runBlocking { carts.updateCartStatus(2, 3) }
        waitFor("the new quantity") { changes.isNotEmpty() }
        // Exactly one event arrived and it carried a Bundle payload, that is, a partial rebind of
        // the existing row.
        assertTrue(changes.single() is Bundle)
        assertEquals("450 EGP", text(rows(list)[1], R.id.tvProductPrice))

        // The first row is the Vintage Prints line, cart id 1.
        rows(list).first().findViewById<View>(R.id.btnRemove)!!.performClick()
        confirmDialog()
        waitFor("the line to go") { list.adapter!!.itemCount == 1 && total.text.toString() == "500.0 EGP" }
        assertEquals("Framed Pictures", text(rows(list).single(), R.id.tvProductName))
        // The removal reaches Room and not just the adapter.
        assertEquals(listOf(2), runBlocking { carts.getAllCarts() }.map { it.cartID })
        // Removing one line while another remains keeps the cart screen open.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun checkoutAsksToSignInThenUploadsOrGoesToTheOrder() {
        val carts = app.appComponent.databaseProvider.get().cartDao()
        // A single one-page line of product 4, created with its uploaded flag false.
        val cart = cart(3, 4, 3, 1, 1)
        runBlocking { carts.insertCart(cart) }
        val screen = openCart()
        val checkout = screen.findViewById<View>(R.id.btnCheckOut)!!

        // signed out: the sign-up screen, whose OK result resumes the checkout
        checkout.performClick()
        // Read as started-for-result so that the request can be answered with receiveResult below.
        val signUp = shadowOf(screen).nextStartedActivityForResult
        assertEquals(SignUpActivity::class.java.name, signUp.intent.component!!.className)
        // Empties the queue so that the peek below sees only what the resumed checkout starts.
        shadowOf(screen).clearNextStartedActivities()
        // The user must exist before the OK result arrives, because the resumed checkout then runs
        // with someone signed in.
        signIn()
        // Answering with the original intent matches the result to the sign-up request.
        shadowOf(screen).receiveResult(signUp.intent, android.app.Activity.RESULT_OK, Intent())
        // the cart's pictures are not uploaded yet
        waitFor("the upload screen") { shadowOf(screen).peekNextStartedActivity() != null }
        // The line's uploaded flag is still false, so checkout sends the user to upload its
        // pictures first.
        assertEquals(UploadActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // uploaded: the order screen with the user's delivery addresses
        runBlocking { carts.updateCart(cart.apply { setUploaded(true) }) }
        // The button is disabled while a load runs, and a click made before it is enabled again
        // would be ignored.
        waitFor("the loader to go") { checkout.isEnabled }
        checkout.performClick()
        waitFor("the order screen") { shadowOf(screen).peekNextStartedActivity() != null }
        val order = shadowOf(screen).nextStartedActivity
        assertEquals(PlaceOrderActivity::class.java.name, order.component!!.className)
        // The addresses come from the server for the signed-in user, and signIn created exactly
        // one, in Maadi.
        assertEquals(listOf("Maadi"), order.getParcelableArrayListExtra<Address>("address_list")!!.map { it.area })
    }

    @Test
    fun aSavedDraftIsListedAndDeleted() {
        val cartRepo = app.appComponent.cartRepositoryProvider.get() as CartRepo
        val picture = CartProductImage("print", stubs.url("images/print.png"), "photo", false)
        // Product 2 of category 4 with a single picture, saved as the product screens save a
        // draft.
        runBlocking { cartRepo.updateDraft(Draft(2, 4, 10, false, null), arrayListOf(picture), null, "VINTAGE_PRINTS") }
        // Room assigns the draft id on insert, so it is read back here to check the pictures
        // later.
        val draftId = runBlocking { cartRepo.draftDao.getAllDrafts().first() }.single().draftID

        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        // The drafts icon shows DraftFragment in HomeActivity under its class-name tag.
        home.findViewById<View>(R.id.imgDraft)!!.performClick()
        waitFor("the drafts tab") { home.supportFragmentManager.findFragmentByTag(DraftFragment::class.java.name)?.view != null }
        val tab = home.supportFragmentManager.findFragmentByTag(DraftFragment::class.java.name)!!.requireView()
        val list = tab.findViewById<RecyclerView>(R.id.rvDrafts)!!
        // childCount counts the rows laid out on screen, which is all of them here because the one
        // draft fits.
        waitFor("the draft") { list.childCount == 1 }
        val row = list.getChildAt(0)!!
        assertEquals("Vintage Prints", text(row, R.id.tvDraftName))

        row.findViewById<View>(R.id.btnDeleteDraft)!!.performClick()
        confirmDialog()
        // An empty list shows the empty-state layout and hides the list, which is checked just
        // after.
        waitFor("the empty list") { tab.findViewById<View>(R.id.llEmptyDraft)!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.visibility)
        assertTrue(runBlocking { cartRepo.draftDao.getAllDrafts().first() }.isEmpty())
        // Deleting a draft also deletes its stored pictures, which are looked up by the draft id.
        assertTrue(runBlocking { app.appComponent.databaseProvider.get().cartDao2().getProductImages(draftId) }.isEmpty())
    }

    @Test
    fun myOrdersListsAnOrderWithItsStatus() {
        signIn()
        // The order repository comes from the view model that the app's factory builds.
        val orders = app.appComponent.viewModelFactories().create(OrderViewModel::class.java).orderRepo
        // single() fails unless signIn left exactly one address.
        val address = runBlocking { (app.appComponent.providerSwitch.get() as AddressRepo).getDeliveryAddresses() }.single()
        // A storage path built from the user id, the device id and cart id 1; the thumbnail path
        // adds CartThumbnail to it.
        val path = "Android/UserID-${AppSession.user!!.userID}/DeviceID-${AppSession.deviceId}/CartID-1"
        val item = CartRequestItem(1, 2, null, 4, path, "$path/CartThumbnail", 1, 600.0, 10, "", "", null, false)
        // Places an order for 600 with that address and its delivery charge, returning the id the
        // list shows.
        val orderId = runBlocking { orders.placeOrder(PlaceOrderRequest(600.0, address.id, arrayListOf(item), address.deliveryCharge, false)) }
        // The server's timestamp for the order's status, used to build the expected date text.
        val statusOn = runBlocking { orders.getMyOrders() }.single().statusOn!!

        val screen = Robolectric.buildActivity(MyOrderActivity::class.java, Intent(app, MyOrderActivity::class.java)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvMyOrder)!!
        waitFor("the order") { list.childCount == 1 }
        val row = list.getChildAt(0)!!
        assertEquals("Vintage Prints", text(row, R.id.tvProductName))
        // Only the ending is checked, since the label before the id is not fixed here.
        assertTrue(text(row, R.id.tvOrderID).endsWith(": $orderId"))
        // "Placed" on the day the stand-in gives, as in "Wed 16th Dec 26"
        val placed = LocalDateTime.parse(statusOn, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        val day = placed.dayOfMonth
        // Days 11, 12 and 13 take "th"; other days follow their last digit, so 1 and 21 give "st",
        // 22 gives "nd", 23 gives "rd", and 12 or 14 give "th".
        val suffix = if (day in 11..13) "th" else when (day % 10) { 1 -> "st"; 2 -> "nd"; 3 -> "rd"; else -> "th" }
        // Day and month names follow the default locale, so the expected text is built in the same
        // locale the test runs in.
        val date = DateTimeFormatter.ofPattern("EEE d'$suffix' MMM yy", Locale.getDefault()).format(placed)
        // The expected text is a bullet, then "Placed - ", then the formatted date.
        assertEquals("\u2022 Placed - $date", text(row, R.id.tvOrderStatus))
    }
}
