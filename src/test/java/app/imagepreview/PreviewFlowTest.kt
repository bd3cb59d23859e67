package app.imagepreview

import android.content.Intent
import android.os.Looper
import android.view.View
import app.data.repo.AppRepo
import app.data.repo.getAllCarts
import app.data.repo.getProductImages
import app.data.repo.insertCategories
import app.data.repo.insertProducts
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.db.CartProductImage
import com.tormevan.instabook.model.db.Category
import com.tormevan.instabook.model.db.Product
import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.Loads
import start.Settings
import start.StandIns

/** The preview of the chosen photos, and what it stores when it goes to the cart or to drafts. */
@RunWith(RobolectricTestRunner::class)
class PreviewFlowTest : StandIns() {
    private fun waitFor(what: String, condition: () -> Boolean) = Settings.waitFor(what, 15000, 100, condition)

    /** The preview as the selection screen opens it, with photos from the device. */
    private fun openPreview(app: MyApp, selected: ArrayList<CartProductImage>): ImagePreviewActivity {
        val intent = Intent(app, ImagePreviewActivity::class.java)
            .putExtra("product_id", 601).putExtra("category_id", 60)
            .putParcelableArrayListExtra("selected_photos", selected)
        val activity = Robolectric.buildActivity(ImagePreviewActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        waitFor("the preview") { activity.viewModel.previewItems.value?.isNotEmpty() == true }
        return activity
    }

    @Test
    fun photobookGoesToTheCartOrToDrafts() {
        Settings.goOnline()
        val app = RuntimeEnvironment.getApplication() as MyApp
        // The app's content, as the splash screen loads it; without it screens go back to the splash
        runBlocking { (app.appComponent.imageLibraryProviderSwitch.get() as AppRepo).loadAppData() }
        val db = app.appComponent.databaseProvider.get()
        runBlocking {
            db.categoryDao().insertCategories(listOf(Category(60, "Albums", "ألبومات", "d", "و", true, "IXRITRA", null, null, 1)))
            db.productDao().insertProducts(listOf(Product(
                601, "Album", "ألبوم", "description", "وصف", 300.0, true, 1, "20 x 20 cm", null, "IXRITRA", null, null,
                60, 2, 40, 10.0, 32, 30.0, null, null, null, null, null, 2048, null
            )))
        }
        val photos = Loads.selectedPhotos(app, "photo", 3)

        // Add to cart: the cover is drawn and the cart is stored with its photos
        val toCart = openPreview(app, photos)
        assertFalse(toCart.findViewById<View>(R.id.llPreviewTools)!!.isShown) // no tool row on an album
        toCart.findViewById<View>(R.id.btnAddToCart)!!.performClick()
        waitFor("the cart") { runBlocking { db.cartDao2().getProductImages() }.size == 3 }
        val cart = runBlocking { db.cartDao().getAllCarts() }.single()
        assertEquals(601, cart.productID)
        assertTrue(runBlocking { db.cartDao2().getProductImages() }.all { it.cartID == cart.cartID })

        // Save: the same photos become a draft instead
        val toDraft = openPreview(app, photos)
        shadowOf(toDraft).clickMenuItem(R.id.save)
        waitFor("the draft") { toDraft.isFinishing }
        val draft = runBlocking { db.draftDao().getAllDrafts().first() }.single()
        assertEquals(3, runBlocking { db.cartDao2().getProductImages(draft.draftID) }.size)
        assertTrue(shadowOf(toDraft).resultIntent.getBooleanExtra("is_draft", false))
    }
}
