/*
 * Uploads one file under keyName, asks the view model to verify it, then moves the upload sequence
 * on. A verified upload increments uploadIndex and refreshes progress on the main thread; once
 * uploadIndex reaches uploadSize checkout starts, otherwise the next thumbnail loads from the
 * first pass or from retryUploadModels. A failed verification ends the call with nothing further.
 * A cancelled upload returns quietly, while any other failure is logged, cancels the upload scope
 * and shows a dialog asking whether to retry.
 */
package upload

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import app.crash.CrashReporter
import app.session.AppSession
import com.amazonaws.services.s3.model.ObjectMetadata
import com.google.firebase.analytics.FirebaseAnalytics
import com.tormevan.instabook.model.UploadModel
import com.tormevan.instabook.model.VerifyUploadsRequest
import com.tormevan.instabook.ui.imageSelector.ImageSelectDialogClickListener
import com.tormevan.instabook.ui.upload.UploadActivity
import app.util.CoroutineUtils
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// From: com.tormevan.instabook.ui.upload.UploadActivity
suspend fun UploadActivity.startUploadContinuation(keyName: String, metadata: ObjectMetadata,
                                                     file: File, model: UploadModel, retry: Boolean) {
    try {

        CoroutineUtils.uploadFile(keyName, metadata, file)

        val verifyRequest = VerifyUploadsRequest(keyName, model.productID,
            model.categoryID, AppSession.user!!.userID,model.cartID)
        // The view model verifies the upload in its own scope and reports the result back here.
        val verifySuccess = suspendCoroutine<Boolean> { continuation ->
            viewModel.viewModelScope.launch {
                // The suspended caller resumes with whatever verifyUpload returns, once that
                // coroutine in viewModelScope finishes.
                continuation.resume(viewModel.verifyUpload(verifyRequest, model))
            }
        }
        if (verifySuccess) {
            uploadIndex++
            withContext(Dispatchers.Main) {
                updateProgress()
            }
            // For example, with uploadSize 3, the third verified upload makes uploadIndex 3 and
            // goes to checkout.
            if (uploadIndex >= uploadSize) {
                // Only the first pass deletes tempFile and cancels the upload scope; a retry round
                // leaves both in place.
                if (!retry) {
                    tempFile.delete()
                    cancelUploadScope()
                }
                viewModel.startCheckOutProcess()
            } else if(!retry){
                loadCurrentThumbnail()
            }else{
                loadThumbnail(retryUploadModels)
            }
        }
    } catch (e: Exception) {
        // A cancelled upload returns with no crash report, analytics event or dialog.
        if(e is CancellationException){
            return
        }
        CrashReporter.getInstance().logException(e)
        e.printStackTrace()
        // Analytics and the dialog run on the main thread; both the yes and no listeners are given
        // 1.
        withContext(Dispatchers.Main){
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, keyName)
            firebaseAnalytics.logEvent("image_upload_error", bundle)
            cancelUploadScope()
            val builder = AlertDialog.Builder(this@startUploadContinuation)
            builder.setMessage(AppSession.appContent?.errorUploadingImages?.localizedText)
            builder.setPositiveButton(AppSession.appContent?.yes?.localizedText,
                ImageSelectDialogClickListener(this@startUploadContinuation,1))
            builder.setNegativeButton(AppSession.appContent?.no?.localizedText,
                UploadDialogClickListener(this@startUploadContinuation,1))
            builder.show()
        }
    }
}
