/*
 * Robolectric tests that follow each product type from the product screen to the photo selection.
 * Each test opens ProductDetailActivity for a product and category, presses select, and reads back
 * the intent it started. It then opens the next screen with that intent: the variant screen, the
 * size and frame colour screens, or the offers dialog. The last step always opens
 * ImageSelectActivity and checks that it stays on the same product. The catalogue loaded in
 * @Before must be in place for every product screen to find its product.
 */
package com.tormevan.instabook.ui.product

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.session.AppSession
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.ui.framedpictures.SelectFrameColorActivity
import com.tormevan.instabook.ui.framedpictures.SelectSizeActivity
import com.tormevan.instabook.ui.imageSelector.ImageSelectActivity
import com.tormevan.instabook.ui.productdetail.ProductDetailActivity
import com.tormevan.instabook.ui.productvariant.ProductVariantActivity
import productui.OffersDialogFragment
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

/** From the product screen to the photo selection, by the path the product's type takes. */
@RunWith(RobolectricTestRunner::class)
class ProductChoiceTest : StandIns() {
    /**
     * A getter, so every use reads the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApp

    /** The app content and the catalogue in Room, as the splash and onboarding screens load them. */
    @Before
    fun loadCatalogue() {
        Settings.goOnline()
        // Loads the content and catalogue before each test, after going online.
        Loads.catalogue(app)
    }

    private fun waitFor(what: String, condition: () -> Boolean) = Settings.waitFor(what, 15000, 0, condition)

    /** The product screen as the home, category and product lists open it, after a click on its select button. */
    private fun selectOnProductScreen(productId: Int, categoryId: Int): ProductDetailActivity {
        val intent = Intent(app, ProductDetailActivity::class.java)
            .putExtra("product_id", productId).putExtra("category_id", categoryId)
        val detail = Settings.start<ProductDetailActivity>(intent)
        // The adapter being set is taken as the sign that the product has loaded.
        waitFor("the product") { detail.findViewById<RecyclerView>(R.id.rvProductDetail)!!.adapter != null }
        assertFalse(detail.isFinishing)
        detail.findViewById<View>(R.id.btnSelect)!!.performClick()
        return detail
    }

    /** The photo selection opened with the intent: it stays open on the product. */
    private fun openSelection(intent: Intent, productId: Int): ImageSelectActivity {
        assertEquals(ImageSelectActivity::class.java.name, intent.component!!.className)
        // The selection must stay open and report the same product id it was opened for.
        val selection = Settings.start<ImageSelectActivity>(intent)
        waitFor("the selection") { selection.viewModel.canSubscribeStateLive.value == true }
        assertFalse(selection.isFinishing)
        assertEquals(productId, selection.viewModel.product!!.id)
        return selection
    }

    @Test
    fun albumWithVariantsPicksASizeCardThenPhotos() {
        val detail = selectOnProductScreen(1, 1)
        // Albums with variants label the button with the album-selection text, while prints
        // without variants use the photo-selection text (see
        // printsWithoutVariantsGoStraightToPhotos).
        assertEquals(AppSession.appContent!!.proceedToAlbumSelection.localizedText,
            detail.findViewById<TextView>(R.id.btnSelect)!!.text.toString())
        val toVariants = shadowOf(detail).nextStartedActivityForResult
        assertEquals(ProductVariantActivity::class.java.name, toVariants.intent.component!!.className)
        // The product screen starts its next step with request code 1003, whichever screen that
        // step is.
        assertEquals(1003, toVariants.requestCode)
        assertEquals(1, toVariants.intent.getIntExtra("product_id", 0))
        assertEquals(1, toVariants.intent.getIntExtra("category_id", 0))

        val variants = Settings.start<ProductVariantActivity>(toVariants.intent)
        waitFor("the variants") { variants.viewModel.value.detailLiveData.value != null }
        // The large card is the lay-flat variant, priced at 450 EGP.
        assertEquals("Lay-flat", variants.binding.tvLargeProductVariantName.text.toString())
        assertEquals("450 EGP", variants.binding.thirdPriceText.text.toString())
        variants.binding.clLarge.performClick()
        variants.binding.btnSelect.performClick()
        val toPhotos = shadowOf(variants).nextStartedActivityForResult
        // The variant screen starts the selection with its own request code, 1004.
        assertEquals(1004, toPhotos.requestCode)
        assertEquals(1, toPhotos.intent.getIntExtra("category_id", 0))
        assertTrue(toPhotos.intent.hasExtra("offer_id"))
        // offer_id is present in the extras but holds null, so no offer was chosen.
        assertNull(toPhotos.intent.extras!!.get("offer_id"))
        // the large card, for the price of its variant later
        assertEquals(2, AppSession.sessionCount)
        openSelection(toPhotos.intent, 1)
    }

    @Test
    fun framedPictureChoosesSizeThenFrameColourThenPhotos() {
        // Product 4 in category 3 takes the framed path: size, then frame colour.
        val detail = selectOnProductScreen(4, 3)
        val toSize = shadowOf(detail).nextStartedActivityForResult
        assertEquals(SelectSizeActivity::class.java.name, toSize.intent.component!!.className)
        assertEquals(1003, toSize.requestCode)

        val size = Settings.start<SelectSizeActivity>(toSize.intent)
        // The size screen reads the product id, category id and name from the intent.
        assertEquals(4, size.productId)
        assertEquals(3, size.categoryId)
        assertEquals("Framed Pictures", size.productName)
        // The second size card gives the frame size checked as "20 x 30 cm" on the colour screen.
        size.binding.secondCard.performClick()
        size.findViewById<View>(R.id.btnNext)!!.performClick()
        val toColour = shadowOf(size).nextStartedActivity
        assertEquals(SelectFrameColorActivity::class.java.name, toColour.component!!.className)
        // With FORWARD_RESULT, the colour screen's result goes back to the product screen even
        // though the size screen finishes.
        assertTrue(toColour.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0)
        assertTrue(size.isFinishing)

        val colour = Settings.start<SelectFrameColorActivity>(toColour)
        assertEquals("20 x 30 cm", colour.frameSize)
        assertEquals(4, colour.productId)
        assertEquals(3, colour.categoryId)
        // The price line joins the product name and the chosen size.
        assertEquals("Framed Pictures 20 x 30 cm", colour.binding.tvPrice.text.toString())
        // After this click the selection screen reports the frame colour as "wood".
        colour.binding.separator.performClick()
        colour.binding.btnAction.performClick()
        val toPhotos = shadowOf(colour).nextStartedActivity
        // The selection is also started with FORWARD_RESULT, so its result still reaches the
        // product screen.
        assertTrue(toPhotos.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0)
        assertEquals(3, toPhotos.getIntExtra("category_id", 0))
        assertTrue(colour.isFinishing)
        val selection = openSelection(toPhotos, 4)
        assertEquals("wood", selection.viewModel.frameColor)
    }

    @Test
    fun printsWithoutVariantsGoStraightToPhotos() {
        // Product 2 in category 4 has no variants, so the select button starts the selection
        // directly.
        val detail = selectOnProductScreen(2, 4)
        assertEquals(AppSession.appContent!!.photoSelection.localizedText,
            detail.findViewById<TextView>(R.id.btnSelect)!!.text.toString())
        val toPhotos = shadowOf(detail).nextStartedActivityForResult
        assertEquals(1003, toPhotos.requestCode)
        assertEquals(4, toPhotos.intent.getIntExtra("category_id", 0))
        assertTrue(toPhotos.intent.hasExtra("offer_id"))
        assertNull(toPhotos.intent.extras!!.get("offer_id"))
        assertEquals("My prints", openSelection(toPhotos.intent, 2).findViewById<TextView>(R.id.tvTitle)!!.text.toString())
    }

    @Test
    fun printsWithSeveralOffersAskWhichOfferFirst() {
        // Classic Prints has two offers: the button opens the offer list, not the photos
        val detail = selectOnProductScreen(3, 6)
        // Idling lets the dialog fragment be added before it is looked for.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(detail).nextStartedActivityForResult)
        // single() asserts that exactly one offers dialog is showing.
        val dialog = detail.supportFragmentManager.fragments.filterIsInstance<OffersDialogFragment>().single()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rvOffers)!!
        // Row 1 is the second offer, and waiting for its holder means the list has bound it.
        waitFor("the offers") { list.findViewHolderForAdapterPosition(1) != null }
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("50 prints", row.findViewById<TextView>(R.id.tvOffer)!!.text.toString())
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Picking an offer dismisses the dialog.
        assertTrue(dialog.isRemoving || !dialog.isAdded)

        val toPhotos = shadowOf(detail).nextStartedActivityForResult
        assertEquals(1003, toPhotos.requestCode)
        assertEquals(3, toPhotos.intent.getIntExtra("product_id", 0))
        assertEquals(6, toPhotos.intent.getIntExtra("category_id", 0))
        // The offer chosen from row 1 is passed to the selection as offer_id 4.
        assertEquals(4, toPhotos.intent.extras!!.get("offer_id"))
        openSelection(toPhotos.intent, 3)
    }
}
