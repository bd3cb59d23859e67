/*
 * Bridges a Glide bitmap load to a suspended coroutine by resuming the stored continuation, with
 * the bitmap on success or a failure result on error.
 */
package upload;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.GlideException;

import kotlin.Result;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuation;

public final class GlideBitmapCallback implements RequestListener<Bitmap> {
    public final CancellableContinuation<Bitmap> continuation;

    public GlideBitmapCallback(CancellableContinuation continuationImpl) {
        this.continuation = continuationImpl;
    }

    @Override
    public final boolean onResourceReady(Bitmap obj, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) obj;
        this.continuation.resumeWith(bitmap);
        // Returning false lets Glide go on to deliver the resource to its target as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // A null GlideException is replaced by a new Exception, so the continuation always resumes
        // with a failure that carries a throwable.
        Object failure = ResultKt.createFailure(exception == null ? new Exception() : exception);
        this.continuation.resumeWith(failure);
        return false;
    }
}
