package app.productvariant

import com.tormevan.instabook.model.db.ProductVariant
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Stores the variant a cart item was made with, once the item has its cart id. A null variant
 * stores nothing.
 */
class ProductVariantUpdateCoroutine(
    private val viewModel: ProductVariantViewModel,
    private val variant: ProductVariant?
) {

    suspend fun execute() {
        val productVariant = variant ?: return
        suspendCoroutineUninterceptedOrReturn<Unit> {
            viewModel.productVariantRepo.productVariantDao.insertVariant(productVariant, it)
        }
    }
}
