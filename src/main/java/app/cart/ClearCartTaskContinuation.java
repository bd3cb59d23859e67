package app.cart;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Continuation of CartDao.deleteCartItems, which deletes every cart.
 */
public final class ClearCartTaskContinuation extends DaoContinuation {
    public ClearCartTaskContinuation(Continuation<? super Unit> completion) {
        super(completion);
    }
}
