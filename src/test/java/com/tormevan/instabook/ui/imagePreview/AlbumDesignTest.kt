/*
 * Walks from home to an album design and into its preview, then checks and edits the album cover
 * and pages before it goes to the cart. The path is home category, the design list, the product
 * detail and its select button; the test does not run the photo selection but builds the preview's
 * intent from the one the detail screen started. Preview rows are reached by scrolling and laying
 * out the list at a fixed size, then reading the bound holder. The cover title comes from a text
 * dialog and the font from a popup list, and both must show on their rows and be stored with the
 * cart line.
 */
package com.tormevan.instabook.ui.imagePreview

import android.graphics.drawable.ColorDrawable
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.data.repo.getAllCarts
import app.imageedit.save.AddTextDialogFragment
import app.ixritra.IxritraPreviewAdapter
import com.google.android.material.textfield.TextInputEditText
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.IxritraPreviewType
import com.tormevan.instabook.ui.home.HomeActivity
import com.tormevan.instabook.ui.home.HomeFragment
import com.tormevan.instabook.ui.imageSelector.ImageSelectActivity
import com.tormevan.instabook.ui.product.ProductActivity
import com.tormevan.instabook.ui.productdetail.ProductDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.Loads
import start.Settings
import start.StandIns
import start.rowShowing

/** An album of one of the cover designs, chosen from home, in its preview: cover colour, title and font. */
@RunWith(RobolectricTestRunner::class)
class AlbumDesignTest : StandIns() {
    /**
     * Read on each use, so it always yields the running test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApp

    private fun waitFor(what: String, condition: () -> Boolean) = Settings.waitFor(what, 15000, 100, condition)

    @Test
    fun aClassicColourAlbumFromHomeShowsItsColourTitleAndFont() {
        Settings.goOnline()
        Loads.catalogue(app)
        val home = Settings.start<HomeActivity>(android.content.Intent(app, HomeActivity::class.java))
        shadowOf(home).clearNextStartedActivities() // the discount offer over the first home
        // The home fragment is found by its class name used as the tag.
        val categories = home.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name)!!
            .requireView().findViewById<RecyclerView>(R.id.rvHome)!!
        waitFor("the categories") { (categories.adapter?.itemCount ?: 0) > 4 }
        categories.rowShowing("Album Designs").performClick()
        // The category row's click starts the design list, taken from home's recorded start.
        val designs = Settings.start<ProductActivity>(shadowOf(home).nextStartedActivity)
        val list = designs.findViewById<RecyclerView>(R.id.rvProducts)!!
        waitFor("the designs") { (list.adapter?.itemCount ?: 0) >= 57 }
        list.rowShowing("Crimson Red Album").performClick()
        // The product detail is started from the design list's recorded intent.
        val detail = Settings.start<ProductDetailActivity>(shadowOf(designs).nextStartedActivity)
        waitFor("the product") { detail.findViewById<RecyclerView>(R.id.rvProductDetail)!!.adapter != null }
        detail.findViewById<View>(R.id.btnSelect)!!.performClick()
        val toPhotos = shadowOf(detail).nextStartedActivity
        // Select must lead to photo selection; that screen is skipped and its extras are reused
        // below.
        assertEquals(ImageSelectActivity::class.java.name, toPhotos.component!!.className)

        // the photos chosen, the preview opens as the selection opens it
        val photos = Loads.selectedPhotos(app, "design", 4)
        // Product and category ids are copied from the selection intent, so the preview gets what
        // the selection would pass on.
        val preview = Settings.start<ImagePreviewActivity>(android.content.Intent(app, ImagePreviewActivity::class.java)
            .putExtra("product_id", toPhotos.getIntExtra("product_id", 0)).putExtra("category_id", toPhotos.getIntExtra("category_id", 0))
            .putParcelableArrayListExtra("selected_photos", photos))
        // Rows are read only after the view model has preview items.
        waitFor("the preview") { preview.viewModel.previewItems.value?.isNotEmpty() == true }
        val rows = preview.findViewById<RecyclerView>(R.id.rvAlbumPreview)!!
        // Scrolls and then measures and lays out the list at a fixed 1080 by 4000 so rows near the
        // position get bound; the caller picks the holder type and a wrong one fails with a cast
        // error where it is used.
        fun <T> holder(position: Int): T {
            rows.scrollToPosition(position)
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 4000)
            @Suppress("UNCHECKED_CAST") return rows.findViewHolderForAdapterPosition(position) as T
        }
        val crimson = ContextCompat.getColor(app, R.color.crimson_red)
        val cover = holder<IxritraPreviewAdapter.ClassicCoverViewHolder>(0)
        // The cover's inner layout must be painted with the crimson colour resource.
        assertEquals(crimson, (cover.binding.innerLayout.background as ColorDrawable).color)
        // Before any edit the cover shows this default title.
        assertEquals("Photoalbum", cover.binding.textView.text.toString())
        // The back cover's position is looked up by item type in the adapter instead of being
        // assumed.
        val back = holder<IxritraPreviewAdapter.BackCoverViewHolder>(
            (rows.adapter as IxritraPreviewAdapter).items.indexOfFirst { it.type == IxritraPreviewType.BACK_COVER })
        assertEquals(crimson, ((back.binding.container as View).background as ColorDrawable).color)

        // the cover's title, edited from the edit-cover row
        holder<RecyclerView.ViewHolder>(1).itemView.findViewById<View>(R.id.btnOrganizeBook)!!.performClick()
        shadowOf(getMainLooper()).idle()
        // Exactly one title dialog must be open.
        val dialog = preview.supportFragmentManager.fragments.filterIsInstance<AddTextDialogFragment>().single()
        dialog.requireView().findViewById<TextInputEditText>(R.id.etAddText)!!.setText("Our Summer")
        dialog.requireView().findViewById<View>(R.id.btnSave)!!.performClick()
        // The holder is fetched again so the title is read from the rebound cover row.
        assertEquals("Our Summer", holder<IxritraPreviewAdapter.ClassicCoverViewHolder>(0).binding.textView.text.toString())

        // a font from the font row's list, for the page titles
        holder<RecyclerView.ViewHolder>(2).itemView.findViewById<View>(R.id.llFontLay)!!.performClick()
        shadowOf(getMainLooper()).idle()
        // The font option is found in the popup by its tag, the same string later stored as the
        // cart's font family.
        preview.balloon!!.getContentView().findViewWithTag<View>("Lucida-Handwriting")!!.performClick()
        shadowOf(getMainLooper()).idle()
        val page = holder<RecyclerView.ViewHolder>(4).itemView.findViewById<TextView>(R.id.tvPhotoTitle1)!!
        // assertSame checks identity, so the page's typeface must be the very instance
        // ResourcesCompat gives for that font resource.
        assertSame(ResourcesCompat.getFont(app, R.font.lucida_handwriting), page.typeface)

        // the album goes to the cart with its title and font
        preview.findViewById<View>(R.id.btnAddToCart)!!.performClick()
        // Adding to the cart finishes the preview, so finishing marks that the cart line is
        // written.
        waitFor("the cart") { preview.isFinishing }
        val cart = runBlocking { app.appComponent.databaseProvider.get().cartDao().getAllCarts() }.single()
        // The three values are compared as one list, so a failure shows all of them together.
        assertEquals(listOf(24, "Our Summer", "Lucida-Handwriting"), listOf(cart.productID, cart.coverTitle, cart.fontFamily))
    }
}
