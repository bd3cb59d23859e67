/*
 * Hosts the preview screen for a product's photos. It reads product, offer, category, cart and
 * draft ids from the launching intent or the saved bundle. It then asks the image preview view
 * model to load a product, a draft or a cart item, and loads variant details into a second view
 * model. LiveData from both view models goes to small observer classes that update the screen.
 * Adapter and IxritraPreviewOwner callbacks start editor, cropper, organizer and selector
 * activities, whose results come back through onActivityResult to rewrite photoImages, totals and
 * pending ids before previews are rebuilt or the adapter is patched in place. Save and add to cart
 * both go through scrollToPosition, which scrolls the list first and then saves, adds to cart or
 * posts a DrawToBitmapTask.
 */
package com.tormevan.instabook.ui.imagePreview

import app.ixritra.CartImageAdapter
import app.ixritra.IxritraPreviewAdapter as PhotobookPreviewAdapter
import app.imageedit.save.AddTextDialogFragment
import app.imageedit.save.AddTextListener
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.FloralInfo
import com.tormevan.instabook.model.IxritraPreviewListItem
import com.tormevan.instabook.model.IxritraPreviewType
import com.tormevan.instabook.model.db.CartProductImage
import com.tormevan.instabook.model.db.CartProductImageType
import com.tormevan.instabook.model.db.Draft
import com.tormevan.instabook.model.db.ProductDetail
import com.tormevan.instabook.ui.base.BaseActivity
import com.tormevan.instabook.ui.imageEdit.ImageEditActivity
import com.tormevan.instabook.ui.imageEdit.PrintsEditActivity
import com.tormevan.instabook.ui.imageOrganize.ImageOrganizeActivity
import com.tormevan.instabook.ui.imageSelector.ImageSelectActivity
import com.skydoves.balloon.Balloon
import com.theartofdev.edmodo.cropper.CropImage
import app.binding.DashboardBinding
import app.background.AnalyticsHolder
import java.io.File
import java.util.Locale
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.imagepreview.ImageEditCallback
import app.imagepreview.IxritraViewModel as ImagePreviewViewModel
import app.imagepreview.IxritraPreviewOwner
import app.productvariant.ProductVariantViewModel
import app.session.AppSession
import app.extensions.setupActionBar
import app.util.showMessage
import app.imagepreview.AddToCartSyncCoroutine
import app.imagepreview.DrawToBitmapTask
import app.imagepreview.FrameColorClickListener
import app.imagepreview.ImagePreviewBindingObserver
import app.imagepreview.ImagePreviewObserver
import app.imagepreview.ImagePreviewStateObserver
import app.imagepreview.PreviewObserver
import app.imagepreview.loadCart
import app.imagepreview.loadDraft
import app.imagepreview.loadProduct
import app.imagepreview.saveDraftItem

/**
 * This screen previews a ixritra, prints or framed pictures. It routes edit, crop, organize and
 * add-photo results back into the view model's photo list.
 */
class ImagePreviewActivity : BaseActivity(),
    ImageEditCallback, IxritraPreviewOwner, AddTextListener {
    /**
     * Product id from the intent or saved state, and the item id in analytics events. It is -1
     * when absent, which makes onCreate load a draft or a cart item instead of a product.
     */
    var productId = 0
    /**
     * Defaults to -1 when absent and is passed as given to loadProduct.
     */
    private var offerId = 0
    private var categoryId = 0
    private var cartId = 0
    /**
     * It is -1 when absent. When there is no product and no cart id, any other value marks the
     * draft flow.
     */
    private var draftId = 0
    private var isCartEdit = false
    /**
     * Photos handed in by the caller and passed to loadProduct or loadDraft. They are written to
     * the bundle so they survive recreation.
     */
    private var selectedPhotos: ArrayList<CartProductImage>? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Assigned in onCreate from the app component. It must be set before either lazy view model
     * below is first read, or the lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so it
     * outlives configuration changes while the plain fields are restored from the bundle.
     */
    private val imagePreviewViewModel: ImagePreviewViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ImagePreviewViewModel::class.java]
    }

    private val productVariantViewModel: ProductVariantViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ProductVariantViewModel::class.java]
    }

    /**
     * Holds the latest value from the variant view model, stored by onVariantChanged; it may be
     * null.
     */
    @JvmField var productDetail: ProductDetail? = null
    lateinit var binding: DashboardBinding
    /**
     * Set only in the cart branch of onCreate; onPrepareOptionsMenu then hides the save item.
     */
    private var isCartFlow = false
    /**
     * Recomputed in onCreate from draftId rather than saved to the bundle.
     */
    private var isDraftFlow = false
    /**
     * Main-looper handler, used to post work after the current layout pass: the second scroll and
     * the delayed cover draw.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * When true, the save menu item goes through scrollToPosition(true); otherwise it saves the
     * draft straight away.
     */
    private var scrollOnSave = true
    /**
     * The popup last built by onFontSelected or onFrameColorSelected. Each of those calls replaces
     * it, and updateFont dismisses it.
     */
    @JvmField var balloon: Balloon? = null
    /**
     * Set by loadPreviewImage from the decoded first bitmap: true only when its width is greater
     * than its height.
     */
    @JvmField var isLandscape = false
    /**
     * A Lazy object, not a delegated property, so readers go through analyticsHolder.value; the
     * holder is built on the first such read.
     */
    val analyticsHolder = lazy { AnalyticsHolder(this) }

    /**
     * Returns the crop source and a new output file in the images folder under the app's external
     * files root. The folder and the file are created when missing, so the cropper has a target to
     * write to. A null image gives a source parsed from an empty string.
     */
    fun createCropOutput(image: CartProductImage?): Pair<Uri?, File> {
        val uri = if (image != null) image.uri else Uri.parse("")

        val dir = File(getExternalFilesDir(null), "images")
        if (!dir.exists()) {
            dir.mkdirs()
        }

        // Names are the product id and the current time in millis, e.g. 42-1234.jpg for product 42
        // at millis 1234. Calls in different milliseconds therefore never share a file.
        val file = File(dir, "${imagePreviewViewModel.product.id}-${System.currentTimeMillis()}.jpg")
        if (!file.exists()) {
            file.createNewFile()
        }
        return Pair(uri, file)
    }

    /**
     * Opens the text dialog prefilled with title and the false flag (onAddTextRequested passes
     * true); the entered text comes back through onTextEntered.
     */
    override fun setFrameName(title: String) {
        AddTextDialogFragment.newInstance(title, false).show(supportFragmentManager, null)
    }

    /**
     * Loads the first image's effective URL as a bitmap limited to 65% of screen width (e.g. 702
     * px on a 1080 px screen). It then shapes the framed-picture layout to the bitmap's
     * orientation. With no images, firstImage is null, and the frame colour check below falls back
     * to wood.
     */
    fun loadPreviewImage() {
        val firstImage = imagePreviewViewModel.images.firstOrNull()

        Glide.with(this).asBitmap()
            .load(firstImage?.effectivePhotoUrl)
            .override((AppSession.screenWidth * 0.65).toInt())
            .into(object : CustomTarget<Bitmap>() {
                // Called on the main thread with the decoded bitmap, so orientation comes from
                // real pixel sizes; a square image counts as portrait.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    isLandscape = resource.width > resource.height

                    val pictureLayout = binding.clPictureLay.layoutParams as ConstraintLayout.LayoutParams
                    val framedLayout = binding.imgFramedPicture.layoutParams as ConstraintLayout.LayoutParams

                    // Landscape widens the picture area and uses the same ratios as portrait with
                    // the sides swapped, e.g. 1040:786 instead of 786:1040, plus the landscape
                    // frame drawable. Any frameColor other than black, including null, picks the
                    // wood frame.
                    if (isLandscape) {
                        pictureLayout.matchConstraintPercentWidth = 0.65F
                        pictureLayout.dimensionRatio = "446:346"

                        framedLayout.matchConstraintPercentWidth = 0.883F
                        framedLayout.dimensionRatio = "1040:786"

                        binding.imgPictureFrame.setImageResource(
                            if (firstImage?.frameColor == "black") R.drawable.bg_black_transparent_land
                            else R.drawable.bg_wood_transparent_land
                        )
                    } else {
                        pictureLayout.matchConstraintPercentWidth = 0.55F
                        pictureLayout.dimensionRatio = "346:446"

                        framedLayout.matchConstraintPercentWidth = 0.86F
                        framedLayout.dimensionRatio = "786:1040"

                        binding.imgPictureFrame.setImageResource(
                            if (firstImage?.frameColor == "black") R.drawable.bg_black_transparent
                            else R.drawable.bg_wood_transparent
                        )
                    }

                    // Assigning the params back is what requests a relayout with the new percent
                    // widths and ratios.
                    binding.clPictureLay.layoutParams = pictureLayout
                    binding.imgFramedPicture.layoutParams = framedLayout

                    // Posted so the bitmap is set after the changed layout params have been
                    // applied.
                    binding.imgFramedPicture.post { binding.imgFramedPicture.setImageBitmap(resource) }
                    if (binding.clFramedPictures.visibility != View.VISIBLE) {
                        binding.clFramedPictures.visibility = View.VISIBLE
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Opens the editor on the full image list, positioned at image. An image that indexOf cannot
     * find (-1) opens nothing. The 1009 result without a cover_photo extra is handled as this
     * photo-list edit.
     */
    override fun onEditImage(image: CartProductImage) {
        val selectedIndex = imagePreviewViewModel.images.indexOf(image)
        if (selectedIndex == -1) return

        val intent = Intent(this, ImageEditActivity::class.java)
        intent.putExtra("selected_photos", imagePreviewViewModel.images)
        intent.putExtra("selected_index", selectedIndex)
        intent.putExtra("font_family", imagePreviewViewModel.fontType)
        intent.putExtra("product_id", imagePreviewViewModel.product.id)
        intent.putExtra("page_count", imagePreviewViewModel.minPages)
        startActivityForResult(intent, 1009)
    }

    /**
     * Sends the cover itself plus only the photos' effective URLs. The editor's 1009 result then
     * carries cover_photo, which onActivityResult puts back into photoImages and into adapter row
     * 0.
     */
    override fun onEditCover(image: CartProductImage) {
        val bundle = Bundle().apply { putInt(FirebaseAnalytics.Param.ITEM_ID, productId) }
        firebaseAnalytics.logEvent("click_edit_cover", bundle)

        val intent = Intent(this, ImageEditActivity::class.java)
        intent.putExtra("cover_photo", image)
        intent.putExtra("product_id", imagePreviewViewModel.product.id)
        intent.putExtra("font_family", imagePreviewViewModel.fontType)
        intent.putExtra("product_type", imagePreviewViewModel.product.productType)
        intent.putExtra(
            "selected_photos",
            ArrayList(imagePreviewViewModel.images.map { it.effectivePhotoUrl })
        )
        startActivityForResult(intent, 1009)
    }

    override fun onSizeChanged(widthChange: Int?, pendingImage: Int?) {
        // A null widthChange means the minimum is reached, so no more can be removed. The minimum-order text is formatted with
        // minPages, and Locale.ENGLISH keeps the digits ASCII. Without that text, nothing is
        // shown.
        if (widthChange == null) {
            val format = AppSession.appContent?.minimumOrder?.localizedText ?: return
            val message = format.format(Locale.ENGLISH, imagePreviewViewModel.minPages)
            showMessage(this, message) {}
            return
        }

        // widthChange is a signed delta on the running total, e.g. a total of 10 with -1 gives 9.
        // A non-null pendingImage id is queued for later alongside it.
        imagePreviewViewModel.totalPhotoCount += widthChange
        if (pendingImage != null) {
            imagePreviewViewModel.pendingImages.add(pendingImage)
        }
    }

    /**
     * The position reported to the preview owner is minPages.
     */
    override fun getPosition(): Int = imagePreviewViewModel.minPages

    /**
     * Reopens the image selector to add photos; its 1010 result appends them after the existing
     * photos.
     */
    override fun onCancel() {
        val intent = Intent(this, ImageSelectActivity::class.java)
        intent.putExtra("product_id", imagePreviewViewModel.product.id)
        intent.putExtra("offer_id", imagePreviewViewModel.offer?.id)
        // The selector receives the running photo total as "page_count", not minPages.
        intent.putExtra("page_count", imagePreviewViewModel.totalPhotoCount)
        startActivityForResult(intent, 1010)
    }

    /**
     * Edits one print in PrintsEditActivity; the 2500 result replaces the adapter's currently
     * selected image.
     */
    override fun onImageSelected(image: CartProductImage) {
        val intent = Intent(this, PrintsEditActivity::class.java)
        intent.putExtra("selected_photos", image)
        intent.putExtra("product_id", imagePreviewViewModel.product.id)
        intent.putExtra("product_type", imagePreviewViewModel.product.productType)
        startActivityForResult(intent, 2500)
    }

    /**
     * Sends the URLs of all non-cover photos in their current order. The 1008 result returns them
     * reordered, and each photo is renumbered by where its URL now sits.
     */
    override fun onOrganizeBook() {
        val bundle = Bundle().apply { putInt(FirebaseAnalytics.Param.ITEM_ID, productId) }
        firebaseAnalytics.logEvent("click_organize_book", bundle)

        val intent = Intent(this, ImageOrganizeActivity::class.java)
        intent.putExtra(
            "selected_photos",
            ArrayList(imagePreviewViewModel.photoImages
                .filter { it.type != CartProductImageType.COVER.type }
                .map { it.effectivePhotoUrl })
        )
        startActivityForResult(intent, 1008)
    }

    /**
     * Only RESULT_OK results are applied, so a cancelled child leaves everything as it was. Codes
     * 1008, 1009, 1010 and 2500 match the launchers in this class. Both the crop result and 1300
     * deliver a new path for the first image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        if (resultCode == RESULT_OK) {
            if (requestCode == 203) {
                // The crop library's result parcel; its uri path is offered to setFirstImageTitle.
                // The preview reloads only when that call returns true.
                val result = resultData?.getParcelableExtra<CropImage.ActivityResult>(
                    "CROP_IMAGE_EXTRA_RESULT"
                )
                if (imagePreviewViewModel.setFirstImageTitle(result?.uri?.path)) {
                    loadPreviewImage()
                }
            } else if (requestCode == 1300) {
                if (resultData != null) {
                    val path = resultData.getStringExtra("file_path")
                    if (imagePreviewViewModel.setFirstImageTitle(path)) {
                        loadPreviewImage()
                    }
                }
            } else if (requestCode == 2500) {
                val updatedPhoto = resultData?.getParcelableExtra<CartProductImage>("selected_photos")
                val adapter = binding.rvAlbumPreview.adapter as? CartImageAdapter
                if (updatedPhoto != null && adapter != null) {
                    // The image index is selectedPosition / 2 with integer division, e.g. 5 gives
                    // 2, while notifyItemChanged uses the undivided position. An index outside the
                    // list is ignored.
                    val position = adapter.selectedPosition / 2
                    if (position in 0 until adapter.cartProductImages.size) {
                        adapter.cartProductImages[position] = updatedPhoto
                        adapter.notifyItemChanged(adapter.selectedPosition)
                    }
                }
            } else if (requestCode == 1008) {
                val orderedPaths = resultData?.getStringArrayListExtra("selected_photos") as ArrayList<String?>
                imagePreviewViewModel.photoImages.forEach { image ->
                    if (image.type != CartProductImageType.COVER.type) {
                        // indexOf matches by URL, so a photo whose URL is not in the returned list
                        // gets -1. Any photo whose number changes is also marked not uploaded.
                        val newOrderNumber = orderedPaths.indexOf(image.effectivePhotoUrl)
                        if (newOrderNumber != image.orderNumber) {
                            image.orderNumber = newOrderNumber
                            image.isUploaded = false
                        }
                    }
                }
                // Sorts every entry, cover included, ascending by orderNumber, e.g. 2, 0, 1
                // becomes 0, 1, 2. buildPreviewItems then rebuilds the preview from that order.
                if (imagePreviewViewModel.photoImages.size > 1) {
                    imagePreviewViewModel.photoImages.sortWith { lhs, rhs ->
                        lhs.orderNumber.compareTo(rhs.orderNumber)
                    }
                }
                imagePreviewViewModel.buildPreviewItems()
            } else if (requestCode == 1009) {
                val coverImage = resultData?.getParcelableExtra<CartProductImage>("cover_photo")
                // No cover in the result means the edited photo list came back. Every PHOTO entry
                // is swapped for the returned images and the cover stays. The total is reset to
                // the sum of quantities, e.g. 1, 2 and 1 give 4.
                if (coverImage == null) {
                    val images = resultData?.getParcelableArrayListExtra<CartProductImage>("selected_photos")
                        as List<CartProductImage>
                    val isPhotoReplaced = resultData!!.getBooleanExtra("is_photo_replaced", false)
                    val deletedIds = resultData.getIntArrayExtra("deleted_ids")

                    imagePreviewViewModel.photoImages.run {
                        removeAll { it.type == CartProductImageType.PHOTO.type }
                        addAll(images)
                    }

                    imagePreviewViewModel.buildPreviewItems()

                    // Duplicates are rechecked only when the editor reports that a photo was
                    // replaced.
                    if (isPhotoReplaced) {
                        imagePreviewViewModel.checkDuplicatePhotos()
                    }

                    imagePreviewViewModel.totalPhotoCount = images.map { it.quantity }.sum()

                    // Ids the editor deleted join pendingImages, the same queue onSizeChanged adds
                    // single ids to.
                    if (deletedIds != null) {
                        imagePreviewViewModel.pendingImages.addAll(deletedIds.toList())
                    }
                } else {
                    // The cover replaces the first COVER entry in place. When there is none, the
                    // list stays as it is, but adapter row 0 is still rewritten below.
                    val coverIndex = imagePreviewViewModel.photoImages
                        .indexOfFirst { it.type == CartProductImageType.COVER.type }
                    if (coverIndex >= 0) {
                        imagePreviewViewModel.photoImages[coverIndex] = coverImage
                    }

                    // Patches adapter row 0 instead of rebuilding every preview. A picture cover
                    // keeps the title from the first half of its pair and pairs it with the new
                    // cover; any other type stores the cover image alone.
                    val adapter = binding.rvAlbumPreview.adapter as PhotobookPreviewAdapter
                    val ixriTraItems = adapter.ixriTraItems
                    val type = ixriTraItems[0].type

                    if (type == IxritraPreviewType.PICTURE_COVER) {
                        val value = ixriTraItems[0].value as? Pair<*, *>
                        val title = value?.first as? String

                        val coverPair = Pair(title, coverImage)
                        ixriTraItems[0] = IxritraPreviewListItem(coverPair, type)
                    } else {
                        ixriTraItems[0] = IxritraPreviewListItem(coverImage, type)
                    }

                    adapter.notifyItemChanged(0)
                }
            } else if (requestCode == 1010) {
                val additionalImages = resultData?.getParcelableArrayListExtra<CartProductImage>(
                    "selected_photos"
                )

                if (additionalImages != null) {
                    val photoCount = imagePreviewViewModel.photoImages
                        .filter { it.type == CartProductImageType.PHOTO.type }
                        .size

                    // New photos are numbered after the existing PHOTO entries, with the cover not
                    // counted. With 3 photos present, three added images get 3, 4 and 5.
                    additionalImages.forEachIndexed { index, image ->
                        image.orderNumber = index + photoCount
                    }

                    imagePreviewViewModel.photoImages.addAll(additionalImages)

                    // The running total grows by the added quantities. Previews are rebuilt before
                    // duplicates are checked against the enlarged list.
                    imagePreviewViewModel.totalPhotoCount += additionalImages.map { it.quantity }.sum()
                    imagePreviewViewModel.buildPreviewItems()
                    imagePreviewViewModel.checkDuplicatePhotos()
                }
            }
        }
    }

    /**
     * Back first closes the help overlay that the help menu item opens. Only when the overlay is
     * hidden does the activity handle back normally.
     */
    override fun onBackPressed() {
        if (binding.layIntro.clIntroLay.visibility == View.VISIBLE) {
            binding.layIntro.clIntroLay.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same instance is then stored in bindng, so helpers reading either name see one
        // binding.
        binding = DashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindng = binding

        // Must run before the lifecycleScope block and the observers below touch the lazy view
        // models.
        viewModelFactory = (application as MyApp).appComponent.viewModelFactories()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        setupActionBar(this, binding.toolbarLay.toolbar)
        binding.toolbarLay.toolbar.setNavigationOnClickListener { onBackPressed() }

        // A fresh launch reads the intent. A recreation reads the same keys from the bundle
        // written by onSaveInstanceState. Missing ids default to -1 and category to 0.
        if (savedInstanceState == null) {
            productId = intent.getIntExtra("product_id", -1)
            categoryId = intent.getIntExtra("category_id", 0)
            offerId = intent.getIntExtra("offer_id", -1)
            selectedPhotos = intent.getParcelableArrayListExtra("selected_photos")
            cartId = intent.getIntExtra("cart_id", -1)
            isCartEdit = intent.getBooleanExtra("cart_edit", false)
            draftId = intent.getIntExtra("draft_id", -1)
        } else {
            productId = savedInstanceState.getInt("product_id", -1)
            offerId = savedInstanceState.getInt("offer_id", -1)
            categoryId = savedInstanceState.getInt("category_id", 0)
            selectedPhotos = savedInstanceState.getParcelableArrayList("selected_photos")
            cartId = savedInstanceState.getInt("cart_id", -1)
            isCartEdit = savedInstanceState.getBoolean("cart_edit", false)
            draftId = savedInstanceState.getInt("draft_id", -1)
        }

        // The first matching branch picks the source. A product id loads the product. Otherwise no
        // cart id means a draft, where draftId may still be -1. Otherwise the cart item loads. The
        // draft and cart branches await their result because the variant load needs its productID.
        lifecycleScope.launch {
            when {
                productId != -1 -> {
                    imagePreviewViewModel.loadProduct(categoryId, productId, selectedPhotos, offerId)
                    productVariantViewModel.loadProduct(productId)
                }

                cartId == -1 -> {
                    isDraftFlow = draftId != -1
                    val draftItem = imagePreviewViewModel.loadDraft(draftId, selectedPhotos).await()
                    productVariantViewModel.loadProduct(draftItem.productID)
                }

                else -> {
                    isCartFlow = true
                    val cartItem = imagePreviewViewModel.loadCart(cartId).await()
                    productVariantViewModel.loadProduct(cartItem.productID)
                }
            }
        }

        // Each LiveData is forwarded to an observer helper built with this activity. The same
        // helper class is used with different integer arguments for different values.
        imagePreviewViewModel.previewItems.observe(this, ::onPreviewItemsChanged)
        imagePreviewViewModel.coverTitle.observe(this, ::onCoverTitleChanged)
        imagePreviewViewModel.draftItem.observe(this, ::onDraftChanged)
        imagePreviewViewModel.isSaving.observe(this, ::onSavingChanged)
        imagePreviewViewModel.isLoading.observe(this, ::onLoadingChanged)
        imagePreviewViewModel.hasDuplicatePhotos.observe(this, ::onDuplicateChanged)
        imagePreviewViewModel.isStandardProduct.observe(this, ::onStandardChanged)
        productVariantViewModel.detailLiveData.observe(this, ::onVariantChanged)
        imagePreviewViewModel.isFramedProduct.observe(this) { ImagePreviewStateObserver(this, 0).onChanged(it) }

        // Add frames reopens the selector through onCancel. Add to cart scrolls to position 1 and
        // then adds to the cart or posts the cover draw.
        binding.btnAddFrames.setOnClickListener { onCancel() }
        binding.btnAddToCart.setOnClickListener { scrollToPosition(false) }
        binding.btnAddFrames.text = "+${AppSession.appContent?.addMoreFrames?.localizedText}"
        binding.btnAddToCart.text = AppSession.appContent?.addToCart?.localizedText
        binding.tvCrop.text = AppSession.appContent?.crop?.localizedText
        binding.tvEffects.text = AppSession.appContent?.effects?.localizedText
        binding.tvColour.text = AppSession.appContent?.colour?.localizedText
        binding.tvReset.text = AppSession.appContent?.reset?.localizedText
        binding.tvRotate.text = AppSession.appContent?.rotate?.localizedText
    }

    /**
     * Each handler builds a new observer object for every emission and forwards the value; draft
     * changes are received but not acted on.
     */
    private fun onPreviewItemsChanged(previewItems: List<IxritraPreviewListItem>?) { ImagePreviewObserver(this, 0).onChanged(previewItems) }
    private fun onCoverTitleChanged(coverTitle: String?) { ImagePreviewBindingObserver(this, 0).onChanged(coverTitle) }
    private fun onDraftChanged(draft: Draft?) {}
    private fun onSavingChanged(saving: Boolean?) { ImagePreviewStateObserver(this, 1).onChanged(saving) }
    private fun onLoadingChanged(loading: Boolean?) { ImagePreviewObserver(this, 1).onChanged(loading) }
    private fun onDuplicateChanged(hasDuplicates: Boolean?) { PreviewObserver(this, 1).onChanged(hasDuplicates) }
    private fun onStandardChanged(isStandard: Boolean?) { PreviewObserver(this, 0).onChanged(isStandard) }
    /**
     * Keeps the latest variant detail, which the preview helpers can read through the public
     * field.
     */
    private fun onVariantChanged(detail: ProductDetail?) {
        productDetail = detail
    }

    /**
     * Returns true so the menu is shown; titles are filled in by onPrepareOptionsMenu each time it
     * is prepared.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.preview_menu_items, menu)
        super.onCreateOptionsMenu(menu)
        return true
    }

    /**
     * Builds a font chooser popup and highlights the entry whose tag equals the tapped image's
     * font. When the view's tag is not a CartProductImage, the album font is used instead. Vintage
     * prints show it at once; other products post the show to the anchor view's queue.
     */
    override fun onFontSelected(view: View) {
        val isVintage = imagePreviewViewModel.product.productType == "VINTAGE_PRINTS"

        balloon = Balloon.Builder(this).run {
            setLayout(R.layout.layout_select_font)
            setIsVisibleArrow(false)
            setWidthRatio(0.8f)
            setCornerRadius(10f)
            setBackgroundColor(Color.WHITE)
            setLifecycleOwner(this@ImagePreviewActivity)
            build()
        }

        val currentFont = (view.tag as? CartProductImage)?.fontFamily
        val selectedColor = ContextCompat.getColor(this, R.color.colorPrimary)

        balloon?.let {
            val card = it.getContentView()
            // Font entries are located by a view tag equal to the font name, the same tag
            // updateFont later reads as the chosen font.
            card.findViewWithTag<TextView>(currentFont ?: imagePreviewViewModel.fontType)
                ?.setTextColor(selectedColor)
        }

        if (isVintage) {
            balloon?.showAlignBottom(view)
        } else {
            balloon?.let { balloonToShow ->
                view.post { balloonToShow.showAlignBottom(view) }
            }
        }
    }

    /**
     * Builds one round swatch per value of the product's colorCodes JSON object, in the order
     * keys() yields, ignoring the keys themselves. When colorCodes is null or fails to parse, the
     * popup is built but not shown.
     */
    override fun onFrameColorSelected(view: View) {
        balloon = Balloon.Builder(this).run {
            setLayout(R.layout.layout_color_chooser)
            setIsVisibleArrow(false)
            setCornerRadius(10f)
            setBackgroundColor(Color.parseColor("#d2d2d2"))
            setLifecycleOwner(this@ImagePreviewActivity)
            build()
        }

        val card = balloon!!.getContentView()
        val ll: LinearLayout? = card.findViewById(R.id.llColorLay)

        // Stays null on any parse failure, which ends the method before a swatch is added.
        var colors: List<String>? = null
        if (imagePreviewViewModel.product.colorCodes != null) {
            try {
                val json = imagePreviewViewModel.product.colorCodes!!
                val keys = JSONObject(json)
                val values = ArrayList<String>()
                val i = keys.keys()
                while (i.hasNext()) {
                    val rgbValue = keys.getString(i.next())
                    values.add(rgbValue)
                }
                colors = values.toList()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (colors == null) return

        for (index in colors.indices) {
            val colorView = View(this)

            val size = resources.getDimensionPixelSize(R.dimen.vintage_print_color_size)
            val params = LinearLayout.LayoutParams(size, size)

            val margin = resources.getDimensionPixelSize(R.dimen.fivedp)
            params.setMargins(margin, margin, margin, margin)

            colorView.layoutParams = params
            // Each swatch hands the full colour list and its own index to FrameColorClickListener.
            colorView.setOnClickListener { onFrameColorClicked(colors, index) }

            val drawable = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                cornerRadius = resources.getDimension(R.dimen.fifteen_dp)
                setColor(Color.parseColor(colors[index]))
            }

            colorView.background = drawable
            // Inserted at its index, so the swatches appear in colour-list order.
            ll?.addView(colorView, index)

            // At most nine colour swatches are shown
            if (index == 8) break
        }

        balloon?.showAlignBottom(view)
    }

    /**
     * The click is forwarded with the binding's root view as the clicked view.
     */
    private fun onFrameColorClicked(colors: List<String>?, position: Int) { FrameColorClickListener(this, colors, position).onClick(binding.root) }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Save scrolls to the top before saving; help shows the overlay that onBackPressed
            // closes.
            R.id.save -> if (scrollOnSave) scrollToPosition(true) else imagePreviewViewModel.saveDraftItem(null)
            R.id.help -> binding.layIntro.clIntroLay.visibility = View.VISIBLE
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Titles come from appContent every time the menu is prepared. In the cart flow the save item
     * is hidden.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val saveItem = menu.findItem(R.id.save)
        val helpItem = menu.findItem(R.id.help)

        saveItem?.title = AppSession.appContent?.save?.localizedText
        helpItem?.title = AppSession.appContent?.help?.localizedText

        if (isCartFlow && saveItem != null) {
            saveItem.isVisible = false
        }
        super.onPrepareOptionsMenu(menu)
        return true
    }

    /**
     * Writes exactly the keys onCreate reads back from a non-null bundle. isCartFlow and
     * isDraftFlow are not saved; onCreate derives them again from these ids.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("product_id", productId)
        outState.putInt("offer_id", offerId)
        outState.putInt("category_id", categoryId)
        outState.putInt("cart_id", cartId)
        outState.putBoolean("cart_edit", isCartEdit)
        outState.putInt("draft_id", draftId)
        outState.putParcelableArrayList("selected_photos", selectedPhotos)
    }

    /**
     * Routes dialog text by adapter type. For prints, it sets the selected image's title, using
     * the same halved index as the 2500 result, and marks it not uploaded. For a photobook, it
     * stores albumTitle and rewrites cover row 0. A classic cover keeps the first half of its
     * pair, a floral cover keeps its FloralInfo, and other types only update albumTitle.
     */
    override fun onTextEntered(text: String) {
        val adapter = binding.rvAlbumPreview.adapter

        if (adapter is CartImageAdapter) {
            val position = adapter.selectedPosition / 2
            if (position in 0 until adapter.cartProductImages.size) {
                adapter.cartProductImages[position].title = text
                adapter.cartProductImages[position].isUploaded = false
                adapter.notifyItemChanged(adapter.selectedPosition)
            }
        } else if (adapter is PhotobookPreviewAdapter) {
            imagePreviewViewModel.albumTitle = text
            val ixriTraItems = adapter.ixriTraItems
            val type = ixriTraItems[0].type

            when (type) {
                IxritraPreviewType.CLASSIC_COVER -> {
                    val value = ixriTraItems[0].value as? Pair<*, *>
                    val coverTitle = value?.first as? String
                    val coverPair = Pair(coverTitle, text)
                    ixriTraItems[0] = IxritraPreviewListItem(coverPair, type)
                }

                IxritraPreviewType.FLORAL_COVER -> {
                    val value = ixriTraItems[0].value as? Pair<*, *>
                    val floralInfo = value?.first as? FloralInfo
                    val floralPair = Pair(floralInfo, text)
                    ixriTraItems[0] = IxritraPreviewListItem(floralPair, type)
                }

                else -> {}
            }
            adapter.notifyItemChanged(0)
        }
    }

    /**
     * Called with a font entry whose tag is the font name. For a non-vintage product with a
     * different font, it updates the view model and redraws every adapter row in that font. The
     * popup is dismissed in every case.
     */
    fun updateFont(view: View) {
        val name = view.tag as String

        if (imagePreviewViewModel.product.productType != "VINTAGE_PRINTS" &&
            imagePreviewViewModel.fontType != name
        ) {
            imagePreviewViewModel.fontType = name
            val preview = binding.rvAlbumPreview.adapter as? PhotobookPreviewAdapter
            preview?.run {
                fontName = name
                notifyDataSetChanged()
            }
        }
        balloon?.dismiss()
    }

    /**
     * Prefills the dialog with the album title, or an empty string when there is none.
     */
    override fun onAddTextRequested() {
        AddTextDialogFragment
            .newInstance(imagePreviewViewModel.albumTitle ?: "", true)
            .show(supportFragmentManager, null)
    }

    /**
     * Logs the tap and always creates the output file. The crop only starts for a product type
     * equal to FRAMED_PICTURES, ignoring case, with rotation disabled.
     */
    fun onCropClicked(image: CartProductImage?, isLandscape: Boolean) {
        firebaseAnalytics.logEvent(
            "click_crop", Bundle().apply { putInt(FirebaseAnalytics.Param.ITEM_ID, productId) })

        val (source, destination) = createCropOutput(image)
        val cropRequest = CropImage.activity(source)
            .setOutputUri(Uri.fromFile(destination))
            .setAllowRotation(false)

        // The aspect ratios match the framed layout ratios chosen in loadPreviewImage, so a crop
        // fits the frame for the same orientation.
        if (imagePreviewViewModel.product.productType.equals("FRAMED_PICTURES", ignoreCase = true)) {
            if (isLandscape) {
                cropRequest.setAspectRatio(1040, 786).start(this)
            } else {
                cropRequest.setAspectRatio(786, 1040).start(this)
            }
        }
    }

    /**
     * Jumps to the top at once, then posts the final scroll so it runs after that jump: 0 for
     * save, 1 for add to cart. saveOnScroll is called right away, and only the cover draw waits
     * COVER_DRAW_DELAY_MS (300 ms).
     */
    fun scrollToPosition(toTop: Boolean) {
        val manager = binding.rvAlbumPreview.layoutManager as LinearLayoutManager
        manager.scrollToPosition(0)

        handler.post {
            if (toTop) manager.scrollToPosition(0) else manager.scrollToPosition(1)
        }
        saveOnScroll(manager, toTop)
    }

    /**
     * The same binding as binding, under the name the preview helpers read.
     */
    lateinit var bindng: DashboardBinding

    /**
     * True while the page list (the album or prints list) is shown rather than the framed picture.
     */
    @JvmField var isPageListVisible = true
    @JvmField var cropRequested = false
    @JvmField var loadingImages = true
    @JvmField var tipsSeen = false
    @JvmField var tipsDisabled = false

    /**
     * When set, the result after adding to cart asks the caller to start over with another frame.
     */
    var relaunch = false

    /**
     * Public accessors give helper classes in other packages the private lazy view models; the
     * first read creates the model.
     */
    val viewModel: ImagePreviewViewModel
        get() = imagePreviewViewModel

    val variantViewModel: ProductVariantViewModel
        get() = productVariantViewModel

    /**
     * Matches with contains, so any type containing FRAMED_PICTURES counts, while onCropClicked
     * needs an exact, case-insensitive match. A null type gives false.
     */
    val isFramedProduct: Boolean
        get() = imagePreviewViewModel.product.productType?.contains("FRAMED_PICTURES") == true

    /**
     * showPreview, refreshPreview and onImageReady all reload the same first-image preview.
     */
    fun showPreview() = loadPreviewImage()

    fun refreshPreview() = loadPreviewImage()

    fun onImageReady() = loadPreviewImage()

    /**
     * The crop source and output of image as CartImageLoader reads them; a missing source is
     * Uri.EMPTY.
     */
    fun prepareImageFile(image: CartProductImage?): Pair<Uri, File> =
        createCropOutput(image).let { Pair(it.first ?: Uri.EMPTY, it.second) }

    /**
     * Same as onCropClicked, under the name the helpers call.
     */
    fun openImageEditor(image: CartProductImage?, isLandscape: Boolean) = onCropClicked(image, isLandscape)

    /**
     * Shows the page list and hides the framed picture, or the other way round.
     */
    fun showPageList(show: Boolean) {
        // After this call exactly one of the page list and the framed picture is visible, and the
        // flag matches the list.
        isPageListVisible = show
        binding.rvAlbumPreview.visibility = if (show) View.VISIBLE else View.GONE
        binding.clFramedPictures.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * After the scroll of scrollToPosition: a photobook draws its cover and saves it as a draft
     * (toTop) or adds it to the cart; other products have no cover to draw and are saved at once.
     */
    private fun saveOnScroll(manager: LinearLayoutManager, toTop: Boolean) {
        if (imagePreviewViewModel.category.categoryType == "IXRITRA") {
            // Drawn once the scroll has been laid out, so the cover is the first child.
            handler.postDelayed(DrawToBitmapTask(manager, toTop, this), COVER_DRAW_DELAY_MS)
        } else if (toTop) {
            imagePreviewViewModel.saveDraftItem(null)
        } else {
            // Launched in this activity's lifecycle scope, so the add-to-cart work is tied to the
            // activity's lifetime.
            lifecycleScope.launch { AddToCartSyncCoroutine(this@ImagePreviewActivity).execute() }
        }
    }

    /**
     * The owner callbacks below map adapter events onto the handlers above, ignoring null images.
     */
    override fun selectImage(image: CartProductImage?) {
        if (image != null) onEditCover(image)
    }

    override fun showCoverOptions() = onAddTextRequested()

    override fun onCartProductSelected(image: CartProductImage?) {
        if (image != null) onEditImage(image)
    }

    override fun onEditCoverClicked() = onOrganizeBook()

    override fun onImageClick(image: CartProductImage?) {
        if (image != null) onEditCover(image)
    }

    /**
     * Primary action and add-more both reopen the selector, like the add frames button.
     */
    override fun onPrimaryAction() = onCancel()

    override fun onSecondaryAction() = onAddTextRequested()

    override fun onCoverClick() = onAddTextRequested()

    override fun onPrintClick(image: CartProductImage) = onImageSelected(image)

    override fun onPhotoClick(title: String?) = setFrameName(title ?: "")

    override fun onAddMoreClick() = onCancel()

    companion object {
        const val COMPANION = 0
        const val STATIC_INIT = 0
        private const val COVER_DRAW_DELAY_MS = 300L
    }
}
