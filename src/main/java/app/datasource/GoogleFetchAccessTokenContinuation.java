/*
 * Keeps the suspended state of a call on a GooglePhotosDataSource. On resume, invokeSuspend stores
 * the delivered value in result, flags label and calls saveTokens on the owning source with this
 * object, so that method can continue from the saved state.
 */
package app.datasource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.tormevan.instabook.data.imageLibrary.datasource.GoogleDataSource", f = "GoogleDataSource.kt", l = {67}, m = "fetchAccessToken")
public final class GoogleFetchAccessTokenContinuation extends ContinuationImpl {
    public GooglePhotosDataSource L$0;
    public Object result;
    public int label;
    public final GooglePhotosDataSource this$0;

    public GoogleFetchAccessTokenContinuation(GooglePhotosDataSource googleDataSource, Continuation<? super GoogleFetchAccessTokenContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = googleDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the low bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveTokens(this);
    }
}
