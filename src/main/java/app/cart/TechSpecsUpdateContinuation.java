/*
 * Passes completion to DaoContinuation, which rethrows a failed insert or delete and otherwise
 * returns Unit.
 */
package app.cart;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Continuation of ProductDao.insertTechSpecs and ProductDao.deleteTechSpecs.
 */
public final class TechSpecsUpdateContinuation extends DaoContinuation {
    public TechSpecsUpdateContinuation(Continuation<? super Unit> completion) {
        super(completion);
    }
}
