package app.catalog

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.repo.CategoryRepo
import app.data.repo.ProductRepo
import com.google.android.material.snackbar.Snackbar
import com.tormevan.instabook.model.CategoryModel
import com.tormevan.instabook.model.LanguageItem
import com.tormevan.instabook.model.ProductModel
import com.tormevan.instabook.model.db.Category
import network.NetworkUtil

/**
 * View model of the catalogue screens, read from Room: the sub-categories of a category, each
 * with its products, and the product list of a category.
 */
class CatalogViewModel(
    private val productRepo: ProductRepo,
    private val categoryRepo: CategoryRepo
) : ViewModel() {

    val categories = MutableLiveData<List<CategoryModel>>()
    val products = MutableLiveData<List<ProductModel>>()
    val category = MutableLiveData<Category>()
    val errors = MutableLiveData<Exception>()

    /** The child categories of parentId, in their sort order. */
    suspend fun loadCategories(parentId: Int) {
        try {
            categories.value = categoryRepo.getSubCategories(parentId).map { CategoryModel(it) }
        } catch (e: Exception) {
            errors.value = e
        }
    }

    /** The products of categoryId, each tagged with that category. */
    suspend fun loadProducts(categoryId: Int) {
        try {
            products.value = productRepo.getProductsByCategory(categoryId).map { ProductModel(it, categoryId) }
        } catch (e: Exception) {
            errors.value = e
        }
    }

    suspend fun loadCategory(categoryId: Int) {
        try {
            category.value = categoryRepo.getCategory(categoryId)
        } catch (e: Exception) {
            errors.value = e
        }
    }
}

/**
 * Shows the user-facing text of this failure in a snackbar over view.
 */
fun Throwable.errorHandler(view: View) {
    val message = if (this is Exception) NetworkUtil.toErrorMessage(this)
    else LanguageItem.somethingWentWrong.localizedText
    Snackbar.make(view, message ?: "", Snackbar.LENGTH_LONG).show()
}
