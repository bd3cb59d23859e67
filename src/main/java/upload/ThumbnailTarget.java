package upload;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.tormevan.instabook.model.UploadModel;
import com.tormevan.instabook.ui.upload.UploadActivity;

import imagetarget.ImageTarget;

import utils.CoroutineUtils;

public final class ThumbnailTarget extends ImageTarget<Bitmap> {

    public final UploadActivity activity;
    public final UploadModel uploadModel;

    public ThumbnailTarget(UploadActivity activity, UploadModel uploadModel) {
        this.activity = activity;
        this.uploadModel = uploadModel;
    }

    @Override
    public final void onResourceReady(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        UploadActivity uploadActivity = activity;
        CoroutineUtils.launch(CoroutineUtils.getLifecycleScope(uploadActivity), null, new RetryFileUploadContinuation(uploadActivity, uploadModel, bitmap, null), 3);
    }

    /**
     * Nothing keeps the bitmap here, so there is nothing to release.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
