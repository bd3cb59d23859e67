package upload

import android.content.Intent
import app.data.repo.CartRepo
import app.data.repo.getCartWithProducts
import app.data.repo.getProductImages
import app.session.AppSession
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.ui.order.PlaceOrderActivity
import com.tormevan.instabook.ui.upload.UploadActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.Loads
import start.Settings
import start.StandIns

/**
 * The upload screen against the stand-ins: the cart's pictures go to the S3 stand-in under the
 * keys of the user, device and cart, the shop confirms them, and the checkout moves on to the
 * order screen.
 */
@RunWith(RobolectricTestRunner::class)
class UploadFlowTest : StandIns() {
    @Test
    fun theCartsPicturesAreUploadedAndTheOrderScreenFollows() {
        val app = RuntimeEnvironment.getApplication() as MyApp
        Settings.goOnline()
        val cartRepo = app.appComponent.cartRepositoryProvider.get() as CartRepo
        // ten vintage prints (catalogue product 2) from one picture at the stand-in
        val imageId = Loads.printsInCart(app, stubs.url("images/print.png"), 5, "Uploader", "uploader@example.com", "01000000000")

        val shown = Settings.runUntilRest(Intent(app, UploadActivity::class.java), 30_000)

        val cartKey = "Android/UserID-${AppSession.user!!.userID}/DeviceID-${AppSession.deviceId}/CartID-5"
        assertTrue(stubs.s3.exists("$cartKey/CartProductImageID-$imageId"))
        assertTrue(stubs.s3.exists("$cartKey/CartThumbnail"))
        assertTrue(runBlocking { cartRepo.cartProductImageDao.getProductImages() }.single().isUploaded)
        assertTrue(runBlocking { cartRepo.cartDao.getCartWithProducts() }.single().cart.isUploaded)
        assertEquals(PlaceOrderActivity::class.java, shown.javaClass)
    }
}
