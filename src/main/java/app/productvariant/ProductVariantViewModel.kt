package app.productvariant

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repo.ProductRepo
import app.data.repo.ProductVariantRepo
import com.tormevan.instabook.model.db.Product
import com.tormevan.instabook.model.db.ProductDetail
import kotlinx.coroutines.launch

/**
 * View model of the variant screen: the product with its variants, read from Room. The variant a
 * cart item was made with is kept through productVariantRepo.
 */
class ProductVariantViewModel(
    private val productRepo: ProductRepo,
    val productVariantRepo: ProductVariantRepo
) : ViewModel() {

    /** The loaded product detail; null when the product is missing or could not be read. */
    val detailLiveData = MutableLiveData<ProductDetail?>()

    /** The product of the last load, for the variant clicks. */
    @JvmField
    var product: Product? = null

    fun loadProduct(productId: Int) {
        viewModelScope.launch {
            val detail = try {
                productRepo.getProductDetail(productId)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            product = detail?.product
            detailLiveData.value = detail
        }
    }
}
