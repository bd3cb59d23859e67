/*
 * Keeps the suspended state of a call on an InstagramTokenManager. When resumed, invokeSuspend
 * records the delivered value, flags label and passes this object back to refreshIfExpired on the
 * owning manager, so that method can continue from the saved state.
 */
package app.datasource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.tormevan.instabook.data.imageLibrary.datasource.InstagramDataSource", f = "InstagramDataSource.kt", l = {105}, m = "refreshLongLivedTokenIfNeeded")
public final class InstagramRefreshTokenContinuation extends ContinuationImpl {
    public InstagramTokenManager L$0;
    public Object result;
    public int label;
    public final InstagramTokenManager this$0;

    public InstagramRefreshTokenContinuation(InstagramTokenManager instagramDataSource, Continuation<? super InstagramRefreshTokenContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = instagramDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit keeps the step index in the low bits of label intact.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshIfExpired(this);
    }
}
