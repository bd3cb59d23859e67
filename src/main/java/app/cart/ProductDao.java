package app.cart;

import com.tormevan.instabook.model.db.Offer;
import com.tormevan.instabook.model.db.Product;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Room DAO for products, offers and images. Object-returning methods are suspending and complete
 * through their continuation argument.
 */
public abstract interface ProductDao {
    abstract Object getProductById(int id, Continuation<? super Product> continuation);

    abstract Object getProductsByCategory(int categoryId, Continuation<? super List<Product>> continuation);

    /**
     * Raw List, so element types are not checked at compile time.
     */
    abstract Object insertProducts(List list, InsertProductContinuation insertProductContinuation);

    abstract Object deleteAllProducts(ProductOfferContinuation productOfferContinuation);

    abstract Object deleteAllCategories(InsertProductContinuation insertProductContinuation);

    abstract Object clearGlobalProductImages(OfferImageContinuation offerImageContinuation);

    abstract Object getOffers(int productId, Continuation<? super List<Offer>> continuation);

    abstract Object insertOffers(List list, ProductOfferContinuation productOfferContinuation);

    abstract Object getOffersForProduct(int productId, OffersByProductContinuation offersByProductContinuation);

    abstract Object updateProducts(List list, UpdateProductImagesContinuation updateProductImagesContinuation);

    abstract Object updateProductImages(List list, OfferImageContinuation offerImageContinuation);

    abstract Object deleteOffersForProduct(int productId, OffersByProductContinuation offersByProductContinuation);
}
