/*
 * Saved state for one suspension of UploadViewModel.uploadCartThumbnails. When the awaited call
 * completes, invokeSuspend records the value and re-enters that function with this object, so the
 * function can continue where it stopped.
 */
package upload;

import com.tormevan.instabook.model.UploadModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.tormevan.instabook.ui.upload.UploadViewModel", f = "UploadViewModel.kt", l = {166}, m = "uploadCartThumbnails")
public final class UploadCartThumbnailsContinuation extends ContinuationImpl {

    public final UploadViewModel viewModel$outerInstance;
    public int result;
    public Object label;
    public UploadViewModel viewModel;
    public UploadModel uploadModel;

    public UploadCartThumbnailsContinuation(UploadViewModel uploadViewModel, Continuation<? super UploadCartThumbnailsContinuation> continuation) {
        super((Continuation) continuation);
        viewModel$outerInstance = uploadViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        label = obj;
        // Stores the resumed value in label and sets the sign bit of result before re-entering, so
        // the resumed call can read both from this object.
        result |= Integer.MIN_VALUE;
        return UploadViewModel.uploadCartThumbnails(viewModel$outerInstance, null, this);
    }
}
