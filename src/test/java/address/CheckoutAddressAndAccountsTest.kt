/*
 * Robolectric tests for four flows: choosing a second address at checkout and placing the order,
 * editing an address while the list screen is recreated, opening forgot password from the sign-in
 * screen, and showing then disconnecting a Facebook account. The address tests call signIn
 * themselves, add addresses straight through AddressRepo, then drive each screen by building the
 * activity from the intent its caller recorded and passing results back with receiveResult. The
 * class-level hooks point the Facebook SDK at stubs.facebook and install AndroidLikeConnection for
 * the whole class, and undo both when it ends.
 */
package address

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.repo.AddressRepo
import app.data.repo.AppRepo
import app.data.repo.ProductRepo
import app.data.repo.UserRepo
import app.datasource.FacebookRepository
import app.myorder.OrderViewModel
import app.order.PlaceOrderAdapter
import app.session.AppSession
import com.facebook.AccessToken
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.Address
import com.tormevan.instabook.model.db.Cart
import com.tormevan.instabook.ui.account.AccountViewModel
import com.tormevan.instabook.ui.addDeliveryAddress.AddDeliveryAddressActivity
import com.tormevan.instabook.ui.deliveryAddress.DeliveryAddressActivity
import com.tormevan.instabook.ui.forgotpassword.ForgotPasswordActivity
import com.tormevan.instabook.ui.order.PlaceOrderActivity
import com.tormevan.instabook.ui.orderSucess.OrderSuccessActivity
import com.tormevan.instabook.ui.signup.SignUpActivity
import com.tormevan.instabook.ui.socialmedia.SocialMediaActivity
import app.data.repo.insertCart
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AndroidLikeConnection
import start.FacebookSession
import start.Settings
import start.StandIns

/**
 * The address picked or edited at checkout, forgot password from the sign-in form, and the
 * Facebook account on the social accounts screen, against the stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutAddressAndAccountsTest : StandIns() {
    companion object {
        /**
         * Shared by every test in the class and incremented before each sign-up, so each signIn
         * registers a new e-mail address (1 for the first call, 2 for the second) and never
         * collides with an account made earlier.
         */
        private var accounts = 0

        @BeforeClass
        @JvmStatic
        fun startFacebookStandIn() {
            // Set before any test runs, so the Facebook requests made by the screens go to
            // stubs.facebook.
            System.setProperty("app.facebook.domain", stubs.facebook.domain())
            AndroidLikeConnection.install()
        }

        @AfterClass
        @JvmStatic
        fun stopFacebookStandIn() {
            // Undoes the setup in reverse order, so later test classes do not inherit the Facebook
            // host or the property.
            FacebookSession.restoreHost()
            System.clearProperty("app.facebook.domain")
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as MyApp

    /**
     * Passes a 10 second limit to the shared Settings.waitFor.
     */
    private fun waitFor(what: String, condition: () -> Boolean) = Settings.waitFor(what, 10_000, 0, condition)

    /** The app's content as the splash screen loads it, and a new signed-in shop account. */
    private fun signIn() {
        // Called at the start of each address and password test rather than in a @Before method,
        // because the Facebook test does not sign up a shop account. The three loads run in order
        // inside one runBlocking, so all have finished before the test goes on.
        Settings.goOnline()
        AppSession.user = null
        val component = app.appComponent
        runBlocking {
            (component.imageLibraryProviderSwitch.get() as AppRepo).loadAppData(null)
            (component.imageSelectProvider.get() as ProductRepo).loadData()
            (component.appRepoProvider.get() as UserRepo).signUp("Nour Samy", "nour${++accounts}@example.com", "01011112222", "secret1")
        }
    }

    /**
     * The address is sent with id 0, and the returned record carries the id the server assigned,
     * which the tests compare later; !! fails the test if the add returns null.
     */
    private fun addAddress(building: String, street: String, area: String, city: String): Address = runBlocking {
        (app.appComponent.providerSwitch.get() as AddressRepo).addDeliveryAddress(
            Address(0, "Nour Samy", building, street, area, null, city, "01011112222", null)
        )!!
    }

    /** The addresses as the account screen fetches them. */
    private fun fetchedAddresses(): ArrayList<Address> {
        val account = app.appComponent.viewModelFactories().create(AccountViewModel::class.java)
        // Reset to null so the wait below ends only on this fetch's result.
        account.getDeliveryAddresses().value = null
        account.fetchDeliveryAddresses()
        waitFor("the addresses") { account.getDeliveryAddresses().value != null }
        return account.getDeliveryAddresses().value!!
    }

    /**
     * setup() runs the create-to-resume lifecycle, and idling runs what it posted to the main
     * thread.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Returns the bound view holder at position, or throws through the !! if that row is not
     * bound.
     */
    private fun RecyclerView.row(position: Int): RecyclerView.ViewHolder {
        // a list of fixed size applies changed rows on the next frame
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // A 4000 pixel tall frame is enough to bind every row these tests ask for; a row outside
        // the frame would have no holder.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!
    }

    @Test
    fun theAddressChosenAtCheckoutGetsTheOrder() {
        signIn()
        addAddress("3", "Nile St", "Maadi", "Cairo")
        val giza = addAddress("9", "Tahrir St", "Dokki", "Giza")
        // One cart row goes straight into the Room database, so the order screen has an item to
        // order.
        runBlocking { app.appComponent.databaseProvider.get().cartDao().insertCart(Cart(1, 2, 4, 1, 10, null, null, false)) }
        // as the cart screen opens the order screen
        val order = start(PlaceOrderActivity::class.java,
            Intent(app, PlaceOrderActivity::class.java).putExtra("address_list", fetchedAddresses()))
        waitFor("the order rows") { order.viewModel.orderListItems.value != null }
        // With two addresses saved, the order screen starts with the first one added, in Cairo.
        assertEquals("Cairo", order.viewModel.address.city)

        // the address row's change button opens the list in selection mode
        val rows = order.binding.recyclerView
        (rows.row(rows.adapter!!.itemCount - 2) as PlaceOrderAdapter.AddressViewHolder).binding.changeButton.performClick()
        // The click above used the row at itemCount - 2, where the adapter puts the address row;
        // its change button starts the address list for a result.
        val pick = shadowOf(order).nextStartedActivityForResult
        // Clearing the recorded starts keeps the address list from satisfying the peek in the wait
        // further down, which must see only the success screen.
        shadowOf(order).clearNextStartedActivities()
        val list = start(DeliveryAddressActivity::class.java, pick.intent)
        // Opened from checkout, the list is in selection mode and shows the second button to
        // confirm a pick.
        assertTrue(list.isSelectionMode)
        assertEquals(View.VISIBLE, list.deliveryAddressBinding.secondButton.visibility)
        (list.deliveryAddressBinding.recyclerView.row(1) as AddressListAdapter.AddressViewHolder).binding.checkbox.performClick()
        // Row 1, checked just before, is the second address added, in Giza; confirming finishes
        // the list with it as the result.
        list.deliveryAddressBinding.secondButton.performClick()
        assertTrue(list.isFinishing)
        shadowOf(order).receiveResult(pick.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        // The order screen applies the returned address asynchronously, so the test waits on the
        // view model instead of asserting at once.
        waitFor("the chosen address") { order.viewModel.address.id == giza.id }

        order.findViewById<View>(R.id.btnPlaceOrder)!!.performClick()
        // The success screen starts only after the server answers the place-order request.
        waitFor("the placed order") { shadowOf(order).peekNextStartedActivity() != null }
        assertEquals(OrderSuccessActivity::class.java.name, shadowOf(order).nextStartedActivity.component!!.className)
        // the stand-in keeps the delivery charge of the order's address: Giza's
        val placed = runBlocking { app.appComponent.viewModelFactories().create(OrderViewModel::class.java).orderRepo.getMyOrders() }.single()
        // The order is turned into a JSON tree with the app's Gson so deliveryCharge is read by
        // its serialized name; 40.0 is the Giza charge, showing the chosen address rather than the
        // first went with the order.
        assertEquals(40.0, app.appComponent.gsonProvider.get().toJsonTree(placed).asJsonObject["deliveryCharge"].asDouble, 0.0)
    }

    @Test
    fun anEditedAddressIsSavedAndListed() {
        signIn()
        val saved = addAddress("3", "Nile St", "Maadi", "Cairo")
        // The controller is kept, not only the activity, so recreate() can be called on it below.
        val listing = Robolectric.buildActivity(DeliveryAddressActivity::class.java,
            Intent(app, DeliveryAddressActivity::class.java).putExtra("address_list", fetchedAddresses())).setup()
        (listing.get().deliveryAddressBinding.recyclerView.row(0) as AddressListAdapter.AddressViewHolder).binding.btnEdit.performClick()
        val edit = shadowOf(listing.get()).nextStartedActivityForResult
        // the list is recreated while the form is open, as after a rotation
        val list = listing.recreate().get()
        val rows = list.deliveryAddressBinding.recyclerView
        val form = start(AddDeliveryAddressActivity::class.java, edit.intent)
        // The edit intent carries the existing address, so the form opens with its fields filled.
        assertEquals("Nile St", form.binding.streetInput.text.toString())
        val cities = form.findViewById<Spinner>(R.id.spinnerCity)!!
        waitFor("the delivery areas") { cities.adapter != null }
        // Index 1 is Giza; after idling, area index 0 is Dokki, as the assertions below expect.
        cities.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        form.findViewById<Spinner>(R.id.spinnerArea)!!.setSelection(0)
        form.binding.streetInput.setText("Mosadak St")
        form.binding.btnSave.performClick()
        waitFor("the saved address") { form.isFinishing }
        shadowOf(list).receiveResult(edit.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)

        // the row shows the change, and the server holds it under the same id
        val line = (rows.row(0) as AddressListAdapter.AddressViewHolder).binding.tvAddressLine.text.toString()
        // Passing the line as the message shows the actual row text if the check fails.
        assertTrue(line, line.contains("Mosadak St"))
        val stored = fetchedAddresses().single()
        // The same id shows the edit updated the record instead of adding one; single() would
        // throw if there were two.
        assertEquals(saved.id, stored.id)
        assertEquals("Mosadak St", stored.street)
        assertEquals("Dokki", stored.area)
        assertEquals("Giza", stored.city)
    }

    @Test
    fun forgotPasswordLeadsToHelpAndBackClosesIt() {
        signIn()
        // signIn still loads the app content used below; clearing the user afterwards makes the
        // sign-in screen open signed out.
        AppSession.user = null
        val signIn = start(SignUpActivity::class.java, Intent(app, SignUpActivity::class.java).putExtra("identifier", ""))
        signIn.findViewById<TextView>(R.id.tvForgotPassword)!!.performClick()
        val opened = shadowOf(signIn).nextStartedActivity
        assertEquals(ForgotPasswordActivity::class.java.name, opened.component!!.className)

        val screen = start(ForgotPasswordActivity::class.java, opened)
        val content = AppSession.appContent!!
        // The texts are compared with the loaded content rather than fixed strings, so the check
        // holds in whichever language the content was loaded.
        assertEquals(content.forgotPassword.localizedText, screen.toolbarLay.title.text.toString())
        assertEquals(content.helpAndSupport.localizedText, screen.findViewById<TextView>(R.id.tvForgotPasswordMessage)!!.text.toString())
        val contactUs = screen.findViewById<TextView>(R.id.btnContactUs)!!
        assertEquals(content.contactUs.localizedText, contactUs.text.toString())
        contactUs.performClick()
        // Only the action of the started intent is checked, not its target.
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).nextStartedActivity.action)
        // Back goes through the dispatcher, as the system back button would, and finishes the
        // screen.
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    /**
     * Google's account is left out: its silent sign-in needs Play services, which the host lacks.
     */
    @Test
    fun theFacebookAccountShowsUntilDisconnected() {
        // This test skips signIn: only app content is loaded, and the Facebook session comes from
        // FacebookSession.signIn.
        Settings.goOnline()
        runBlocking { (app.appComponent.imageLibraryProviderSwitch.get() as AppRepo).loadAppData(null) }
        FacebookSession.signIn(stubs)
        val screen = Robolectric.buildActivity(SocialMediaActivity::class.java).setup().get()
        // The account image becomes visible only after the profile request returns, hence the
        // wait.
        waitFor("the Facebook account") { screen.binding.imgFacebookAccount.visibility == View.VISIBLE }
        // A new FacebookRepository is asked directly, so the check covers the profile picture URL
        // the server returns, not the view.
        assertEquals(stubs.url("images/facebook_profile.png"),
            runBlocking { FacebookRepository(app.appComponent.gsonProvider.get()).getProfilePictureUrl() })
        assertTrue(screen.binding.btnFBDisconnect.isEnabled)

        // Disconnecting takes effect without waiting: the SDK's current token is null and the
        // views are updated as soon as the click returns.
        screen.binding.btnFBDisconnect.performClick()
        assertNull(AccessToken.getCurrentAccessToken())
        assertEquals(View.GONE, screen.binding.imgFacebookAccount.visibility)
        assertFalse(screen.binding.btnFBDisconnect.isEnabled)
    }
}
