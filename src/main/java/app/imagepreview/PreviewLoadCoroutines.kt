package app.imagepreview

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.data.repo.getOffers
import com.tormevan.instabook.model.db.Cart
import com.tormevan.instabook.model.db.CartProductImage
import com.tormevan.instabook.model.db.Draft
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Loads category, product and offers of a new preview and adds imageList (with a cover for the
 * photobooks that have one), in the view model's scope.
 */
fun IxritraViewModel.loadProduct(categoryId: Int, productId: Int, imageList: ArrayList<CartProductImage>?, offerId: Int): Job =
    viewModelScope.launch { updateCategoryAndProduct(this@loadProduct, categoryId, productId, imageList, offerId) }

/**
 * Loads a saved draft with its images, adds imageList to them and builds the preview; the draft
 * is also posted to draftItem.
 */
fun IxritraViewModel.loadDraft(draftId: Int, imageList: ArrayList<CartProductImage>?): Deferred<Draft> =
    viewModelScope.async {
        val draft = updateDraftCategoryAndProduct(this@loadDraft, draftId, imageList)
        draftItem.value = draft
        draft
    }

/**
 * Loads a cart item being edited, with its stored images (the cover among them), and builds the
 * preview.
 */
fun IxritraViewModel.loadCart(cartId: Int): Deferred<Cart> =
    viewModelScope.async { updateCartCategoryAndProduct(this@loadCart, cartId) }

/**
 * Saves the preview as a draft (SaveDraftItemCoroutine); bitmap is the drawn cover of a
 * photobook, null for other products.
 */
fun IxritraViewModel.saveDraftItem(bitmap: Bitmap?): Job =
    viewModelScope.launch { saveDraftItem(this@saveDraftItem, bitmap) }

/**
 * The cart's own page count, font and title are kept: photoImages takes its stored images as they
 * are, so the cover entry saved with the cart stays in front.
 */
suspend fun updateCartCategoryAndProduct(vm: IxritraViewModel, cartId: Int): Cart {
    val cart: Cart = suspendCoroutineUninterceptedOrReturn { vm.cartRepository.cartDao.getCartById(cartId, it) }
    vm.cart = cart
    vm.category = vm.categoryRepository.getCategory(cart.categoryID)
    vm.product = vm.productRepository.getProduct(cart.productID)
    vm.offers = vm.productRepository.productDao.getOffers(cart.productID)
    vm.offer = vm.offers?.find { it.id == cart.offerID }
    vm.totalPhotoCount = cart.selectedPageCount
    vm.photoImages.addAll(suspendCoroutineUninterceptedOrReturn<List<CartProductImage>> { vm.cartRepository.productImageDao.getCartImages(cartId, it) })
    vm.checkDuplicatePhotos()
    vm.coverTitle.value = vm.product.getLocalizedName()
    vm.buildPreviewItems()
    return cart
}
