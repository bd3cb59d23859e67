package start

import android.graphics.Bitmap
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.ui2.HomeViewModel2
import app.cartui.CartViewModel2
import app.data.repo.AddressRepo
import app.data.repo.AppRepo
import app.data.repo.CartRepo
import app.data.repo.ProductRepo
import app.data.repo.getProductImages
import app.data.repo.UserRepo
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.Address
import com.tormevan.instabook.model.db.Cart
import com.tormevan.instabook.model.db.CartProductImage
import com.tormevan.instabook.model.db.CartProductImageType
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

    /** count device photos (as devicePhotos makes them), as the photo selection hands them to the preview. */
    @JvmStatic
    fun selectedPhotos(app: MyApp, name: String, count: Int): ArrayList<CartProductImage> =
        ArrayList(devicePhotos(app, name, count).mapIndexed { i, file ->
            CartProductImage(0, i, "", file.absolutePath, CartProductImageType.PHOTO.type, null, null, null, true)
        })

    /** A new account at the shop's stand-in, signed in through UserRepo, with one delivery address in the area of Cairo. */
    suspend fun signedInWithAddress(app: MyApp, name: String, email: String, phone: String, area: String) {
        val users = app.appComponent.appRepoProvider.get() as UserRepo
        // in the order the sign-up screen passes them: name, email, phone, password
        users.signUp(name, email, phone, "secret1")
        users.signIn(email, "secret1")
        (app.appComponent.providerSwitch.get() as AddressRepo).addDeliveryAddress(
            Address(0, name, "3", "Nile St", area, null, "Cairo", phone, null)
        )
    }

    /**
     * The app content and catalogue loaded, a signed-in account with an address (signedInWithAddress), and cart
     * cartId holding ten vintage prints (catalogue product 2) of the picture at pictureUrl; the picture's row id.
     */
    @JvmStatic
    fun printsInCart(app: MyApp, pictureUrl: String, cartId: Int, name: String, email: String, phone: String): Int = runBlocking {
        val component = app.appComponent
        (component.imageLibraryProviderSwitch.get() as AppRepo).loadAppData()
        (component.imageSelectProvider.get() as ProductRepo).loadData()
        signedInWithAddress(app, name, email, phone, "Zamalek")
        val cartRepo = component.cartRepositoryProvider.get() as CartRepo
        val picture = CartProductImage("print", pictureUrl, "photo", false)
        cartRepo.updateCart(Cart(cartId, 2, 4, 1, 10, null, null, false), null, arrayListOf(picture), "VINTAGE_PRINTS")
        cartRepo.cartProductImageDao.getProductImages().single().id
    }
}
