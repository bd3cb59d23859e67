package upload

import androidx.lifecycle.viewModelScope
import app.data.repo.getCartWithProducts
import app.data.repo.getProductImages
import com.tormevan.instabook.model.UploadModel
import kotlinx.coroutines.launch

// From: com.tormevan.instabook.ui.upload.UploadViewModel
suspend fun UploadViewModel.fetchItemsForUploadContinuation() {
        productImagesList = cartRepo.cartProductImageDao.getProductImages();
        cartItems = cartRepo.cartDao.getCartWithProducts();
        val list = cartItems.flatMap { item ->
            productImagesList.filter { it.cartID == item.cart.id && !it.isUploaded }.map {
                UploadModel(
                    it.id, it.effectivePhotoUrl, it.cartID,
                    it.productID, it.categoryID, it.isDevicePhoto, item.product.uploadSize, false
                )
            }
        }
        // With no pending images, the list falls back to one entry per cart item not yet ordered.
        if (list.isEmpty()) {
            val uploadModelList = cartItems.filter{!it.cart.isUploaded}.map {
                UploadModel(it)
            }
            uploadsLiveData.value = uploadModelList

        } else {
            uploadsLiveData.value = list
        }
}

/**
 * Loads what is to be uploaded (the cart images not uploaded yet, else the cart thumbnails) into
 * uploadsLiveData, with the loading flag and the error message handled.
 */
fun UploadViewModel.fetchItemsForUpload() {
    viewModelScope.launch {
        launchDataLoadContinuation { fetchItemsForUploadContinuation() }
    }
}
