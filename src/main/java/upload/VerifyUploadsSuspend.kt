package upload

import androidx.lifecycle.viewModelScope
import com.tormevan.instabook.model.UploadModel
import com.tormevan.instabook.model.VerifyUploadsRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineStart
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

fun UploadViewModel.verifyUploads(request: VerifyUploadsRequest, uploadSuccess: Continuation<Boolean>, uploadModel: UploadModel)
{
    viewModelScope.launch(start = CoroutineStart.ATOMIC) {
      try {

        val verifyUploads = addressRepo.verifyUploads(request)

        // Only an explicit false is collected. A null result takes the completion path.
        if(verifyUploads.uploadSuccess == false) //upload was not confirmed: keep the failed verification
        {
            this@verifyUploads.verifyUploads.add(verifyUploads)

            // Both branches resume with true. Failures show up only in the collected list.
            uploadSuccess.resume(true)

        }
        else //verification passed: mark the item as uploaded
        {
            updateCompletion(uploadModel)

            uploadSuccess.resume(true)
        }

      } catch (e: Exception) {
        uploadSuccess.resumeWithException(e)
      }
    }
}

/**
 * Verifies the upload of uploadModel with the shop and records the result (see verifyUploads);
 * true once that is done.
 */
suspend fun UploadViewModel.verifyUpload(request: VerifyUploadsRequest, uploadModel: UploadModel): Boolean =
    suspendCoroutine { verifyUploads(request, it, uploadModel) }
