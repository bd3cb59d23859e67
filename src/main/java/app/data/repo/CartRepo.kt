package app.data.repo

import android.graphics.Bitmap
import app.cart.CartDao
import app.cart.CartDao2
import app.cart.DraftDao
import app.datasource.ContextDataSource
import com.tormevan.instabook.model.OrderCartModel
import com.tormevan.instabook.model.db.Cart
import com.tormevan.instabook.model.db.CartProductImage
import com.tormevan.instabook.model.db.Draft

class CartRepo(
    val cartDao: CartDao,
    val draftDao: DraftDao,
    val productImageDao: CartDao2,
    val imageDownloadHelper: ContextDataSource
) {
    suspend fun deleteCartItem(cartId: Int) {
        cartDao.deleteCartById(cartId)
        productImageDao.updateCartItem(cartId)
    }
    suspend fun deleteDraftItem(draftId: Int) {
        draftDao.deleteDraft(draftId)
        productImageDao.updateCartQuantity(draftId)
    }
    suspend fun getPendingUploadCount(): Int{
        // Returns the sum of both counts.
        return productImageDao.insertCart() + cartDao.loadCartItems()
    }
    @JvmName("saveCartItem")
    suspend fun updateCart(
        cart: Cart,
        bitmap: Bitmap?,
        selectedImages: ArrayList<CartProductImage>,
        type: String
    ) {
        if (type == "IXRITRA") {
            // With no bitmap, the existing thumbnail and upload flag are kept.
            if (bitmap != null) {
                cart.thumbnailUrl = imageDownloadHelper.saveThumbnail(bitmap, cart.productID)
                // A freshly saved thumbnail exists only locally, so the cart is marked not
                // uploaded.
                cart.isUploaded = false
            }
        } else {
            // The list must be non-empty for non-IXRITRA types, or indexing the first image
            // throws.
            cart.thumbnailUrl = selectedImages[0].effectivePhotoUrl
            cart.isUploaded = selectedImages[0].isUploaded
        }

        val cartId = cartDao.insertCart(cart)

        // If the cart already exists, update it instead
        if (cartId.toInt() == -1) {
            cartDao.updateCart(cart)
        }

        // Link the images to the cart
        for (i in selectedImages) {
            // Clearing draftID stops these images from pointing at any draft once they belong to
            // the cart.
            i.draftID = 0
            i.cartID = cart.id
            i.productID = cart.productID
            i.categoryID = cart.categoryID
        }

        // Add or update cart products images in room
        updateOrInsertCartImages(selectedImages)
    }

    @JvmName("saveDraft")
    suspend fun updateDraft(
        draft: Draft,
        selectedImages: ArrayList<CartProductImage>,
        bitmap: Bitmap?,
        type: String
    ) {
        if (type == "IXRITRA") {
            if (bitmap != null) {
                draft.thumbnailUrl = imageDownloadHelper.saveThumbnail(bitmap, draft.productID)
            }
        } else {
            draft.thumbnailUrl = selectedImages[0].effectivePhotoUrl
        }

        var cartId = draftDao.insertDraft(draft).toInt()
        // If the draft already exists, update it instead
        if (cartId == -1) {
            draftDao.updateDraft(draft)
            // The insert returned -1, so the draft's own id is used to link the images.
            cartId = draft.id
        }

        // Link the images to the draft
        for (i in selectedImages) {
            i.draftID = cartId
        }

        // Add or update cart products images in room
        updateOrInsertCartImages(selectedImages)
    }

    suspend fun removeItem(cartId: Int,isCart : Boolean) {
        if (isCart) {
            cartDao.updateCartQuantity(cartId)
        } else {
            productImageDao.getCartItemCount(cartId)
        }
    }
    // Inserts the images and updates those whose insert was rejected
    suspend fun updateOrInsertCartImages(cartImages: List<CartProductImage>) {
        val replaceResults = productImageDao.replaceCartProductImages(cartImages)
        val itemsToUpdate = ArrayList<CartProductImage>()

        // Results line up by index with cartImages. For example, results [5, -1, 7] queue only
        // cartImages[1] for update.
        for (i in replaceResults.indices) {
            val result = replaceResults[i]
            if (result == -1L) {
                itemsToUpdate.add(cartImages[i])
            }
        }
        // Exit if no items need updating
        if (itemsToUpdate.isEmpty()) return

        productImageDao.updateCartItems(itemsToUpdate)
    }

    /**
     * The image DAO under the name the preview and upload screens use.
     */
    val cartProductImageDao: CartDao2 get() = productImageDao

    suspend fun updateCartQuantity(cartId: Int, quantity: Int) {
        cartDao.updateCartStatus(cartId, quantity)
    }

    /**
     * Every cart line as the order screen shows and sends it.
     */
    suspend fun getCartItems(): List<OrderCartModel> = cartDao.getAllCarts()

}
