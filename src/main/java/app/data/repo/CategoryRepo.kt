/*
 * Syncs categories and featured items from the API into local DAO storage, then builds view-ready
 * lists from that storage. loadData runs fetchCategories and then fetchFeatureItems, and
 * fetchCategories follows paged responses, inserting each page as it arrives. The read methods
 * combine root categories or featured items with their sub-categories and products, and they set
 * those lists directly on the returned Category objects. Both fetch paths need AppSession.config
 * to be set, or the !! throws.
 */
package app.data.repo

import app.cart.CategoryDao
import app.cart.ProductDao
import app.network.ApiService
import app.session.AppSession
import com.tormevan.instabook.model.FeatureItemModel
import com.tormevan.instabook.model.LanguageItem
import com.tormevan.instabook.model.db.Category
import com.tormevan.instabook.model.db.FeaturedItem
import network.NetworkUtil

class CategoryRepo(
    private val categoryDao: CategoryDao,
    private val productDao: ProductDao,
    private val api: ApiService
) {
    /**
     * Categories are fetched before featured items, and an exception in either one stops the rest
     * of the load.
     */
    suspend fun loadData() {
        fetchCategories()
        fetchFeatureItems()
    }

    suspend fun fetchFeatureItems() {
        // The delete runs before the request, so if the call returns null and the exception is
        // thrown, no featured items remain stored.
        categoryDao.deleteFeaturedItems()
        val response = NetworkUtil.makeApiCall {
            api.getFeaturedItems(AppSession.config!!.service.featuredItems)
        } ?: throw Exception(LanguageItem.somethingWentWrong.localizedText)
        categoryDao.insertFeaturedItems(response)
    }

    suspend fun fetchCategories() {
        // Follows the paged responses until there is no next page
        var url: String? = null
        while (true) {
            // The first pass uses the configured start URL, and each later pass uses the
            // nextPageUrl from the previous response.
            val pageUrl = url ?: AppSession.config!!.service.categories
            val response =
                NetworkUtil.makeApiCall { api.getCategories(pageUrl) } ?: throw Exception(
                    LanguageItem.somethingWentWrong.localizedText
                )
            categoryDao.insertCategories(response.data)
            // Each page is inserted before this check, and a null next page ends the loop through
            // return.
            url = response.nextPageUrl ?: return
        }
    }

    suspend fun getCategoriesForHomePage(): List<Category> {
        val categories = mutableListOf<Category>()
        val rootCategories = categoryDao.getRootCategories()
        for (category in rootCategories) {
            val subCategories = categoryDao.getSubCategories(category.id)
            // A root category with sub-categories is kept without loading its products, and one
            // with neither sub-categories nor products is dropped.
            if (subCategories.isNotEmpty()) {
                category.subCategories = subCategories
                categories.add(category)
            } else {
                val products = productDao.getProductsByCategory(category.id)
                if (products.isNotEmpty()) {
                    category.products = products
                    categories.add(category)
                }
            }
        }
        return categories
    }

    suspend fun getFeaturedItems(): List<FeatureItemModel> {
        val items = mutableListOf<FeatureItemModel>()
        for (item in categoryDao.getFeaturedItems()) {
            var category: Category? = null
            var singalItemProductCategory = false
            var hasItemSubCategories = false
            // Only items with a category and no product get flags; others keep both flags false
            // and a null category. For example, a category with no sub-categories and exactly one
            // product sets singalItemProductCategory to true.
            if (item.productID == null && item.categoryID != null) {
                category = categoryDao.getCategoryById(item.categoryID)
                val subCategories = categoryDao.getSubCategories(category.id)
                if (subCategories.isEmpty()) {
                    val products = productDao.getProductsByCategory(category.id)
                    singalItemProductCategory = products.size == 1
                } else hasItemSubCategories = true
            }
            items.add(FeatureItemModel(item, singalItemProductCategory, hasItemSubCategories, category))
        }
        return items
    }

    suspend fun getCategory(id: Int): Category {
        return categoryDao.getCategoryById(id)
    }

    suspend fun getSubCategories(id:Int) : List<Category> {
      val subCategories = categoryDao.getSubCategories(id)
        for(category in subCategories){
            // Each sub-category gets its own product query, so this makes one DAO call per child.
            category.products = productDao.getProductsByCategory(category.id)
        }
        return subCategories
    }
}
