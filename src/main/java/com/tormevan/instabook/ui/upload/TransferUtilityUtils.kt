package com.tormevan.instabook.ui.upload

import app.session.AppSession
import app.util.remoteStorageClient
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.services.s3.model.ObjectMetadata
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Uploads through the upload screen's TransferUtility, which keeps going over network changes.
 */
object TransferUtilityUtils {

    /**
     * Uploads file to the session's bucket under key with metadata and suspends until the transfer
     * has completed; the object's URL. Throws when the transfer fails, and cancelling the caller
     * cancels the transfer.
     */
    suspend fun upload(file: File, key: String, metadata: ObjectMetadata, activity: UploadActivity): String {
        val transferUtility = activity.transferUtility
        val bucket = AppSession.awsBucket
        val observer = transferUtility.upload(bucket, key, file, metadata)
        suspendCancellableCoroutine<Unit> { continuation ->
            continuation.invokeOnCancellation { transferUtility.cancel(observer.id) }
            observer.setTransferListener(object : TransferListener {
                override fun onStateChanged(id: Int, state: TransferState) {
                    if (!continuation.isActive) return
                    when (state) {
                        TransferState.COMPLETED -> continuation.resume(Unit)
                        TransferState.FAILED, TransferState.CANCELED ->
                            continuation.resumeWithException(IllegalStateException("Upload of $key ended $state"))
                        else -> {}
                    }
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {}

                override fun onError(id: Int, ex: Exception) {
                    if (continuation.isActive) continuation.resumeWithException(ex)
                }
            })
        }
        return remoteStorageClient()?.getResourceUrl(bucket, key) ?: key
    }
}
