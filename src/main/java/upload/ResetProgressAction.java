/*
 * Retry callback that resets the upload screen before another pass. It zeroes the activity's
 * upload index and progress bar, rewrites the count label, and starts loading thumbnails for the
 * activity's retry list. It returns Unit so that it can serve as a Function0.
 */
package upload;

import android.widget.ProgressBar;

import com.tormevan.instabook.R;
import com.tormevan.instabook.model.VerifyUploads;
import com.tormevan.instabook.ui.upload.UploadActivity;

import app.binding.PhotoItemBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ResetProgressAction extends Lambda implements Function0 {

    public final UploadActivity uploadActivity;
    public final ArrayList<VerifyUploads> verifyUploads;

    public ResetProgressAction(UploadActivity activity, ArrayList<VerifyUploads> arrayList) {
        super(0);
        uploadActivity = activity;
        verifyUploads = arrayList;
    }

    @Override
    public final Object invoke() {
        UploadActivity uploadActivity = this.uploadActivity;
        uploadActivity.uploadIndex = 0;
        PhotoItemBinding photoItemBinding = uploadActivity.binding;
        ((ProgressBar) photoItemBinding.progressBar).setProgress(0);
        PhotoItemBinding photoItemBinding2 = uploadActivity.binding;
        // The label is built from msg_current_count with the just-reset index and this list's
        // size, e.g. three failed uploads pass the arguments 0 and 3.
        photoItemBinding2.tvCurrentCount.setText(uploadActivity.getString(R.string.msg_current_count, Integer.valueOf(uploadActivity.uploadIndex), Integer.valueOf(this.verifyUploads.size())));
        ArrayList arrayList = uploadActivity.retryUploadModels;
        UploadActivity.loadThumbnail(uploadActivity, arrayList);
        return Unit.INSTANCE;
    }
}
