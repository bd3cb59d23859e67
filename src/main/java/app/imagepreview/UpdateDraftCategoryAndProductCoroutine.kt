/*
 * Restores the view model from a stored draft: its category, product, offers, the offer matching
 * the draft's offerID, and its page count. Stored and passed images go straight into photoImages
 * when the draft has a thumbnail URL, otherwise through addCoverImages; duplicates are then
 * checked and previews rebuilt.
 */
package app.imagepreview

import app.data.repo.getDraftItem
import app.data.repo.getOffers
import app.data.repo.getProductImages
import com.tormevan.instabook.model.db.CartProductImage
import com.tormevan.instabook.model.db.Draft

suspend fun updateDraftCategoryAndProduct(vm: IxritraViewModel, draftId: Int, imageList: ArrayList<CartProductImage>?): Draft {
    vm.draft = vm.cartRepository.draftDao.getDraftItem(draftId)
    vm.category = vm.categoryRepository.getCategory(vm.draft!!.getCategoryID())
    vm.product = vm.productRepository.getProduct(vm.draft!!.getProductID())
    vm.offers = vm.draft?.let { vm.productRepository.productDao.getOffers(it.getProductID()) }
    vm.offer = vm.offers?.find { it.id == vm.draft?.offerID }
    vm.totalPhotoCount = vm.draft?.getSelectedPageCount() ?: 0

    if (vm.draft?.getThumbnailUrl() != null) {
        vm.photoImages.addAll(vm.cartRepository.cartProductImageDao.getProductImages(draftId))

        if (imageList != null && imageList.isNotEmpty()) {
            vm.photoImages.addAll(imageList)
            // Each added image adds its quantity to the stored count: for example, stored 10 plus
            // images of quantity 2 and 3 gives 15.
            vm.totalPhotoCount = imageList.sumOf { img -> img.quantity } + vm.totalPhotoCount
        }
    } else {
        // Unlike the thumbnail branch, totalPhotoCount is left unchanged here, and the combined
        // list goes to addCoverImages.
        val tempImage = ArrayList<CartProductImage>(vm.cartRepository.cartProductImageDao.getProductImages(draftId))

        if (imageList != null) {
            tempImage.addAll(imageList)
        }

        vm.addCoverImages(tempImage)
    }

    vm.checkDuplicatePhotos()
    vm.coverTitle.value = vm.product.getLocalizedName()
    vm.buildPreviewItems()

    return vm.draft!!
}
