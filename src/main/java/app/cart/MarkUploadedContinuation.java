/*
 * Only passes completion on; DaoContinuation records the outcome and rethrows it when it is a
 * failure.
 */
package app.cart;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Continuation of DraftDao.deleteDraft.
 */
public final class MarkUploadedContinuation extends DaoContinuation {
    public MarkUploadedContinuation(Continuation<? super Unit> completion) {
        super(completion);
    }
}
