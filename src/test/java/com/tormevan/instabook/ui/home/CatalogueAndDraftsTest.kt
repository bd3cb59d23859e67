/*
 * Checks catalogue navigation beyond the home list: a sub-category screen, featured banners and a
 * product opened from a push message. It also checks reopening saved drafts in the preview or the
 * photo selection, and the screen shown after an order. Before each test, loadCatalogue stores the
 * app content and the catalogue through Loads.catalogue, so every screen reads its categories and
 * products from Room. Tests mostly start a screen with Settings.start, act on its views, and then
 * inspect the intent it started through the Robolectric shadow. Where the next screen matters too,
 * they launch that intent.
 */
package com.tormevan.instabook.ui.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import app.data.repo.CartRepo
import app.data.repo.insertFeaturedItems
import app.ixritra.CartImageAdapter
import app.session.AppSession
import app.ui2.HomeViewModel2
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.db.CartProductImage
import com.tormevan.instabook.model.db.Draft
import com.tormevan.instabook.model.db.FeaturedItem
import com.tormevan.instabook.ui.draft.DraftFragment
import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity
import com.tormevan.instabook.ui.imageSelector.ImageSelectActivity
import com.tormevan.instabook.ui.orderSucess.OrderSuccessActivity
import com.tormevan.instabook.ui.product.ProductActivity
import com.tormevan.instabook.ui.productdetail.ProductDetailActivity
import com.tormevan.instabook.ui.subcategory.SubCategoryActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * The catalogue beyond the home list (sub-categories, featured items, a product from a push
 * message), continuing a draft, and the screen after an order.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogueAndDraftsTest : StandIns() {
    /**
     * A getter, so each access returns the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApp

    /** The app content and the catalogue in Room, as the language and onboarding screens load them. */
    @Before
    fun loadCatalogue() {
        Settings.goOnline()
        // Runs the same load as the language and onboarding path, so these tests never go through
        // those screens.
        Loads.catalogue(app)
    }

    private fun waitFor(what: String, condition: () -> Boolean) = Settings.waitFor(what, 15000, 0, condition)

    /**
     * The return type lets Settings.start infer its type argument, so it hands back a
     * HomeActivity.
     */
    private fun home(): HomeActivity = Settings.start(Intent(app, HomeActivity::class.java))

    @Test
    fun aSubCategoryListsItsChildrenAndOpensTheirProductsAndForwardsAnOk() {
        // "Prints" as the home list opens it: its child "Vintage" holds "Vintage Prints" (then "Classic" and "Photo Box")
        val screen = Settings.start<SubCategoryActivity>(Intent(app, SubCategoryActivity::class.java)
            .putExtra("category_id", 2).putExtra("category_name", "Prints").putExtra("category_type", "PRINT"))
        // The toolbar title comes from the category_name extra.
        assertEquals("Prints", screen.binding.toolbarLay.title.text.toString())
        val list = screen.binding.recyclerView
        // Position 0 holds "Vintage", the first child of Prints.
        waitFor("the child category") { list.findViewHolderForAdapterPosition(0) != null }
        // Prints has three child categories: Vintage, Classic and Photo Box.
        assertEquals(3, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Vintage", row.findViewById<TextView>(R.id.tvCategoryTitle)!!.text.toString())

        // Each child row holds a nested list of its own products.
        val products = row.findViewById<RecyclerView>(R.id.rvProducts)!!
        waitFor("its product") { products.findViewHolderForAdapterPosition(0) != null }
        // 60 EGP for 10 prints, shown per print
        assertEquals("6 EGP", products.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvProductPrice)!!.text.toString())
        // Opening a product from here starts the product screen for a result.
        products.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val toProduct = shadowOf(screen).nextStartedActivityForResult
        assertEquals(ProductDetailActivity::class.java.name, toProduct.intent.component!!.className)
        // This is the same request code that the See all route uses below.
        assertEquals(1007, toProduct.requestCode)
        // Product 2 in category 4, which is the child Vintage.
        assertEquals(2, toProduct.intent.getIntExtra("product_id", 0))
        assertEquals(4, toProduct.intent.getIntExtra("category_id", 0))

        // See all opens the child category's own product list.
        row.findViewById<View>(R.id.btnSeeAll)!!.performClick()
        val toCategory = shadowOf(screen).nextStartedActivityForResult
        assertEquals(ProductActivity::class.java.name, toCategory.intent.component!!.className)
        assertEquals(1007, toCategory.requestCode)
        // The intent carries the child's id and name, not those of Prints.
        assertEquals(4, toCategory.intent.getIntExtra("category_id", 0))
        assertEquals("Vintage", toCategory.intent.getStringExtra("category_name"))

        // a product put in the cart down that path closes this screen with the same result
        shadowOf(screen).receiveResult(toProduct.intent, Activity.RESULT_OK, Intent().putExtra("product_id", 2))
        // The OK result and its extras are passed up unchanged, and the screen closes.
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(2, shadowOf(screen).resultIntent.getIntExtra("product_id", 0))

        // a photo-album category is titled with the content's album-style text
        val albums = Settings.start<SubCategoryActivity>(Intent(app, SubCategoryActivity::class.java)
            .putExtra("category_id", 2).putExtra("category_name", "Prints").putExtra("category_type", "PHOTOALBUM"))
        // With category_type PHOTOALBUM, the title comes from the app content instead of from
        // category_name.
        assertEquals(AppSession.appContent!!.chooseAlbumStyle.localizedText, albums.binding.toolbarLay.title.text.toString())
    }

    @Test
    fun aFeaturedItemOpensItsProduct() {
        val home = home()
        val list = home.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name)!!
            .requireView().findViewById<RecyclerView>(R.id.rvHome)!!
        waitFor("the featured row") { list.findViewHolderForAdapterPosition(0) != null }
        // The featured row holds its own nested list of items.
        val slider = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rvHomeItem)!!
        waitFor("a featured item") { slider.childCount > 0 }
        val shown = slider.getChildAt(0)!!
        // the slider loops over the two featured items: "Photo Album" (product 1 of category 1)
        // and "Framed Pictures" (product 4 of category 3)
        val (product, category) = if (slider.getChildAdapterPosition(shown) % 2 == 0) 1 to 1 else 4 to 3
        shown.performClick()
        val opened = shadowOf(home).nextStartedActivityForResult
        assertEquals(ProductDetailActivity::class.java.name, opened.intent.component!!.className)
        // Home starts product screens with request code 1001, while the sub-category screen used
        // 1007.
        assertEquals(1001, opened.requestCode)
        assertEquals(product, opened.intent.getIntExtra("product_id", 0))
        assertEquals(category, opened.intent.getIntExtra("category_id", 0))
        // the product screen opens on it
        val detail = Settings.start<ProductDetailActivity>(opened.intent)
        // The adapter is set once the product has loaded, so its presence marks a loaded screen.
        waitFor("the product") { detail.findViewById<RecyclerView>(R.id.rvProductDetail)!!.adapter != null }
        // The product screen stays open once loaded.
        assertFalse(detail.isFinishing)
    }

    @Test
    fun aFeaturedCategoryOpensItsSubCategoriesOrItsProducts() {
        // banners that name only a category: "Prints" has a child category, "Wall Decor" two products
        val store = ViewModelStore()
        // The category repository comes from a view model built through the app's factories and
        // held in a local store, which is cleared once the banners are read.
        val categories = ViewModelProvider(store, app.appComponent.viewModelFactories())[HomeViewModel2::class.java].categoryRepo
        runBlocking {
            // Two banners that name a category and no product: category 2 and category 3.
            app.appComponent.databaseProvider.get().categoryDao().insertFeaturedItems(listOf(
                FeaturedItem(11, null, 2, "Prints", "طباعة", "All prints", "كل الصور", stubs.url("images/featured_1.png")),
                FeaturedItem(12, null, 3, "Walls", "حوائط", "For the wall", "للحائط", stubs.url("images/featured_2.png"))
            ))
        }
        // Keeps only the items without a product and keys them by category, so getValue(2) and
        // getValue(3) find the two banners; getValue throws if either is missing.
        val banners = runBlocking { categories.getFeaturedItems() }.filter { it.productID == null }.associateBy { it.categoryID }
        // Clearing the store clears the view model before the activity is started.
        store.clear()
        val home = home()

        // Calls the banner handler directly rather than through the slider, so the test doesn't
        // depend on which banner is on screen.
        home.onFeatureItemClicked(banners.getValue(2))
        val toSubCategories = shadowOf(home).nextStartedActivityForResult
        assertEquals(SubCategoryActivity::class.java.name, toSubCategories.intent.component!!.className)
        assertEquals(1001, toSubCategories.requestCode)
        assertEquals(2, toSubCategories.intent.getIntExtra("category_id", 0))
        assertEquals("Prints", toSubCategories.intent.getStringExtra("category_name"))
        // Category 2 has a child category, so its banner leads to the sub-category screen and
        // passes the category's type.
        assertEquals("PRINT", toSubCategories.intent.getStringExtra("category_type"))
        // The screen started from that intent takes its title from the extras.
        val screen = Settings.start<SubCategoryActivity>(toSubCategories.intent)
        assertEquals("Prints", screen.binding.toolbarLay.title.text.toString())

        home.onFeatureItemClicked(banners.getValue(3))
        val toProducts = shadowOf(home).nextStartedActivityForResult
        assertEquals(ProductActivity::class.java.name, toProducts.intent.component!!.className)
        // Category 3 has products and no child category, so its banner opens the product list
        // directly.
        assertEquals(3, toProducts.intent.getIntExtra("category_id", 0))
    }

    @Test
    fun backFromAProductOfAPushMessageGoesHome() {
        // the product screen as the splash screen opens it for a notification
        val detail = Settings.start<ProductDetailActivity>(Intent(app, ProductDetailActivity::class.java)
            .putExtra("product_id", 3).putExtra("category_id", 6).putExtra("is_notification", true))
        // The screen was started with is_notification set, for product 3 of category 6.
        waitFor("the product") { detail.findViewById<RecyclerView>(R.id.rvProductDetail)!!.adapter != null }
        detail.findViewById<View>(R.id.backArrow)!!.performClick()
        // With is_notification set, back starts the home screen instead of only closing.
        val next = shadowOf(detail).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        // The flags are exactly CLEAR_TASK and NEW_TASK, so home starts a new task in place of the
        // current one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, next.flags)
        assertTrue(detail.isFinishing)
        // The home screen starts from that intent.
        assertTrue(Settings.start<Activity>(next) is HomeActivity)
    }

    @Test
    fun aDraftOpensThePreviewOrTheSelectionOnItsPhotos() {
        val cartRepo = app.appComponent.cartRepositoryProvider.get() as CartRepo
        // Two photo files on the device, created under the name "draft".
        val photos = Loads.devicePhotos(app, "draft", 2)
        // Each picture points at a local file path, with the last flag true.
        fun picture(file: File) = CartProductImage("print", file.absolutePath, "photo", true)
        runBlocking {
            // saved from the preview: two vintage prints; saved from the selection: one classic print
            cartRepo.updateDraft(Draft(2, 4, 2, true, null), ArrayList(photos.map(::picture)), null, "VINTAGE_PRINTS")
            // Product 3 of category 6 with one photo, the first of the two files.
            cartRepo.updateDraft(Draft(3, 6, 1, false, null), arrayListOf(picture(photos[0])), null, "CLASSIC_PRINTS")
        }
        val drafts = runBlocking { cartRepo.draftDao.getAllDrafts().first() }
        // single() fails unless exactly one draft has each isPreview value.
        val previewDraft = drafts.single { it.isPreview }.draftID
        val selectDraft = drafts.single { !it.isPreview }.draftID

        val home = home()
        home.findViewById<View>(R.id.imgDraft)!!.performClick()
        waitFor("the drafts tab") { home.supportFragmentManager.findFragmentByTag(DraftFragment::class.java.name)?.view != null }
        val list = home.supportFragmentManager.findFragmentByTag(DraftFragment::class.java.name)!!
            .requireView().findViewById<RecyclerView>(R.id.rvDrafts)!!
        // Both drafts fit on screen, so the laid-out children are all of them.
        waitFor("the drafts") { list.childCount == 2 }
        // Finds the row with the matching title, clicks it, and takes the intent it started for a
        // result, which removes that intent from the queue.
        fun open(name: String): Intent {
            val row = (0 until list.childCount).map { list.getChildAt(it) }
                .single { it.findViewById<TextView>(R.id.tvDraftName)!!.text.toString() == name }
            row.performClick()
            return shadowOf(home).nextStartedActivityForResult.intent
        }

        val toPreview = open("Vintage Prints")
        assertEquals(ImagePreviewActivity::class.java.name, toPreview.component!!.className)
        // The draft id travels in the intent, so the opened screen can load that draft.
        assertEquals(previewDraft, toPreview.getIntExtra("draft_id", 0))
        val preview = Settings.start<ImagePreviewActivity>(toPreview)
        // prints are listed one row a photo, each with its edit row
        val prints = preview.findViewById<RecyclerView>(R.id.rvAlbumPreview)!!
        // For prints the preview's list uses CartImageAdapter, so rows in that adapter mean the
        // draft's photos are bound.
        Settings.waitFor("the preview", 15000, 100) { prints.adapter is CartImageAdapter && prints.childCount > 0 }
        assertFalse(preview.isFinishing)
        // The preview loads the draft's product, which is product 2.
        assertEquals(2, preview.viewModel.product.id)
        assertEquals("My prints", preview.binding.pageBar.categoryTitle.text.toString())
        // The photos come back in the order they were saved, each by its local path.
        assertEquals(photos.map { it.absolutePath }, (prints.adapter as CartImageAdapter).cartProductImages.map { it.effectivePhotoUrl })

        val toSelection = open("Classic Prints")
        assertEquals(ImageSelectActivity::class.java.name, toSelection.component!!.className)
        assertEquals(selectDraft, toSelection.getIntExtra("draft_id", 0))
        val selection = Settings.start<ImageSelectActivity>(toSelection)
        // The selection screen reports that it is ready through canSubscribeStateLive.
        waitFor("the selection") { selection.viewModel.canSubscribeStateLive.value == true }
        assertFalse(selection.isFinishing)
        // Product 3, the product of the second draft.
        assertEquals(3, selection.viewModel.product!!.id)
        // the draft's photo counts towards the selection
        assertEquals(1, selection.viewModel.previousSelectionCount)
    }

    @Test
    fun afterAnOrderTheButtonGoesHome() {
        val screen = Settings.start<OrderSuccessActivity>(Intent(app, OrderSuccessActivity::class.java))
        val button = screen.findViewById<TextView>(R.id.btnBackToHome)!!
        // The button's label is the OK text from the app content.
        assertEquals(AppSession.appContent!!.ok.localizedText, button.text.toString())
        button.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        // The flags are only CLEAR_TOP, so no new task is requested.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.flags)
        // The success screen finishes itself after starting home.
        assertTrue(screen.isFinishing)
    }
}
