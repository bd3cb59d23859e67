/*
 * Declares the product data access contract in its Java-visible coroutine form. Each operation
 * takes a continuation last and returns Object, which is either the result or the suspension
 * marker. Writes take raw lists. Several methods share a continuation type: deleteOffers and
 * insertOffers both take an OffersUpdateContinuation.
 */
package app.cart;

import com.tormevan.instabook.model.db.Offer;
import com.tormevan.instabook.model.db.Product;

import kotlin.coroutines.Continuation;

import java.util.List;

public abstract interface ProductDao {
    abstract Object getProductById(int id, Continuation<? super Product> continuation);

    abstract Object getProductsByCategory(int categoryId, Continuation<? super List<Product>> continuation);

    /**
     * The list is raw, so its element type is not checked at compile time.
     */
    abstract Object insertProducts(List list, ProductsUpdateContinuation productsUpdateContinuation);

    abstract Object deleteOffers(OffersUpdateContinuation offersUpdateContinuation);

    abstract Object deleteTechSpecs(TechSpecsUpdateContinuation techSpecsUpdateContinuation);

    abstract Object deleteProductImages(ProductImagesUpdateContinuation productImagesUpdateContinuation);

    abstract Object getOffers(int productId, Continuation<? super List<Offer>> continuation);

    abstract Object insertOffers(List list, OffersUpdateContinuation offersUpdateContinuation);

    abstract Object getProductDetail(int productId, ProductDetailsContinuation productDetailsContinuation);

    abstract Object insertTechSpecs(List list, TechSpecsUpdateContinuation techSpecsUpdateContinuation);

    abstract Object insertProductImages(List list, ProductImagesUpdateContinuation productImagesUpdateContinuation);

    abstract Object getNonPrimaryImages(int productId, ProductDetailsContinuation productDetailsContinuation);
}
