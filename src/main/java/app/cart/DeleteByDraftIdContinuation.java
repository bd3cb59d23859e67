/*
 * Inherits all of its work: DaoContinuation keeps the result and rethrows a failed outcome to the
 * caller.
 */
package app.cart;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Continuation of CartDao.deleteCartById and CartDao2.deleteCartItemsByDraftId.
 */
public final class DeleteByDraftIdContinuation extends DaoContinuation {
    public DeleteByDraftIdContinuation(Continuation<? super Unit> completion) {
        super(completion);
    }
}
