package app.imagepreview

import android.graphics.Bitmap
import app.data.repo.deleteImages
import com.tormevan.instabook.model.db.Cart
import com.tormevan.instabook.model.db.Offer
import kotlinx.coroutines.CompletableDeferred
import java.time.Instant

/**
 * Completes cartIdResult with the id of the new or edited cart only after updateCart returns, so a
 * caller awaiting it gets the id of a stored cart.
 */
suspend fun saveCartItem(vm: IxritraViewModel, bitmap: Bitmap?, cartIdResult: CompletableDeferred<Int>) {
    //1. Delete Entries from DB if edited
    if (vm.cart != null || vm.draft != null) {
        // Only an edited cart or draft has earlier image rows, so pending ones are deleted before
        // the images are saved again.
        val imageIDArr = vm.pendingImages.toIntArray()
        vm.cartRepository.cartProductImageDao.deleteImages(imageIDArr)
    }

    //2. Set Offer
    var offerId: Int? = null
    val offers = vm.offers

    if (vm.offer != null && offers != null && offers.isNotEmpty()) {
        // With a single offer nothing is searched and the default offer below applies. A null
        // itemCount counts as 0, so that offer always matches.
        if (offers.size != 1) {
            val bestOffer = offers
                // 1. Sort by item count
                .sortedWith(OfferComparator<Offer>())
                // 2. Find the first offer where the current page count meets the requirement
                .find { vm.totalPhotoCount >= (it.itemCount ?: 0) }

            // 3. Extract the ID if a matching offer was found
            offerId = bestOffer?.id
        }
    }


    //check if default offer is available
    if (offerId==null){
        offerId = vm.offer?.id
    }

    //3. Add to Cart
    if (vm.cart == null) {
        // The new cart's id is the current epoch seconds cut to Int. The discount flag needs
        // eligibility, a IXRITRA category and a time before pref_discount_time.
        val cart = Cart(
            Instant.now().getEpochSecond().toInt(),
            vm.product.id,
            vm.category.id,
            1,
            vm.totalPhotoCount,
            vm.albumTitle,
            offerId,
            vm.appManager.storage.getDiscount() == true && vm.category.getCategoryType() == "IXRITRA" && System.currentTimeMillis() < vm.appManager.storage.getLong(
                "pref_discount_time"
            )
        )


        cart.fontFamily = vm.fontType

        vm.cartRepository.updateCart(
            cart,
            bitmap,
            vm.photoImages,
            vm.category.getCategoryType()
        )

        //If editing from draft on save create Cart and delete the draft
        if (vm.draft != null) {
            // The draft is removed only after the cart holding its content has been stored.
            vm.cartRepository.deleteDraftItem(vm.draft!!.id)
        }

        cartIdResult.complete(cart.getId())
        vm.isLoading.value = true
    } else {
        // An existing cart keeps its id; only page count, font, title and offer are replaced.
        vm.cart!!.selectedPageCount = vm.totalPhotoCount
        vm.cart?.fontFamily = vm.fontType
        vm.cart?.coverTitle = vm.albumTitle
        vm.cart?.offerID = offerId


        vm.cartRepository.updateCart(
            vm.cart!!,
            bitmap,
            vm.photoImages,
            vm.category.getCategoryType()
        )

        cartIdResult.complete(vm.cart!!.getId())
        vm.isLoading.value = true
    }
}
