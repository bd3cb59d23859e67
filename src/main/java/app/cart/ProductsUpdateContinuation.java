/*
 * Adds nothing: DaoContinuation resumes the caller with Unit, or rethrows the insert's failure.
 */
package app.cart;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Continuation of ProductDao.insertProducts.
 */
public final class ProductsUpdateContinuation extends DaoContinuation {
    public ProductsUpdateContinuation(Continuation<? super Unit> completion) {
        super(completion);
    }
}
