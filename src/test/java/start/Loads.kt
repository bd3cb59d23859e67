package start

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.ui2.HomeViewModel2
import app.cartui.CartViewModel2
import com.tormevan.instabook.app.MyApp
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
}
