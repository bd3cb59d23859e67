package upload

import android.graphics.Bitmap
import com.tormevan.instabook.model.UploadModel
import com.tormevan.instabook.ui.upload.UploadActivity
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// From: com.tormevan.instabook.ui.upload.UploadActivity
suspend fun UploadActivity.retryFileUploadContinuation(modelItem: UploadModel?, bitmap: Bitmap) {
    // The bitmap is written to tempFile as JPEG at quality 100, the highest setting, on the IO
    // dispatcher so the main thread does not block.
    withContext(Dispatchers.IO) {
        FileOutputStream(tempFile).use { ostream ->
            val bitmap1 = bitmap
            bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, ostream)
        }
    }
    // modelItem must be non-null here; a null value throws before the upload starts.
    startUpload(tempFile, modelItem!!, retry = true)
}

/**
 * Writes bitmap (the photo of model, resized for upload) to tempFile and uploads it as model's
 * object; retry marks an upload of the retry round.
 */
suspend fun UploadActivity.uploadThumbnail(model: UploadModel, bitmap: Bitmap, retry: Boolean) {
    withContext(Dispatchers.IO) {
        FileOutputStream(tempFile).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }
    startUpload(tempFile, model, retry)
}

/**
 * The retry round's upload of one photo once its bitmap is loaded (see retryFileUploadContinuation).
 */
class RetryFileUploadContinuation(
    private val activity: UploadActivity,
    private val modelItem: UploadModel?,
    private val bitmap: Bitmap,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.retryFileUploadContinuation(modelItem, bitmap)
    }
}
