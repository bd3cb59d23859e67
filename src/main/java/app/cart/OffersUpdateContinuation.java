/*
 * DaoContinuation does the work: on resume it keeps the result and throws any failure to the
 * caller.
 */
package app.cart;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Continuation of ProductDao.insertOffers and ProductDao.deleteOffers.
 */
public final class OffersUpdateContinuation extends DaoContinuation {
    public OffersUpdateContinuation(Continuation<? super Unit> completion) {
        super(completion);
    }
}
