package upload

import android.graphics.Bitmap
import com.tormevan.instabook.model.UploadModel
import com.tormevan.instabook.ui.upload.UploadActivity
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// From: com.tormevan.instabook.ui.upload.UploadActivity
suspend fun UploadActivity.retryFileUploadContinuation(modelItem: UploadModel?, bitmap: Bitmap) {
    // The bitmap is written to tempFile as JPEG at quality 100, the highest setting, on the IO
    // dispatcher so the main thread does not block.
    withContext(Dispatchers.IO) {
        val ostream = FileOutputStream(tempFile)
        val bitmap1 = bitmap
        bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, ostream)
    }
    // modelItem must be non-null here; a null value throws before the upload starts.
    startUpload(tempFile, modelItem!!, retry = true)
}
