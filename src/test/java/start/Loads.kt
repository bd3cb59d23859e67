package start

import android.graphics.Bitmap
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.ui2.HomeViewModel2
import app.cartui.CartViewModel2
import com.tormevan.instabook.app.MyApp
import java.io.File
import kotlinx.coroutines.runBlocking

/** The app's data, loaded as its own screens load it, for tests that open a later screen directly. */
object Loads {
    /** The app content and the catalogue in Room, through the language and onboarding screens' view models. */
    @JvmStatic
    fun catalogue(app: MyApp) {
        val store = ViewModelStore()
        val factory = app.appComponent.viewModelFactories()
        runBlocking {
            ViewModelProvider(store, factory)[CartViewModel2::class.java].syncData()
            val onboarding = ViewModelProvider(store, factory)[HomeViewModel2::class.java]
            onboarding.categoryRepo.loadData()
            onboarding.productRepo.loadData()
        }
        store.clear()
    }

    /** count small photo files in the app's files, named NAME0.png, NAME1.png, ..., as photos of the device. */
    @JvmStatic
    fun devicePhotos(app: MyApp, name: String, count: Int): List<File> = (0 until count).map { i ->
        File(app.filesDir, "$name$i.png").also { file ->
            file.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
