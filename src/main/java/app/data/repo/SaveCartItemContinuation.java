/*
 * Holds resume state for CartRepo.saveCartItem: label records the step reached, result the last
 * awaited value, and L$0 to L$2 keep a CartRepo, a Cart and a List between steps.
 */
package app.data.repo;

import com.tormevan.instabook.model.db.Cart;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.tormevan.instabook.data.repo.CartRepo", f = "CartRepo.kt", l = {36, 38, 47}, m = "saveCartItem")
public final class SaveCartItemContinuation extends ContinuationImpl {
    public CartRepo L$0;
    public Cart L$1;
    public List L$2;
    public Object result;
    public int label;
    public final CartRepo this$0;

    public SaveCartItemContinuation(CartRepo cartRepo, Continuation<? super SaveCartItemContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = cartRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the top bit, so a label of 1 becomes 0x80000001 and
        // the step number in the low bits survives.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveCartItem(null, null, null, null, this);
    }
}
