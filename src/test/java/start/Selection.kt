package start

import android.content.Intent
import android.view.View
import app.data.repo.AppRepo
import app.data.repo.insertProducts
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.db.Product
import com.tormevan.instabook.ui.imageSelector.ImageSelectActivity
import com.tormevan.instabook.ui.imageSelector.photo.BasePhotoFragment
import com.tormevan.instabook.ui.imageSelector.photo.PhotoAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The photo selection screen for a stored product, and its photo sources, as the product screen opens them. */
object Selection {
    private fun waitFor(what: String, condition: () -> Boolean) = Settings.waitFor(what, 15000, 0, condition)

    /** A plain album (IXRITRA) of minPages to maxPages pages. */
    fun album(id: Int, minPages: Int, maxPages: Int) = Product(
        id, "Album $id", "ألبوم", "description", "وصف", 300.0, true, id, "20 x 20 cm", null, "IXRITRA", null, null,
        1, minPages, maxPages, 10.0, 32, 30.0, null, null, null, null, null, 2048, null
    )

    /** The selection screen for the product, stored first. */
    fun open(product: Product, pageCount: Int? = null): ImageSelectActivity {
        Settings.goOnline()
        val app = RuntimeEnvironment.getApplication() as MyApp
        // The app's content, as the splash screen loads it; without it screens go back to the splash
        runBlocking { (app.appComponent.imageLibraryProviderSwitch.get() as AppRepo).loadAppData() }
        runBlocking { app.appComponent.databaseProvider.get().productDao().insertProducts(listOf(product)) }
        val intent = Intent(app, ImageSelectActivity::class.java).putExtra("product_id", product.id)
        pageCount?.let { intent.putExtra("page_count", it) }
        val activity = Robolectric.buildActivity(ImageSelectActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        waitFor("the product") { activity.viewModel.canSubscribeStateLive.value == true }
        return activity
    }

    /** The photo source the button opens, once it shows. */
    fun <T : BasePhotoFragment> showSource(activity: ImageSelectActivity, button: Int): T {
        activity.findViewById<View>(button)!!.performClick()
        waitFor("the source") { activity.supportFragmentManager.findFragmentById(R.id.flContainer) is BasePhotoFragment }
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.findFragmentById(R.id.flContainer) as T
    }

    /** The adapter's positions that hold photos (not of the first row's kind, the header). */
    fun photoPositions(adapter: PhotoAdapter) =
        (0 until adapter.itemCount).filter { adapter.getItemViewType(it) != adapter.getItemViewType(0) }
}
