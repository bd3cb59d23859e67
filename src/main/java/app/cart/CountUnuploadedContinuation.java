package app.cart;

import kotlin.coroutines.Continuation;

/**
 * Continuation of CartDao.loadCartItems: the number of carts not uploaded yet.
 */
public final class CountUnuploadedContinuation extends DaoContinuation {
    public CountUnuploadedContinuation(Continuation<? super Integer> completion) {
        super(completion);
    }
}
