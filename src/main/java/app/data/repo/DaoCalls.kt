package app.data.repo

import app.cart.CartDao
import app.cart.CartDao2
import app.cart.CategoriesSaveContinuation
import app.cart.CategoryDao
import app.cart.ClearCartTaskContinuation
import app.cart.ClearUploadedContinuation
import app.cart.CountUnuploadedContinuation
import app.cart.DaoContinuation
import app.cart.DeleteByCartIdContinuation
import app.cart.DeleteByDraftIdContinuation
import app.cart.DeleteNotInCartContinuation
import app.cart.DraftDao
import app.cart.FeaturedItemsLoadContinuation
import app.cart.FeaturedItemsSaveContinuation
import app.cart.MarkUploadedContinuation
import app.cart.OffersUpdateContinuation
import app.cart.OrderSummaryContinuation
import app.cart.ProductDao
import app.cart.ProductDetailsContinuation
import app.cart.ProductImagesUpdateContinuation
import app.cart.ProductVariantDao
import app.cart.ProductsUpdateContinuation
import app.cart.RootCategoriesContinuation
import app.cart.SaveCartImagesContinuation
import app.cart.TechSpecsUpdateContinuation
import app.cart.UnuploadedCountContinuation
import com.tormevan.instabook.model.OrderCartModel
import com.tormevan.instabook.model.db.Cart
import com.tormevan.instabook.model.db.CartProductImage
import com.tormevan.instabook.model.db.CartWithProduct
import com.tormevan.instabook.model.db.Category
import com.tormevan.instabook.model.db.Draft
import com.tormevan.instabook.model.db.FeaturedItem
import com.tormevan.instabook.model.db.Offer
import com.tormevan.instabook.model.db.Product
import com.tormevan.instabook.model.db.ProductDetail
import com.tormevan.instabook.model.db.ProductImage
import com.tormevan.instabook.model.db.ProductTechSpec
import com.tormevan.instabook.model.db.ProductVariant
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * The suspending forms of the Room DAO calls, under the names the repositories and view models
 * call them by. The DAO interfaces are Java: each call takes its continuation as the last argument
 * and returns either its result or COROUTINE_SUSPENDED, which is what
 * suspendCoroutineUninterceptedOrReturn expects back.
 */

// CartDao

suspend fun CartDao.getCartWithProducts(): List<CartWithProduct> =
    suspendCoroutineUninterceptedOrReturn { getCartWithProducts(it) }

/** Every cart with its product, price data, offer and first-time-discount flag. */
suspend fun CartDao.getAllCarts(): List<OrderCartModel> =
    suspendCoroutineUninterceptedOrReturn { getOrderCarts(it) }

/** Inserts the cart; the row id, or -1 when a cart with that id already exists. */
suspend fun CartDao.insertCart(cart: Cart): Long =
    suspendCoroutineUninterceptedOrReturn { insertCart(cart, it) }

suspend fun CartDao.updateCart(cart: Cart): Unit =
    suspendCoroutineUninterceptedOrReturn { updateCart(cart, it) }

suspend fun CartDao.deleteCartById(cartId: Int): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteCartById(cartId, DeleteByDraftIdContinuation(it)) }

/** The number of carts whose thumbnail is not uploaded yet. */
suspend fun CartDao.loadCartItems(): Int =
    suspendCoroutineUninterceptedOrReturn { loadCartItems(CountUnuploadedContinuation(it)) }

/** Marks the cart's thumbnail as uploaded. */
suspend fun CartDao.updateCartQuantity(cartId: Int): Unit =
    suspendCoroutineUninterceptedOrReturn { updateCartQuantity(cartId, DaoContinuation(it)) }

/** Sets the quantity of one cart. */
suspend fun CartDao.updateCartStatus(cartId: Int, quantity: Int): Unit =
    suspendCoroutineUninterceptedOrReturn { updateCartStatus(cartId, quantity, it) }

/** Deletes every cart, as after a placed order. */
suspend fun CartDao.deleteCartItems(): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteCartItems(ClearCartTaskContinuation(it)) }

/** Marks every cart thumbnail as not uploaded, as after signing out. */
suspend fun CartDao.insertCartItems(): Unit =
    suspendCoroutineUninterceptedOrReturn { insertCartItems(DeleteNotInCartContinuation(it)) }

/** Clears the first-time discount of every cart, as when the server refused it. */
suspend fun CartDao.syncCarts(): Unit =
    suspendCoroutineUninterceptedOrReturn { getCartSummary(OrderSummaryContinuation(it)) }

// CartDao2 (the CartProductImage rows)

/** Deletes the images of one cart. */
suspend fun CartDao2.updateCartItem(cartId: Int): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteCartItemsByCartId(cartId, DeleteByCartIdContinuation(it)) }

/** Deletes the images of one draft. */
suspend fun CartDao2.updateCartQuantity(draftId: Int): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteCartItemsByDraftId(draftId, DeleteByDraftIdContinuation(it)) }

/** The number of cart images (not draft images) not uploaded yet. */
suspend fun CartDao2.insertCart(): Int =
    suspendCoroutineUninterceptedOrReturn { getUnuploadedCount(UnuploadedCountContinuation(it)) }

/** Marks one image as uploaded. */
suspend fun CartDao2.getCartItemCount(imageId: Int): Unit =
    suspendCoroutineUninterceptedOrReturn { markUploaded(imageId, DaoContinuation(it)) }

/** Inserts the images; one row id per image, -1 where a row with that id already exists. */
suspend fun CartDao2.replaceCartProductImages(images: List<CartProductImage>): List<Long> =
    suspendCoroutineUninterceptedOrReturn { insertCartItems(images, SaveCartImagesContinuation(it)) }

suspend fun CartDao2.updateCartItems(images: ArrayList<CartProductImage>): Unit =
    suspendCoroutineUninterceptedOrReturn { updateCartItems(images, SaveCartImagesContinuation(it)) }

/** Deletes the images that belong to a cart, as after a placed order. */
suspend fun CartDao2.insertCartItems(): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteNotInCartCartItems(DeleteNotInCartContinuation(it)) }

/** Marks every image as not uploaded, as after signing out. */
suspend fun CartDao2.insertCartProductImage(): Unit =
    suspendCoroutineUninterceptedOrReturn { clearUploaded(ClearUploadedContinuation(it)) }

suspend fun CartDao2.deleteImages(ids: IntArray): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteCartItemsByIds(ids, it) }

/** The images of one draft, in page order. */
suspend fun CartDao2.getProductImages(draftId: Int): List<CartProductImage> =
    suspendCoroutineUninterceptedOrReturn { getCartProductImages(draftId, it) }

/** The images of all carts (no draft images). */
suspend fun CartDao2.getProductImages(): List<CartProductImage> =
    suspendCoroutineUninterceptedOrReturn { getAllCartProductImages(it) }

// DraftDao

/** Inserts the draft; the row id, or -1 when a draft with that id already exists. */
suspend fun DraftDao.insertDraft(draft: Draft): Long =
    suspendCoroutineUninterceptedOrReturn { insertDraft(draft, it) }

suspend fun DraftDao.updateDraft(draft: Draft): Unit =
    suspendCoroutineUninterceptedOrReturn { updateDraft(draft, it) }

suspend fun DraftDao.deleteDraft(draftId: Int): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteDraft(draftId, MarkUploadedContinuation(it)) }

suspend fun DraftDao.getDraft(draftId: Int): Draft? =
    suspendCoroutineUninterceptedOrReturn { getDraftById(draftId, it) }

suspend fun DraftDao.getDraftItem(draftId: Int): Draft? =
    suspendCoroutineUninterceptedOrReturn { getDraftById(draftId, it) }

// CategoryDao

suspend fun CategoryDao.insertCategories(categories: List<Category>?): Unit =
    suspendCoroutineUninterceptedOrReturn { insertCategories(categories, CategoriesSaveContinuation(it)) }

suspend fun CategoryDao.insertFeaturedItems(featuredItems: List<FeaturedItem>?): Unit =
    suspendCoroutineUninterceptedOrReturn { insertFeaturedItems(featuredItems, FeaturedItemsSaveContinuation(it)) }

suspend fun CategoryDao.deleteFeaturedItems(): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteFeaturedItems(FeaturedItemsSaveContinuation(it)) }

suspend fun CategoryDao.getRootCategories(): List<Category> =
    suspendCoroutineUninterceptedOrReturn { getRootCategories(RootCategoriesContinuation(it)) }

suspend fun CategoryDao.getSubCategories(parentId: Int): List<Category> =
    suspendCoroutineUninterceptedOrReturn { getSubCategories(parentId, DaoContinuation(it)) }

/** The category with this id; callers ask only for ids that exist. */
suspend fun CategoryDao.getCategoryById(categoryId: Int): Category =
    suspendCoroutineUninterceptedOrReturn { getCategoryById(categoryId, it) }

suspend fun CategoryDao.getFeaturedItems(): List<FeaturedItem> =
    suspendCoroutineUninterceptedOrReturn { getFeaturedItems(FeaturedItemsLoadContinuation(it)) }

// ProductDao

suspend fun ProductDao.getProductById(productId: Int): Product? =
    suspendCoroutineUninterceptedOrReturn { getProductById(productId, it) }

suspend fun ProductDao.getProductsByCategory(categoryId: Int): List<Product> =
    suspendCoroutineUninterceptedOrReturn { getProductsByCategory(categoryId, it) }

/** The active offers of one product. */
suspend fun ProductDao.getOffers(productId: Int): List<Offer> =
    suspendCoroutineUninterceptedOrReturn { getOffers(productId, it) }

/** The product with its category and tech specs, or null. */
suspend fun ProductDao.getProductDetail(productId: Int): ProductDetail? =
    suspendCoroutineUninterceptedOrReturn { getProductDetail(productId, ProductDetailsContinuation(it)) }

/** The product's images other than the primary one. */
suspend fun ProductDao.getNonPrimaryImages(productId: Int): List<ProductImage> =
    suspendCoroutineUninterceptedOrReturn { getNonPrimaryImages(productId, ProductDetailsContinuation(it)) }

suspend fun ProductDao.insertProducts(products: List<Product>?): Unit =
    suspendCoroutineUninterceptedOrReturn { insertProducts(products, ProductsUpdateContinuation(it)) }

/** Deletes every product image. */
suspend fun ProductDao.deleteProductImages(): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteProductImages(ProductImagesUpdateContinuation(it)) }

/** Stores the product images. */
suspend fun ProductDao.insertProductImages(images: List<ProductImage>?): Unit =
    suspendCoroutineUninterceptedOrReturn { insertProductImages(images, ProductImagesUpdateContinuation(it)) }

/** Deletes every tech spec. */
suspend fun ProductDao.deleteTechSpecs(): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteTechSpecs(TechSpecsUpdateContinuation(it)) }

/** Stores the tech specs. */
suspend fun ProductDao.insertTechSpecs(techSpecs: List<ProductTechSpec>?): Unit =
    suspendCoroutineUninterceptedOrReturn { insertTechSpecs(techSpecs, TechSpecsUpdateContinuation(it)) }

/** Deletes every offer. */
suspend fun ProductDao.deleteOffers(): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteOffers(OffersUpdateContinuation(it)) }

suspend fun ProductDao.insertOffers(offers: List<Offer>?): Unit =
    suspendCoroutineUninterceptedOrReturn { insertOffers(offers, OffersUpdateContinuation(it)) }

// ProductVariantDao

/** The variant chosen for one cart, or null. */
suspend fun ProductVariantDao.getProductVariantForCart(cartId: Int): ProductVariant? =
    suspendCoroutineUninterceptedOrReturn { getVariantByCartItemId(cartId, it) }

/** The variant chosen for one cart, or null. */
suspend fun ProductVariantRepo.getProductVariant(cartItemId: Int): ProductVariant? =
    productVariantDao.getProductVariantForCart(cartItemId)

/** Deletes the variant chosen for the cart with this id. */
suspend fun ProductVariantRepo.deleteProductVariant(cartItemId: Int): Unit =
    suspendCoroutineUninterceptedOrReturn { productVariantDao.deleteByCartItemId(cartItemId, it) }
