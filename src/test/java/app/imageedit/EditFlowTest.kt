/*
 * Tests the editors that hand results back to the photobook preview, using a seeded IXRITRA
 * product 611 and four device photos. Each test builds the calling screen or a hand-made intent.
 * It reads the intent Robolectric records instead of starting the next activity, builds the editor
 * from that intent, and drives the editor's buttons and dialogs. It then checks the extras of the
 * result. Two tests feed that result back through receiveResult and check the preview's view
 * model. prepare must run first in every test, since it goes online and stores the app content and
 * catalogue rows that the screens read.
 */
package app.imageedit

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.data.repo.AppRepo
import app.data.repo.insertCategories
import app.data.repo.insertProducts
import app.imageedit.save.AddTextDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.db.CartProductImage
import com.tormevan.instabook.model.db.CartProductImageType
import com.tormevan.instabook.model.db.Category
import com.tormevan.instabook.model.db.Product
import com.tormevan.instabook.ui.imageEdit.ImageEditActivity
import com.tormevan.instabook.ui.imageEdit.PrintsEditActivity
import com.tormevan.instabook.ui.imageOrganize.ImageOrganizeActivity
import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity
import com.tormevan.instabook.ui.imageSelector.ImageSelectActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowDialog
import start.Loads
import start.Settings
import start.StandIns
import java.io.File

/** Editing, deleting, replacing and reordering the pages of an album, and titling a print. */
@RunWith(RobolectricTestRunner::class)
class EditFlowTest : StandIns() {
    /**
     * The same limits are used for every wait in this class.
     */
    private fun waitFor(what: String, condition: () -> Boolean) = Settings.waitFor(what, 15000, 100, condition)

    /** The app content as the splash loads it, an album of at least 2 pages and 3 photos on the device. */
    private fun prepare(): Pair<MyApp, List<File>> {
        Settings.goOnline()
        val app = RuntimeEnvironment.getApplication() as MyApp
        runBlocking { (app.appComponent.imageLibraryProviderSwitch.get() as AppRepo).loadAppData() }
        val db = app.appComponent.databaseProvider.get()
        runBlocking {
            // Category 61 and product 611 are the ids that openPreview and the print test put into
            // their intents.
            db.categoryDao().insertCategories(listOf(Category(61, "Albums", "ألبومات", "d", "و", true, "IXRITRA", null, null, 1)))
            db.productDao().insertProducts(listOf(Product(
                611, "Album", "ألبوم", "description", "وصف", 300.0, true, 1, "20 x 20 cm", null, "IXRITRA", null, null,
                61, 2, 40, 10.0, 32, 30.0, null, null, null, null, null, 2048, null
            )))
        }
        // Four photos: three become pages, and the fourth is held back as the replacement picked
        // in pageEditsGoBackToThePreview.
        val photos = Loads.devicePhotos(app, "page", 4)
        return app to photos
    }

    /** The preview as the selection screen opens it, with the first 3 photos as pages 1, 2 and 3. */
    private fun openPreview(app: MyApp, photos: List<File>): ImagePreviewActivity {
        // Ids are i + 1, so pages can be followed by id: for example, photos[1] is page id 2.
        val selected = ArrayList((0 until 3).map { i ->
            CartProductImage(i + 1, i, "", photos[i].absolutePath, CartProductImageType.PHOTO.type, null, null, null, true)
        })
        val intent = Intent(app, ImagePreviewActivity::class.java)
            .putExtra("product_id", 611).putExtra("category_id", 61)
            .putParcelableArrayListExtra("selected_photos", selected)
        val activity = Robolectric.buildActivity(ImagePreviewActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        waitFor("the preview") { activity.viewModel.previewItems.value?.isNotEmpty() == true }
        return activity
    }

    /**
     * Keeping only PHOTO images leaves the cover out, so the ids come back in the preview's page
     * order.
     */
    private fun pageIds(preview: ImagePreviewActivity) =
        preview.viewModel.photoImages.filter { it.type == CartProductImageType.PHOTO.type }.map { it.id }

    @Test
    fun pageEditsGoBackToThePreview() {
        val (app, photos) = prepare()
        val preview = openPreview(app, photos)
        // images[1] is the page with id 2, as the deleted_ids check below confirms.
        preview.onEditImage(preview.viewModel.images[1])
        val started = shadowOf(preview).nextStartedActivityForResult
        assertEquals(ImageEditActivity::class.java.name, started.intent.component!!.className)
        val edit = Robolectric.buildActivity(ImageEditActivity::class.java, Settings.parceled(started.intent)).setup().get()
        assertFalse(edit.isFinishing)

        // Delete page 2 (the album keeps its minimum of 2 pages)
        edit.findViewById<View>(R.id.llDeleteLay)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling lets the confirmed delete finish, after which the editor shows page 3, the page
        // the replace step acts on.
        shadowOf(Looper.getMainLooper()).idle()

        // Replace the page now shown (page 3) with a new photo from the selection screen
        edit.findViewById<View>(R.id.llReplaceLay)!!.performClick()
        // btnNewPhoto starts ImageSelectActivity for a result, unlike btnFromSelection, which
        // lists the album's own photos.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNewPhoto)!!.performClick()
        val picker = shadowOf(edit).nextStartedActivityForResult
        assertEquals(ImageSelectActivity::class.java.name, picker.intent.component!!.className)
        // The picked image has no id, yet the returned page keeps id 3: replacing changes the
        // page's photo, not its identity.
        val picked = CartProductImage("", photos[3].absolutePath, CartProductImageType.PHOTO.type, true)
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("selected_photos", arrayListOf(picked)))

        edit.findViewById<View>(R.id.btnDone)!!.performClick()
        assertTrue(edit.isFinishing)
        val result = Settings.parceled(shadowOf(edit).resultIntent)
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        val pages = result.getParcelableArrayListExtra<CartProductImage>("selected_photos")!!
        // Page 2 is gone, and page 3 stays with its new photo, so the order is [1, 3].
        assertEquals(listOf(1, 3), pages.map { it.id })
        assertEquals(photos[3].absolutePath, pages[1].effectivePhotoUrl)
        assertTrue(result.getBooleanExtra("is_photo_replaced", false))
        assertArrayEquals(intArrayOf(2), result.getIntArrayExtra("deleted_ids"))

        // The preview takes the edited pages and queues the deleted one
        shadowOf(preview).receiveResult(started.intent, Activity.RESULT_OK, result)
        // The preview's pages now match the editor's result, while the deleted id is kept in
        // pendingImages rather than dropped.
        assertEquals(listOf(1, 3), pageIds(preview))
        assertTrue(preview.viewModel.pendingImages.contains(2))
    }

    @Test
    fun organizedPagesGoBackInTheNewOrder() {
        val (app, photos) = prepare()
        val preview = openPreview(app, photos)
        // Called directly rather than through the button, so no layout is needed to reach it.
        preview.onOrganizeBook()
        val started = shadowOf(preview).nextStartedActivityForResult
        assertEquals(ImageOrganizeActivity::class.java.name, started.intent.component!!.className)
        val organize = Robolectric.buildActivity(ImageOrganizeActivity::class.java, Settings.parceled(started.intent)).setup().get()
        assertFalse(organize.isFinishing)

        // Drag page 1 onto page 3, as the grid's ItemTouchHelper does
        val grid = organize.findViewById<RecyclerView>(R.id.rvOrganize)!!
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        // ItemTouchHelper attaches itself as an item decoration, which is how it is found here;
        // single asserts that there is exactly one.
        val helper = (0 until grid.itemDecorationCount).map { grid.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // The callback is read from the private mCallback field by reflection, because
        // ItemTouchHelper does not expose it; this ties the test to that field name.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        val first = grid.findViewHolderForAdapterPosition(0)!!
        // Moving position 0 to position 2 turns [p0, p1, p2] into [p1, p2, p0]. onMove returns
        // true when the adapter accepts the move.
        assertTrue(callback.onMove(grid, first, grid.findViewHolderForAdapterPosition(2)!!))
        // clearView is what ItemTouchHelper calls when a drag ends.
        callback.clearView(grid, first)

        organize.findViewById<View>(R.id.btnOrganizeDone)!!.performClick()
        assertTrue(organize.isFinishing)
        val result = Settings.parceled(shadowOf(organize).resultIntent)
        // The organizer returns file paths in a string list, not CartProductImage objects.
        assertEquals(listOf(photos[1], photos[2], photos[0]).map { it.absolutePath },
            result.getStringArrayListExtra("selected_photos"))

        // The preview sorts its pages by the new order
        shadowOf(preview).receiveResult(started.intent, Activity.RESULT_OK, result)
        // The preview maps the paths back to its pages: photos[1] is id 2, photos[2] is id 3 and
        // photos[0] is id 1, giving [2, 3, 1].
        assertEquals(listOf(2, 3, 1), pageIds(preview))
    }

    @Test
    fun printTitleGoesBackWithTheImage() {
        val (app, photos) = prepare()
        // As the prints preview opens the editor for one print
        val print = CartProductImage(5, 0, "", photos[0].absolutePath, CartProductImageType.PHOTO.type, null, null, null, true)
        // The print editor takes one parcelable under selected_photos, not a list, and receives
        // VINTAGE_PRINTS as product_type.
        val intent = Intent(app, PrintsEditActivity::class.java)
            .putExtra("selected_photos", print).putExtra("product_id", 611).putExtra("product_type", "VINTAGE_PRINTS")
        val edit = Robolectric.buildActivity(PrintsEditActivity::class.java, Settings.parceled(intent)).setup().get()
        assertFalse(edit.isFinishing)

        edit.findViewById<View>(R.id.llTextLay)!!.performClick()
        // Idling lets the AddTextDialogFragment be added before the fragment manager is searched.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = edit.supportFragmentManager.fragments.filterIsInstance<AddTextDialogFragment>().single()
        dialog.requireView().findViewById<TextInputEditText>(R.id.etAddText)!!.setText("Summer 2023")
        dialog.requireView().findViewById<View>(R.id.btnSave)!!.performClick()

        edit.findViewById<View>(R.id.btnDone)!!.performClick()
        assertTrue(edit.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        val returned = Settings.parceled(shadowOf(edit).resultIntent).getParcelableExtra<CartProductImage>("selected_photos")!!
        // The id 5 set on the print comes back unchanged, so the caller can match the result to
        // its print.
        assertEquals(5, returned.id)
        assertEquals("Summer 2023", returned.title)
    }
}
