package app.cart;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Continuation of CartDao2.clearUploaded, which marks every cart image as not uploaded.
 */
public final class ClearUploadedContinuation extends DaoContinuation {
    public ClearUploadedContinuation(Continuation<? super Unit> completion) {
        super(completion);
    }
}
