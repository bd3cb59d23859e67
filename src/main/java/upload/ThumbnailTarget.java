/*
 * Glide target that receives the decoded bitmap for one upload model. It hands the bitmap to a
 * RetryFileUploadContinuation coroutine launched in the activity's lifecycle scope, so that work
 * is cancelled if the activity is destroyed.
 */
package upload;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.tormevan.instabook.model.UploadModel;
import com.tormevan.instabook.ui.upload.UploadActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class ThumbnailTarget extends CustomTarget<Bitmap> {

    public final UploadActivity activity;
    public final UploadModel uploadModel;

    public ThumbnailTarget(UploadActivity activity, UploadModel uploadModel) {
        this.activity = activity;
        this.uploadModel = uploadModel;
    }

    @Override
    public final void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) obj;
        UploadActivity uploadActivity = activity;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(uploadActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RetryFileUploadContinuation(uploadActivity, uploadModel, bitmap, null));
    }

    /**
     * The target keeps no reference to the bitmap, so there is nothing to release when Glide
     * clears it.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
