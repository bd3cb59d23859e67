/*
 * Wraps completion in DaoContinuation, so either call resumes its caller with Unit or with the
 * call's exception.
 */
package app.cart;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Continuation of ProductDao.insertProductImages and ProductDao.deleteProductImages.
 */
public final class ProductImagesUpdateContinuation extends DaoContinuation {
    public ProductImagesUpdateContinuation(Continuation<? super Unit> completion) {
        super(completion);
    }
}
