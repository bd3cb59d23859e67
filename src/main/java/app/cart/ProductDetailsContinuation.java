package app.cart;

import kotlin.coroutines.Continuation;

/**
 * Continuation of ProductDao.getProductDetail (a ProductDetail) and
 * ProductDao.getNonPrimaryImages (the product's non-primary images).
 */
public final class ProductDetailsContinuation extends DaoContinuation {
    public ProductDetailsContinuation(Continuation<?> completion) {
        super(completion);
    }
}
