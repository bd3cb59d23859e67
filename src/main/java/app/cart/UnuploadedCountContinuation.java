package app.cart;

import kotlin.coroutines.Continuation;

/**
 * Continuation of CartDao2.getUnuploadedCount: the number of cart images not uploaded yet.
 */
public final class UnuploadedCountContinuation extends DaoContinuation {
    public UnuploadedCountContinuation(Continuation<? super Integer> completion) {
        super(completion);
    }
}
