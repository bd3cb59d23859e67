/*
 * Only passes completion to DaoContinuation, which resumes the caller with the result or the
 * failure.
 */
package app.cart;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Continuation of CartDao2.deleteCartItemsByCartId.
 */
public final class DeleteByCartIdContinuation extends DaoContinuation {
    public DeleteByCartIdContinuation(Continuation<? super Unit> completion) {
        super(completion);
    }
}
