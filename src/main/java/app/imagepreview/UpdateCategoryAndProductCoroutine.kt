/*
 * Loads the category, product and offers for the given ids into the view model, selects the offer
 * whose id matches offerId (null if none), sets the cover title, and rebuilds previews only when
 * images are passed.
 */
package app.imagepreview

import app.data.repo.getOffers
import com.tormevan.instabook.model.db.CartProductImage

suspend fun updateCategoryAndProduct(vm: IxritraViewModel, categoryID: Int, productID: Int, imageList: ArrayList<CartProductImage>?, offerId: Int) {
    vm.category = vm.categoryRepository.getCategory(categoryID)
    vm.product = vm.productRepository.getProduct(productID)
    vm.offers = vm.productRepository.productDao.getOffers(productID)
    vm.offer = vm.offers?.find { it.id == offerId }
    vm.coverTitle.value = vm.product.getLocalizedName()

    if (imageList != null) {
        vm.addCoverImages(imageList)
        vm.buildPreviewItems()
    }
}
