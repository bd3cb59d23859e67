/*
 * Drives the app's screens under Robolectric against a catalogue loaded before each test, clicking
 * through them and checking what they store, show and start. Robolectric does not launch an
 * activity that another one starts, so each test takes the recorded intent from the starting
 * activity's shadow and starts it itself. Results are also handed back by hand, as in the cart
 * edit, where the preview's result code and intent go to the cart screen. The framed-picture test
 * follows the colour screen, the selection and the preview, then reads the saved cart line and
 * images back from Room through the same database the app uses.
 */
package com.tormevan.instabook.ui.home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.repo.CartRepo
import app.data.repo.getAllCarts
import app.data.repo.getProductImages
import app.session.AppSession
import app.ui2.OnboardingFragment
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.Photo
import com.tormevan.instabook.model.PhotoType
import com.tormevan.instabook.model.db.Cart
import com.tormevan.instabook.model.db.CartProductImage
import com.tormevan.instabook.model.db.CartProductImageType
import com.tormevan.instabook.ui.account.AccountFragment
import com.tormevan.instabook.ui.cart.CartActivity
import com.tormevan.instabook.ui.cart.CartFragment
import com.tormevan.instabook.ui.draft.DraftFragment
import com.tormevan.instabook.ui.framedpictures.SelectFrameColorActivity
import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity
import com.tormevan.instabook.ui.imageSelector.ImageSelectActivity
import com.tormevan.instabook.ui.languageSelector.LanguageSelectActivity
import com.tormevan.instabook.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.Loads
import start.Settings
import start.StandIns
import java.io.File
import java.util.Date

/** The first run in Arabic, editing a cart line, a framed picture to the cart, and the home tabs. */
@RunWith(RobolectricTestRunner::class)
class LanguageCartAndTabsTest : StandIns() {
    /**
     * Read on each use, so every access gets the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApp
    /**
     * Fetched from the app's component on each use, so the assertions read the same database the
     * screens write to.
     */
    private val db get() = app.appComponent.databaseProvider.get()

    /** English, the app content and the catalogue in Room, as the language and onboarding screens leave them. */
    @Before
    fun loadCatalogue() {
        Settings.goOnline()
        // Each test starts in English, so anything Arabic in the first-run test can only come from
        // the language button.
        app.appComponent.sessionManager().setLanguage("en")
        Loads.catalogue(app)
    }

    /**
     * Every wait in this class goes through this helper, so they all share the same arguments; the
     * string names what is awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) = Settings.waitFor(what, 15000, 0, condition)

    /**
     * Draws a blank 64 by 48 PNG into the app's files directory and returns it, overwriting an
     * earlier file with the same name.
     */
    private fun photo(name: String): File = File(app.filesDir, "$name.png").also { file ->
        file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * The wait returns only once a holder is bound at that position, so the forced unwrap after it
     * cannot fail.
     */
    private fun row(list: RecyclerView, position: Int): View {
        waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun arabicFirstRunSyncsAndShowsTheArabicOnboarding() {
        val language = Settings.start<LanguageSelectActivity>(Intent(app, LanguageSelectActivity::class.java))
        AppSession.appContent = null // the sync loads it again
        language.binding.btnArabic.performClick()
        // Peeking leaves the started intent in the queue, so the next line can still take it.
        waitFor("the onboarding") { shadowOf(language).peekNextStartedActivity() != null }
        val main = Settings.start<MainActivity>(shadowOf(language).nextStartedActivity)
        // The button's choice has to persist in preferences under this key, not only change the
        // screen.
        assertEquals("ar", app.appComponent.sessionManager().preferences.getString("pref_language_key", null))
        assertEquals("التالي", main.mainActivityBinding.btnMainNext.text.toString())
        // Besides the translated label, the button's layout direction must turn right to left with
        // the Arabic language.
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.mainActivityBinding.btnMainNext.layoutDirection)
        // Exactly one onboarding fragment must be at position 0; single throws on none or several.
        val slide = main.supportFragmentManager.fragments.filterIsInstance<OnboardingFragment>().single { it.position == 0 }
        // The first slide must be drawn from its Arabic background resource, which shows the slide
        // follows the chosen language.
        assertEquals(R.drawable.bg_slide1_ar, shadowOf((slide.binding.backgroundImage as ImageView).drawable).createdFromResId)
    }

    @Test
    fun editingACartLineSavesTheChangeBackToTheCart() {
        // three wall tiles, one of each photo
        val tiles = (0 until 3).map { CartProductImage(0, it, "", photo("tile$it").absolutePath, CartProductImageType.PHOTO.type, null, null, null, true) }
        val cartRepo = app.appComponent.cartRepositoryProvider.get() as CartRepo
        // Three tile images go in, each at a quantity of one, as the later 2, 1, 1 after one added
        // print shows.
        runBlocking { cartRepo.updateCart(Cart(41, 5, 3, 1, 3, null, null, false), null, ArrayList(tiles), "PRINTS") }

        val cart = Settings.start<CartActivity>(Intent(app, CartActivity::class.java))
        val lines = cart.findViewById<RecyclerView>(R.id.rvCart)!!
        row(lines, 0).findViewById<View>(R.id.btnEdit)!!.performClick()
        // Taking the intent here also keeps it for the receiveResult call below, which hands the
        // preview's answer back to the cart.
        val toPreview = shadowOf(cart).nextStartedActivityForResult
        assertEquals(ImagePreviewActivity::class.java.name, toPreview.intent.component!!.className)
        // The edit must carry the id of the cart line being edited, which is 41 from the cart
        // saved above.
        assertEquals(41, toPreview.intent.getIntExtra("cart_id", 0))

        // one more print of the first tile, then save
        val preview = Settings.start<ImagePreviewActivity>(toPreview.intent)
        val pages = preview.findViewById<RecyclerView>(R.id.rvAlbumPreview)!!
        // Waits until the preview has at least six items, so the rows for all three tiles can be
        // bound.
        waitFor("the tiles") { (pages.adapter?.itemCount ?: 0) >= 6 }
        row(pages, 0).findViewById<View>(R.id.imgAdd)!!.performClick()
        preview.findViewById<View>(R.id.btnAddToCart)!!.performClick()
        // Adding to the cart finishes the preview, so finishing marks that the save is done.
        waitFor("the save") { preview.isFinishing }
        // Robolectric does not return results between activities by itself, so the preview's code
        // and intent are passed to the cart here.
        shadowOf(cart).receiveResult(toPreview.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)

        // single fails if the save added a second cart instead of updating cart 41.
        val stored = runBlocking { db.cartDao().getAllCarts() }.single()
        assertEquals(41, stored.cartID)
        assertEquals(4, stored.productPageCount)
        // Worked example: one added print of the first tile turns quantities 1, 1, 1 into 2, 1, 1,
        // and their sum 4 is the page count asserted above.
        assertEquals(listOf(2, 1, 1), runBlocking { db.cartDao2().getProductImages() }.sortedBy { it.orderNumber }.map { it.quantity })
        // The cart screen refreshes after the result, so this polls until the row's count text
        // begins with "4 ".
        waitFor("the line's new count") { row(lines, 0).findViewById<TextView>(R.id.tvProductPageCount)!!.text.startsWith("4 ") }
        // Receiving the edit result must leave the cart screen open.
        assertFalse(cart.isFinishing)
    }

    @Test
    fun aFramedPictureKeepsItsFrameColourAndSizeInTheCart() {
        // as the size screen opens the colour screen
        val colourIntent = Intent(app, SelectFrameColorActivity::class.java).putExtra("product_id", 4)
            .putExtra("product_name", "Framed Pictures").putExtra("category_id", 3).putExtra("frame_size", "20 x 30 cm")
        val colour = Settings.start<SelectFrameColorActivity>(colourIntent)
        // The colour is picked by clicking a view in the colour screen's binding.
        colour.binding.separator.performClick() // wood
        colour.binding.btnAction.performClick()
        // The colour screen's button starts the photo selection, which the test starts from the
        // recorded intent.
        val selection = Settings.start<ImageSelectActivity>(shadowOf(colour).nextStartedActivity)
        // Photos are added only once the selection's view model reports true here.
        waitFor("the selection") { selection.viewModel.canSubscribeStateLive.value == true }

        // two photos from the device, on to the preview
        val pictures = (1..2).map { Photo("$it", Uri.fromFile(photo("frame$it")), Date(), PhotoType.DEVICE, 3000) }
        // The photos go straight into the album view model's selected list, without tapping them
        // in a gallery.
        selection.imageLibraryComponent.albumViewModelProvider.get().getSelectedPhotos().addAll(pictures)
        selection.showImageDownload(false)
        // The selection starts the preview for a result, so the test waits for that recorded start
        // before taking it.
        waitFor("the preview") { shadowOf(selection).peekNextStartedActivityForResult() != null }
        val preview = Settings.start<ImagePreviewActivity>(shadowOf(selection).nextStartedActivityForResult.intent)
        // the tool row shows with the framed picture, once its image has loaded
        waitFor("the framed picture") { preview.viewModel.isFramedProduct.value == true && preview.findViewById<View>(R.id.llPreviewTools)!!.isShown }
        preview.findViewById<View>(R.id.btnAddToCart)!!.performClick()
        // Waits for one stored image per chosen picture, two here.
        waitFor("the cart line") { runBlocking { db.cartDao2().getProductImages() }.size == 2 }

        // Both pictures must land in one cart line for product 4.
        val line = runBlocking { db.cartDao().getAllCarts() }.single()
        assertEquals(4, line.productID)
        assertEquals(300.0, line.getFinalPrice(null), 0.0) // two frames at 150
        // Every image row must belong to that line and keep the wood colour clicked and the frame
        // size from the colour screen's intent.
        for (image in runBlocking { db.cartDao2().getProductImages() }) {
            assertEquals(line.cartID, image.cartID)
            assertEquals("wood", image.frameColor)
            assertEquals("20 x 30 cm", image.frameSize)
        }
    }

    @Test
    fun eachHomeTabShowsItsFragmentAndAFullCartOpensTheCart() {
        val home = Settings.start<HomeActivity>(Intent(app, HomeActivity::class.java))
        // The cleared start is consumed here, so the assertNull after the tab clicks only sees
        // tab-made starts.
        shadowOf(home).clearNextStartedActivities() // the discount offer over the first home
        // Tab switches may be committed asynchronously, so pending transactions run first; single
        // then requires exactly one visible fragment in the frame container.
        fun shown(): String? {
            home.supportFragmentManager.executePendingTransactions()
            return home.supportFragmentManager.fragments.single { it.id == R.id.frame && !it.isHidden }.javaClass.name
        }
        assertEquals(HomeFragment::class.java.name, shown())
        val tabs = listOf(
            R.id.imgDraft to DraftFragment::class.java, R.id.imgCart to CartFragment::class.java,
            R.id.imgAccount to AccountFragment::class.java, R.id.imgHome to HomeFragment::class.java,
            // help has no screen of its own: it shows the home tab again
            R.id.imgAccount to AccountFragment::class.java, R.id.imgHelp to HomeFragment::class.java
        )
        // Each tab click, in this order, must leave its own fragment as the only visible one.
        for ((tab, fragment) in tabs) {
            home.findViewById<View>(tab)!!.performClick()
            assertEquals(fragment.name, shown())
        }
        // While the cart is empty no tab click starts an activity: the cart tab only shows its
        // fragment.
        assertNull(shadowOf(home).nextStartedActivity)

        // with a line in the cart, the cart tab opens the cart screen
        val cartRepo = app.appComponent.cartRepositoryProvider.get() as CartRepo
        val print = CartProductImage(0, 0, "", photo("print").absolutePath, CartProductImageType.PHOTO.type, null, null, null, true)
        runBlocking { cartRepo.updateCart(Cart(42, 2, 4, 1, 1, null, null, false), null, arrayListOf(print), "PRINTS") }
        // The click is repeated on each poll, so the check does not depend on when home first sees
        // the newly stored line.
        waitFor("the cart screen") {
            home.findViewById<View>(R.id.imgCart)!!.performClick()
            shadowOf(home).peekNextStartedActivityForResult() != null
        }
        val toCart = shadowOf(home).nextStartedActivityForResult
        assertEquals(CartActivity::class.java.name, toCart.intent.component!!.className)
        // The cart screen must be opened for a result under this exact request code.
        assertEquals(1004, toCart.requestCode)
    }
}
