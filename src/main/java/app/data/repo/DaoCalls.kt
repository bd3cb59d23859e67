package app.data.repo

import app.cart.CategoryDao
import app.cart.ProductDao
import com.tormevan.instabook.model.db.Category
import com.tormevan.instabook.model.db.FeaturedItem
import com.tormevan.instabook.model.db.Offer
import com.tormevan.instabook.model.db.Product
import com.tormevan.instabook.model.db.ProductDetail
import com.tormevan.instabook.model.db.ProductImage
import com.tormevan.instabook.model.db.ProductTechSpec
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * The Room DAOs are declared in Java, where each call takes its Continuation as the last
 * argument. These suspend functions let the Kotlin repositories call them as plain suspend
 * calls; Room resumes the caller when the query has run.
 */

suspend fun CategoryDao.insertCategories(categories: List<Category>?): Unit =
    suspendCoroutineUninterceptedOrReturn { insertCategories(categories, it) }

suspend fun CategoryDao.insertFeaturedItems(featuredItems: List<FeaturedItem>?): Unit =
    suspendCoroutineUninterceptedOrReturn { insertFeaturedItems(featuredItems, it) }

suspend fun CategoryDao.deleteFeaturedItems(): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteFeaturedItems(it) }

suspend fun CategoryDao.getSubCategories(parentId: Int): List<Category> =
    suspendCoroutineUninterceptedOrReturn { getSubCategories(parentId, it) }

suspend fun CategoryDao.getRootCategories(): List<Category> =
    suspendCoroutineUninterceptedOrReturn { getRootCategories(it) }

suspend fun CategoryDao.getCategoryById(categoryId: Int): Category =
    suspendCoroutineUninterceptedOrReturn { getCategoryById(categoryId, it) }

suspend fun CategoryDao.getFeaturedItems(): List<FeaturedItem> =
    suspendCoroutineUninterceptedOrReturn { getFeaturedItems(it) }

suspend fun ProductDao.getProductById(id: Int): Product? =
    suspendCoroutineUninterceptedOrReturn { getProductById(id, it) }

suspend fun ProductDao.getProductsByCategory(categoryId: Int): List<Product> =
    suspendCoroutineUninterceptedOrReturn { getProductsByCategory(categoryId, it) }

suspend fun ProductDao.insertProducts(products: List<Product>?): Unit =
    suspendCoroutineUninterceptedOrReturn { insertProducts(products, it) }

suspend fun ProductDao.deleteProductImages(): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteProductImages(it) }

suspend fun ProductDao.insertProductImages(images: List<ProductImage>?): Unit =
    suspendCoroutineUninterceptedOrReturn { insertProductImages(images, it) }

suspend fun ProductDao.deleteTechSpecs(): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteTechSpecs(it) }

suspend fun ProductDao.insertTechSpecs(techSpecs: List<ProductTechSpec>?): Unit =
    suspendCoroutineUninterceptedOrReturn { insertTechSpecs(techSpecs, it) }

suspend fun ProductDao.deleteOffers(): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteOffers(it) }

suspend fun ProductDao.insertOffers(offers: List<Offer>?): Unit =
    suspendCoroutineUninterceptedOrReturn { insertOffers(offers, it) }

suspend fun ProductDao.getOffers(productId: Int): List<Offer> =
    suspendCoroutineUninterceptedOrReturn { getOffers(productId, it) }

/** The product with its category and tech specs, or null when there is no such product. */
suspend fun ProductDao.getOffersForProduct(productId: Int): ProductDetail? =
    suspendCoroutineUninterceptedOrReturn { getOffersForProduct(productId, it) }

/** The product's images that are not its primary image. */
suspend fun ProductDao.deleteOffersForProduct(productId: Int): List<ProductImage> =
    suspendCoroutineUninterceptedOrReturn { deleteOffersForProduct(productId, it) }
