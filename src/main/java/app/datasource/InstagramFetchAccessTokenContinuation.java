/*
 * Keeps the suspended state of a call on an InstagramTokenManager. On resume, invokeSuspend
 * records the delivered value in result, flags label and calls fetchAccessToken on the owning
 * manager with this object, so that method can continue from the saved state.
 */
package app.datasource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.tormevan.instabook.data.imageLibrary.datasource.InstagramDataSource", f = "InstagramDataSource.kt", l = {86, 88}, m = "fetchAccessToken")
public final class InstagramFetchAccessTokenContinuation extends ContinuationImpl {
    public InstagramTokenManager L$0;
    public Object result;
    public int label;
    public final InstagramTokenManager this$0;

    public InstagramFetchAccessTokenContinuation(InstagramTokenManager instagramDataSource, Continuation<? super InstagramFetchAccessTokenContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = instagramDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the low bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchAccessToken(this);
    }
}
