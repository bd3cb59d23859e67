/*
 * Relies entirely on DaoContinuation, which hands the finished call's result, or its exception,
 * back to the suspended caller.
 */
package app.cart;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Continuation of CartDao.insertCartItems and CartDao2.deleteNotInCartCartItems.
 */
public final class DeleteNotInCartContinuation extends DaoContinuation {
    public DeleteNotInCartContinuation(Continuation<? super Unit> completion) {
        super(completion);
    }
}
