package com.tormevan.instabook.ui.imageSelector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.tormevan.instabook.R
import com.tormevan.instabook.model.Photo
import com.tormevan.instabook.model.PhotoType
import com.tormevan.instabook.model.SortType
import com.tormevan.instabook.model.IxritraFontType
import com.tormevan.instabook.model.db.CartProductImage
import com.tormevan.instabook.model.db.CartProductImageType
import com.tormevan.instabook.model.db.Category
import com.tormevan.instabook.model.db.Draft
import com.tormevan.instabook.model.db.Product
import app.crash.CrashReporter
import gallery.PhotoSelection
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.data.repo.CartRepo
import app.data.repo.getDraft
import app.data.repo.CategoryRepo
import app.data.repo.ProductRepo
import app.session.AppSession

class ImageSelectViewModel(
    private val imageRepository: PhotoSelection,
    private val productRepo: ProductRepo,
    private val cartRepo: CartRepo,
    private val categoryRepo: CategoryRepo
) : ViewModel() {

    // Product to be bought (selected)
    var product: Product? = null
        private set

    // Product category
    var category: Category? = null
        private set

    private var draft: Draft? = null

    // Number of previously selected photos so far
    var previousSelectionCount: Int = 0

    // Number of photos currently selected
    var currentlySelectedCount: Int = 0

    // Color of the frame #RRGGBB
    var frameColor: String? = null

    // IDs of the things being processed.
    private var productID = 0
    private var categoryID = 0
    private var offerID: Int? = null

    /* ######### Download-related variables. ######### */

    // Coroutine scope of the current download
    private var coroutineScope: CoroutineScope? = null

    // Size of the frame
    var frameSize: String? = null

    // State of the download
    private val _totalCount = MutableLiveData(0)
    private val _currentIndex = MutableLiveData(0)


    // Failure of the download
    private val _error = MutableLiveData<String?>(null)

    // Success of the download
    private val _success = MutableLiveData<ArrayList<CartProductImage>?>(null)

    // Whether the product data is loaded and the user can continue
    private val _canSubscribe = MutableLiveData(false)
    val canSubscribeStateLive = _canSubscribe as LiveData<Boolean>

    val currentIndexState = _currentIndex as LiveData<Int>

    private val _draftSuccess = MutableLiveData(false)
    val draftSuccess: LiveData<Boolean>
        get() = _draftSuccess

    // Number of photos that need to be selected
    val selectionLimit: Int
        get() = product?.minPageCount ?: 0

    /**
     * Whether the user has already
     * reached the selection limit.
     */
    val isSelectionFull: Boolean
        get() = if (selectionLimit == 0) false
        else previousSelectionCount + currentlySelectedCount >= selectionLimit

    /**
     * Reads the product's maxPageCount; 0 while no product is loaded.
     */
    val minSelectionCount: Int
        get() = product?.maxPageCount ?: 0

    fun getCategoryIconRes(): Int =
        if (category?.categoryType == "IXRITRA") R.drawable.ic_my_photo_album
        else R.drawable.ic_prints_frame

    val pickerLabels: Array<String?> get() {
        val appContent = AppSession.appContent

        val label1 = appContent?.selectPicFromGallery?.getLocalizedText()

        val label2 =
            if (category?.categoryType == "IXRITRA") appContent?.editAlbum?.getLocalizedText()
            else appContent?.editPictures?.getLocalizedText()

        return arrayOf(label1, label2)
    }

    fun getAlbumTitle(): String? {
        val appContent = AppSession.appContent ?: return null
        return when (category?.categoryType) {
            "IXRITRA" -> appContent.myPhotoAlbum.getLocalizedText()
            "INSTABOX" -> appContent.myBox.getLocalizedText()
            "PRINT" -> appContent.myPrints.getLocalizedText()
            // Tiles are the fallback.
            else -> appContent.myTiles.getLocalizedText()
        }
    }

    // Whether the selection goes beyond the product's selection limit
    val isOverSelectionLimit: LiveData<Boolean> get() = imageRepository.selectionState.map { count ->
        product != null && count > 0 &&
            previousSelectionCount + count > (product?.minPageCount ?: 0)
    }

    /**
     * Also stores the count in currentlySelectedCount, so isSelectionFull is only current while
     * this LiveData is observed.
     */
    val selectedCountText: LiveData<String?> get() = imageRepository.selectionState.map { count ->
        currentlySelectedCount = count

        val selectionCountCurrent = previousSelectionCount + currentlySelectedCount
        // No text while nothing is selected, neither before nor now.
        if (selectionCountCurrent == 0) return@map null

        val appContent = AppSession.appContent

        val widget = appContent?.photosSelected?.getLocalizedText()

        if (widget == null) {
            "$selectionCountCurrent ${AppSession.appContent?.photos?.getLocalizedText()}"
        } else {
            // English locale keeps the number in Western digits whatever the device language is.
            widget.format(Locale.ENGLISH, selectionCountCurrent)
        }
    }

    val success: LiveData<ArrayList<CartProductImage>?>
        get() = _success

    val error: LiveData<String?>
        get() = _error

    val totalCount: LiveData<Int>
        get() = _totalCount

    fun downloadHighResImages(saveToDraft: Boolean) {
        val images = imageRepository.getSelectedPhotos()
        // Filter to only social media photos that need high-res download
        val socialMediaImages = images.filter { it.type != PhotoType.DEVICE && it.filePath == null }
        
        _totalCount.value = socialMediaImages.size
        // Own scope so the download can be cancelled in reset()
        coroutineScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob()).apply {
            launch {
                var success = 0
                // Only the filtered social media photos are downloaded, but all selected photos,
                // device ones included, are mapped and saved below.
                for ((index, image) in socialMediaImages.withIndex()) {
                    // Zero-based, so observers see 0 while the first photo downloads.
                    _currentIndex.value = index
                    try {
                        withContext(Dispatchers.IO) {
                            imageRepository.selectPhoto(image)
                        }
                        success++
                    } catch (e: Exception) {
                        CrashReporter.getInstance().recordException(e)
                        // Reports the URI of the photo that failed; later photos are not tried.
                        _error.value = image.photoUri.toString()
                        // Cancels this download's own scope, which includes this coroutine, and
                        // clears the progress counters.
                        reset()
                        return@launch
                    }
                }
                // Only reached when every download succeeded; with no social media photos this is
                // 0 == 0, so device-only selections go straight on.
                if (success == socialMediaImages.size) {
                    if (saveToDraft) {
                        viewModelScope.launch {
                            val cartImages = mapToCartImages(images)
                            val framed = product?.productType?.contains("FRAMED_PICTURES") ?: false

                            // The cart images are mapped above with the old page count; the count
                            // is raised only afterwards, so a draft at 10 with 3 photos ends at
                            // 13.
                            if (draft == null) {
                                // Create brand new draft
                                draft = Draft(productID, categoryID, images.size, framed, offerID)
                            } else {
                                draft!!.selectedPageCount += images.size
                            }

                            cartRepo.updateDraft(
                                draft!!,
                                ArrayList(cartImages),
                                null,
                                category?.categoryType ?: ""
                            )
                            // Reported once the draft is stored, as the screen closes on it.
                            _draftSuccess.value = true
                        }
                    } else {
                        // Hand the mapped images to the observers.
                        _success.value = ArrayList(mapToCartImages(images))
                    }
                }
            }
        }
    }

    
    /**
     * Fetch the category and product data
     */
    fun fetchProduct(productID: Int, categoryID: Int, offerID: Int?) {
        this.productID = productID
        this.categoryID = categoryID
        viewModelScope.launch {
            category = categoryRepo.getCategory(categoryID)
            product = productRepo.getProduct(productID)
            this@ImageSelectViewModel.offerID = offerID
            _canSubscribe.value = true
        }
    }
    
    // Fetch the product data
    fun fetchProduct(productID: Int, offerID: Int?) {
        // Leaves categoryID and category untouched, so category-based labels fall back to the
        // non-ixritra, tiles variants.
        this.productID = productID
        viewModelScope.launch {
            product = productRepo.getProduct(productID)
            this@ImageSelectViewModel.offerID = offerID
            _canSubscribe.value = true
        }
    }

    /**
     * Load the draft together with its category and product
     */
    fun fetchDraft(draftID: Int) {
        viewModelScope.launch {
            draft = cartRepo.draftDao.getDraft(draftID)
            // Set before the null check, so a missing draft resets the count to 0 and canSubscribe
            // stays false.
            previousSelectionCount = draft?.selectedPageCount ?: 0
            val savedDraft = draft ?: return@launch

            category = categoryRepo.getCategory(savedDraft.categoryID)
            product = productRepo.getProduct(savedDraft.productID)
            offerID = savedDraft.offerID
            _canSubscribe.value = true
        }
    }

    fun reset() {
        coroutineScope?.cancel()
        coroutineScope = null
        _currentIndex.value = 0
        _totalCount.value = 0
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
        // This scope is not tied to viewModelScope, so it has to be cancelled separately.
        coroutineScope?.cancel()
    }

    /**
     * Page IDs continue from the draft's selectedPageCount, so this must run before the draft
     * count is raised; a draft holding 10 pages plus 3 new photos gets page IDs 10, 11 and 12.
     */
    private fun mapToCartImages(images: List<Photo>): List<CartProductImage> {
        return images.mapIndexed { index, photo: Photo ->
            val pageID = (draft?.selectedPageCount ?: 0) + index

            val isVintage = product?.productType == "VINTAGE_PRINTS"
            val isInstabox = product?.productType?.contains("INSTABOX") ?: false

            // Vintage prints and Instabox use this font
            val font = if (isVintage || isInstabox) IxritraFontType.AVENIR_BOOK.type else null
            // Vintage prints and Instabox use a white frame
            val color = if (isVintage || isInstabox) "#FFFFFF" else frameColor

            CartProductImage(
                0,
                pageID,
                "",
                photo.imagePath,
                CartProductImageType.PHOTO.type,
                font,
                color,
                frameSize,
                photo.isDevice,
            )
        }
    }

    /**
     * CHRONOLOGICAL puts the selected photos in the order they were taken, oldest first (photos
     * without a date first); SELECTION keeps the order they are in.
     */
    fun sortSelection(sortType: SortType) {
        if (sortType == SortType.CHRONOLOGICAL) {
            imageRepository.getSelectedPhotos().sortWith(compareBy { it.createdTime })
        }
    }
}
