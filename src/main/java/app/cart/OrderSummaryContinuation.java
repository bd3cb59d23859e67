package app.cart;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Continuation of CartDao.getCartSummary, which clears the first-time discount flag of the carts.
 */
public final class OrderSummaryContinuation extends DaoContinuation {
    public OrderSummaryContinuation(Continuation<? super Unit> completion) {
        super(completion);
    }
}
