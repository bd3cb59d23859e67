package app.cart;

import kotlin.coroutines.Continuation;

/**
 * Continuation of ProductDao.getOffersForProduct (a ProductDetail) and
 * ProductDao.deleteOffersForProduct (the product's non-primary images).
 */
public final class ProductDetailsContinuation extends DaoContinuation {
    public ProductDetailsContinuation(Continuation<?> completion) {
        super(completion);
    }
}
