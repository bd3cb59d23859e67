/*
 * Forwards completion to DaoContinuation, which resumes the caller with Unit or rethrows the
 * failure of either call.
 */
package app.cart;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Continuation of CategoryDao.insertFeaturedItems and CategoryDao.deleteFeaturedItems.
 */
public final class FeaturedItemsSaveContinuation extends DaoContinuation {
    public FeaturedItemsSaveContinuation(Continuation<? super Unit> completion) {
        super(completion);
    }
}
