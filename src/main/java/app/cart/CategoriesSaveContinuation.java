/*
 * Adds no behaviour: DaoContinuation stores the resumed result and rethrows a failure to the
 * waiting caller.
 */
package app.cart;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Continuation of CategoryDao.insertCategories.
 */
public final class CategoriesSaveContinuation extends DaoContinuation {
    public CategoriesSaveContinuation(Continuation<? super Unit> completion) {
        super(completion);
    }
}
