/*
 * Drives two Robolectric flows against the app's own Dagger component and Room database. The first
 * seeds a TRAVEL_MEMORIES product and opens ImagePreviewActivity with three device photos. It
 * follows the edit-cover row into ImageEditActivity, swaps the cover for the third photo, hands
 * the result back to the preview, and checks that adding to the cart stores that cover. The second
 * points the S3 endpoint at a path with nothing under it, runs UploadActivity until it stops on
 * the error dialog, then restores the endpoint and presses retry. Both tests call
 * Settings.goOnline before any repository work.
 */
package app.imageedit

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.data.repo.AppRepo
import app.data.repo.CartRepo
import app.data.repo.getAllCarts
import app.data.repo.getCartWithProducts
import app.data.repo.getProductImages
import app.data.repo.insertCategories
import app.data.repo.insertProducts
import app.ixritra.IxritraPreviewAdapter
import app.session.AppSession
import app.util.CoroutineUtils
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.IxritraPreviewType
import com.tormevan.instabook.model.db.CartProductImage
import com.tormevan.instabook.model.db.CartProductImageType
import com.tormevan.instabook.model.db.Category
import com.tormevan.instabook.model.db.Product
import com.tormevan.instabook.ui.imageEdit.ImageEditActivity
import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity
import com.tormevan.instabook.ui.order.PlaceOrderActivity
import com.tormevan.instabook.ui.upload.UploadActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

/** Editing a photobook's cover from the preview, and an upload whose S3 part fails, then a retry. */
@RunWith(RobolectricTestRunner::class)
class CoverAndUploadFailureTest : StandIns() {
    /**
     * Both tests wait on asynchronous view model and database work through this helper, so the
     * limits passed here hold for the whole class.
     */
    private fun waitFor(what: String, condition: () -> Boolean) = Settings.waitFor(what, 15000, 100, condition)

    /**
     * single throws unless exactly one COVER image is present, so each call also asserts that the
     * preview keeps one cover, neither dropping it nor adding a second.
     */
    private fun coverOf(preview: ImagePreviewActivity) =
        preview.viewModel.photoImages.single { it.type == CartProductImageType.COVER.type }

    @Test
    fun anEditedCoverGoesBackToThePreviewAndTheCart() {
        Settings.goOnline()
        val app = RuntimeEnvironment.getApplication() as MyApp
        // The repository behind imageLibraryProviderSwitch is cast to AppRepo to reach
        // loadAppData, and this runs before any activity is built.
        runBlocking { (app.appComponent.imageLibraryProviderSwitch.get() as AppRepo).loadAppData() }
        val db = app.appComponent.databaseProvider.get()
        runBlocking {
            // Category 62 and product 621 are the ids the preview intent carries below, and the
            // product's TRAVEL_MEMORIES type is what the editor later receives as product_type.
            db.categoryDao().insertCategories(listOf(Category(62, "Albums", "ألبومات", "d", "و", true, "IXRITRA", null, null, 1)))
            // a travel album: its cover is a photo of the album with a printed title
            db.productDao().insertProducts(listOf(Product(
                621, "Travel", "سفر", "description", "وصف", 300.0, true, 1, "20 x 20 cm", null, "TRAVEL_MEMORIES", null, null,
                62, 2, 40, 10.0, 32, 30.0, null, null, null, null, null, 2048, null
            )))
        }
        // The order of the list matters: photos[0] becomes the first cover and photos[2] the
        // replacement.
        val photos = Loads.devicePhotos(app, "cover", 3)
        // Only PHOTO images are passed, each with id 0 and its list index; the preview builds the
        // COVER image itself from the first photo, as the next check shows.
        val selected = ArrayList(photos.mapIndexed { i, file ->
            CartProductImage(0, i, "", file.absolutePath, CartProductImageType.PHOTO.type, null, null, null, true)
        })
        val preview = Robolectric.buildActivity(ImagePreviewActivity::class.java, Intent(app, ImagePreviewActivity::class.java)
            .putExtra("product_id", 621).putExtra("category_id", 62)
            .putParcelableArrayListExtra("selected_photos", selected)).setup().get()
        waitFor("the preview") { preview.viewModel.previewItems.value?.isNotEmpty() == true }
        assertEquals(photos[0].absolutePath, coverOf(preview).effectivePhotoUrl)

        // The edit-cover row under the cover
        val rows = preview.findViewById<RecyclerView>(R.id.rvAlbumPreview)!!
        // A RecyclerView has no child views until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these two calls.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 4000)
        // Position 0 is the cover itself (read back as items[0] later), and position 1 is the row
        // holding the edit button.
        assertEquals(IxritraPreviewType.EDIT_COVER, (rows.adapter as IxritraPreviewAdapter).items[1].type)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnOrganizeBook)!!.performClick()
        // Robolectric only records the started intent, so the editor is built by hand from it.
        val started = shadowOf(preview).nextStartedActivityForResult
        assertEquals(ImageEditActivity::class.java.name, started.intent.component!!.className)
        assertEquals("TRAVEL_MEMORIES", started.intent.getStringExtra("product_type"))
        val edit = Robolectric.buildActivity(ImageEditActivity::class.java, Settings.parceled(started.intent)).setup().get()
        assertFalse(edit.isFinishing)
        assertTrue(edit.isCoverPhoto)

        // Replace the cover by the album's third photo, from the selection sheet
        edit.findViewById<View>(R.id.llReplaceLay)!!.performClick()
        // The replace sheet is the latest dialog. btnFromSelection opens a second dialog listing
        // the album's own photos, and idling the main looper lets it show before getLatestDialog
        // is read again.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnFromSelection)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvReplacePhoto)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 400)
        // Adapter position 2 is the third photo, photos[2], which the result check below expects
        // as the new cover.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        edit.findViewById<View>(R.id.btnDone)!!.performClick()
        assertTrue(edit.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        val result = Settings.parceled(shadowOf(edit).resultIntent)
        // The editor returns the cover as a single parcelable under cover_photo, not as a list.
        assertEquals(photos[2].absolutePath, result.getParcelableExtra<CartProductImage>("cover_photo")!!.effectivePhotoUrl)

        // The preview keeps and shows the new cover, and the cart line gets it
        shadowOf(preview).receiveResult(started.intent, Activity.RESULT_OK, result)
        // The result is delivered with the same intent the preview started, so the preview handles
        // it as its own request.
        assertEquals(photos[2].absolutePath, coverOf(preview).effectivePhotoUrl)
        val shown = (rows.adapter as IxritraPreviewAdapter).items[0].value
        assertEquals(photos[2].absolutePath, (shown as CartProductImage).effectivePhotoUrl)
        preview.findViewById<View>(R.id.btnAddToCart)!!.performClick()
        // Four images are stored: the three pages plus the cover.
        waitFor("the cart") { runBlocking { db.cartDao2().getProductImages() }.size == 4 }
        val cart = runBlocking { db.cartDao().getAllCarts() }.single()
        val stored = runBlocking { db.cartDao2().getProductImages() }.single { it.type == CartProductImageType.COVER.type }
        assertEquals(cart.cartID, stored.cartID)
        assertEquals(photos[2].absolutePath, stored.effectivePhotoUrl)
    }

    @Test
    fun aFailedS3UploadAsksToRetryAndTheRetryFinishes() {
        val app = RuntimeEnvironment.getApplication() as MyApp
        Settings.goOnline()
        val cartRepo = app.appComponent.cartRepositoryProvider.get() as CartRepo
        // The cart id 7 passed here reappears as CartID-7 in the S3 key checked at the end. The
        // returned value is the id of the cart's single image.
        val imageId = Loads.printsInCart(app, stubs.url("images/print.png"), 7, "Retrier", "retrier@example.com", "01000000001")

        // S3 answers every put with an error: a path the stand-in has nothing under
        CoroutineUtils.s3Client = null
        // s3Client is set to null before each endpoint change, so no client built for the old
        // endpoint is reused.
        System.setProperty("app.s3.endpoint", stubs.url("no-s3/"))
        // The finally block restores the endpoint even if the run throws, and the retry below runs
        // against the restored endpoint.
        val upload = try {
            // Starts UploadActivity and returns the activity where the app comes to rest within 20
            // s; the upload is expected to stop there on an error dialog.
            Settings.runUntilRest(Intent(app, UploadActivity::class.java), 20_000)
        } finally {
            CoroutineUtils.s3Client = null
            System.setProperty("app.s3.endpoint", stubs.url("s3/"))
        }
        assertTrue(upload is UploadActivity)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(AppSession.appContent!!.errorUploadingImages.localizedText, dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The failed put leaves the image flagged as not uploaded.
        assertFalse(runBlocking { cartRepo.cartProductImageDao.getProductImages() }.single().isUploaded)

        // Retry with S3 back: the upload goes through and the order screen follows
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is captured inside the
        // condition; reading it again afterwards would give nothing.
        waitFor("the order screen") { next = shadowOf(upload).nextStartedActivity; next != null }
        assertEquals(PlaceOrderActivity::class.java.name, next!!.component!!.className)
        // For example, with user id 12 and device id d1 the key is
        // Android/UserID-12/DeviceID-d1/CartID-7, and the image is stored under that key plus
        // /CartProductImageID-<imageId>.
        val cartKey = "Android/UserID-${AppSession.user!!.userID}/DeviceID-${AppSession.deviceId}/CartID-7"
        assertTrue(stubs.s3.exists("$cartKey/CartProductImageID-$imageId"))
        assertTrue(runBlocking { cartRepo.cartDao.getCartWithProducts() }.single().cart.isUploaded)
    }
}
