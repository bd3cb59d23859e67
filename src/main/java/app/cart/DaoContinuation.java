package app.cart;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The continuation a suspending caller hands to a DAO call. When the DAO call suspends and later
 * completes, this passes its result, or its failure, on to the caller unchanged.
 */
public class DaoContinuation extends ContinuationImpl {
    public Object result;

    @SuppressWarnings("unchecked")
    public DaoContinuation(Continuation<?> completion) {
        super((Continuation<Object>) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A failed call is rethrown here, so the caller resumes with the same exception.
        ResultKt.throwOnFailure(result);
        return result;
    }
}
