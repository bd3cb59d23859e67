package app.data.repo;

import com.tormevan.instabook.model.db.Draft;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Holds resume state for CartRepo.saveDraft: label records the step reached, result the last
 * awaited value, and L$0 to L$4 keep a CartRepo, a Draft, a List and two ObjectRef boxes between
 * steps.
 */
@DebugMetadata(c = "com.tormevan.instabook.data.repo.CartRepo", f = "CartRepo.kt", l = {60, 62, 67}, m = "saveDraft")
public final class SaveDraftContinuation extends ContinuationImpl {
    public CartRepo L$0;
    public Draft L$1;
    public List L$2;
    public ObjectRef L$3;
    public ObjectRef L$4;
    public Object result;
    public int label;
    public final CartRepo this$0;

    public SaveDraftContinuation(CartRepo cartRepo, Continuation<? super SaveDraftContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = cartRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the top bit, so a label of 2 becomes 0x80000002 and
        // the step number stays readable.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveDraft(null, null, null, null, this);
    }
}
