/*
 * Tests of cart pricing on an in-memory Room database holding two products: a photo book with base
 * price 300, 20 minimum pages and 10 per extra page, and prints at 6 each with 10 minimum pages
 * and 5 per extra page. Each test inserts a cart row, reads it back and checks the subtotal, the
 * extra page cost and the final price.
 */
package app.cart

import android.app.Application
import androidx.room.Room
import app.data.repo.deleteCartById
import app.data.repo.getAllCarts
import app.data.repo.insertCart
import app.data.repo.insertProducts
import app.data.repo.loadCartItems
import app.data.repo.updateCartQuantity
import app.data.repo.updateCartStatus
import com.tormevan.instabook.data.db.AppDatabase
import com.tormevan.instabook.model.db.Cart
import com.tormevan.instabook.model.db.Product
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The cart as Room keeps it, and the prices the order is placed with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartPricingTest {
    /**
     * A fresh database for each test; it is closed after each test.
     */
    private lateinit var db: AppDatabase

    @Before
    fun openDatabase() {
        // Main-thread queries are allowed because the DAO calls run under runBlocking on the test
        // thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        runBlocking {
            db.productDao().insertProducts(listOf(product(1, "IXRITRA", 300.0, 20, 10.0), product(2, "VINTAGE_PRINTS", 6.0, 10, 5.0)))
        }
    }

    @After
    fun closeDatabase() = db.close()

    /**
     * The price, the minimum pages and the price per extra page are the arguments that vary
     * between the two products.
     */
    private fun product(id: Int, type: String, price: Double, minPages: Int, extraPage: Double) = Product(
        id, "Product $id", "منتج", "description", "وصف", price, true, id, "20 x 20 cm", null, type, null, null,
        1, minPages, 40, extraPage, 600, 30.0, null, null, null, null, null, 2048, null
    )

    @Test
    fun albumWithExtraPagesAndFirstTimeDiscount() = runBlocking {
        db.cartDao().insertCart(Cart(7, 1, 1, 2, 24, "Our summer", null, true))
        val cart = db.cartDao().getAllCarts().single()
        // 300 × 2 for a quantity of two; the 24 pages do not change the subtotal.
        assertEquals(600.0, cart.getSubtotal(null), 0.001)
        // pages above the minimum are added once, after the quantity: 600 + 4 × 10, less 10 %
        assertEquals(40.0, cart.getExtraPageCost(null)!!, 0.001)
        assertEquals(576.0, cart.getFinalPrice(null), 0.001)
    }

    @Test
    fun printsArePricedPerPage() = runBlocking {
        // Twelve pages at a quantity of three.
        db.cartDao().insertCart(Cart(8, 2, 1, 3, 12, null, null, false))
        val cart = db.cartDao().getAllCarts().single()
        // (10 × 6 + 2 × 5) × 3, with no separate extra page cost
        assertEquals(210.0, cart.getSubtotal(null), 0.001)
        // For prints the extra pages are part of the subtotal, so there is no separate cost.
        assertNull(cart.getExtraPageCost(null))
        assertEquals(210.0, cart.getFinalPrice(null), 0.001)
    }

    @Test
    fun quantityUploadAndDeleteChangeTheStoredCart() = runBlocking {
        val dao = db.cartDao()
        dao.insertCart(Cart(9, 1, 1, 1, 20, null, null, false))
        dao.updateCartStatus(9, 4)
        // 1200 is 300 × 4 with no extra pages at 20 pages, so the 4 set here acts as the
        // multiplier.
        assertEquals(1200.0, dao.getAllCarts().single().getFinalPrice(null), 0.001)
        assertEquals(1, dao.loadCartItems())
        dao.updateCartQuantity(9)
        // The count drops from 1 to 0 after updateCartQuantity(9).
        assertEquals(0, dao.loadCartItems())
        dao.deleteCartById(9)
        // Deleting by id leaves no cart rows.
        assertEquals(0, dao.getAllCarts().size)
    }
}
