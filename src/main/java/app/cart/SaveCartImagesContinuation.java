package app.cart;

import kotlin.coroutines.Continuation;

/**
 * Continuation of CartDao2.insertCartItems (the row ids) and CartDao2.updateCartItems.
 */
public final class SaveCartImagesContinuation extends DaoContinuation {
    public SaveCartImagesContinuation(Continuation<?> completion) {
        super(completion);
    }
}
