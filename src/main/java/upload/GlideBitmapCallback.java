package upload;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.GlideException;

import base.Result;

import imagerequest.LoadListener;

import results.Results;

import suspending.CancellableContinuation;
import suspending.CancellableContinuationImpl;

/**
 * Resumes the continuation with the bitmap on success, or with a Failure result on error.
 */
public final class GlideBitmapCallback implements LoadListener<Bitmap> {
    public final CancellableContinuation<Bitmap> continuation;

    public GlideBitmapCallback(CancellableContinuationImpl continuationImpl) {
        this.continuation = continuationImpl;
    }

    @Override
    public final void onResourceReady(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        this.continuation.resumeWith(bitmap);
    }

    @Override
    public final void onLoadFailed(GlideException exception) {
        // A null exception is replaced, so the Failure always carries an exception.
        Result.Failure failure = Results.createFailure(exception == null ? new Exception() : exception);
        this.continuation.resumeWith(failure);
    }
}
