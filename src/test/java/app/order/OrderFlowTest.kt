package app.order

import android.content.Intent
import android.widget.Button
import app.data.repo.AppRepo
import app.data.repo.ProductRepo
import app.data.repo.getAllCarts
import app.data.repo.insertCart
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.db.Cart
import app.myorder.OrderViewModel
import com.tormevan.instabook.ui.order.PlaceOrderActivity
import com.tormevan.instabook.ui.orderSucess.OrderSuccessActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.Loads
import start.Settings
import start.StandIns
import android.os.Looper.getMainLooper
import java.time.Duration

/**
 * The order screen against the shop stand-in: a signed-in user with a delivery address and a cart
 * line in the app's Room database places the order (DiscountOfferTest orders with the first-time discount).
 */
@RunWith(RobolectricTestRunner::class)
class OrderFlowTest : StandIns() {
    companion object {
        private var accounts = 0
    }

    private lateinit var app: MyApp

    /** A new account at the stand-in, signed in through UserRepo, with one delivery address. */
    @Before
    fun signIn() {
        app = RuntimeEnvironment.getApplication() as MyApp
        Settings.goOnline()
        val component = app.appComponent
        val email = "buyer${++accounts}@example.com"
        runBlocking {
            (component.imageLibraryProviderSwitch.get() as AppRepo).loadAppData()
            (component.imageSelectProvider.get() as ProductRepo).loadData()
            Loads.signedInWithAddress(app, "Buyer", email, "01000000000", "Maadi")
        }
    }

    /** Ten vintage prints (catalogue product 2) in the cart, as the product screens save them. */
    private fun putInCart(firstTimeDiscount: Boolean) = runBlocking {
        app.appComponent.databaseProvider.get().cartDao().insertCart(Cart(1, 2, 4, 1, 10, null, null, firstTimeDiscount))
    }

    private fun openOrderScreen(): PlaceOrderActivity {
        val screen = Robolectric.buildActivity(PlaceOrderActivity::class.java, Intent(app, PlaceOrderActivity::class.java)).setup().get()
        waitFor { screen.viewModel.orderListItems.value != null }
        return screen
    }

    private fun waitFor(condition: () -> Boolean) = Settings.waitFor("the condition", 10000, 50, condition)

    @Test
    fun anOrderIsPlacedAndListedUnderMyOrders() {
        putInCart(firstTimeDiscount = true)
        val screen = openOrderScreen()
        screen.findViewById<Button>(R.id.btnPlaceOrder)!!.performClick()
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(OrderSuccessActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
        assertTrue(runBlocking { app.appComponent.databaseProvider.get().cartDao().getAllCarts() }.isEmpty())

        // the list MyOrderActivity shows, from the repository its view model reads (the screen
        // itself can't parse the stand-in's ISO statusOn times)
        val orders = app.appComponent.viewModelFactories().create(OrderViewModel::class.java)
        val order = runBlocking { orders.orderRepo.getMyOrders() }.single()
        assertEquals(screen.viewModel.orderId.value.toString(), order.orderID)
        assertEquals("Vintage Prints", order.localizedProductName)
    }

    @Test
    fun theOrderScreenOpensAfterAVisitWithNoAddress() {
        // a visit with no address stored the address index -1
        app.appComponent.sessionManager().storage.putString("pref_delivery_price", "-1")
        putInCart(firstTimeDiscount = false)
        assertEquals("Maadi", openOrderScreen().viewModel.address.area)
    }
}
