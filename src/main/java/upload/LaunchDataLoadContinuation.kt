/*
 * Runs a suspend block with loadingLiveData set true, turning any Exception into a messageLiveData
 * message and clearing loading afterwards.
 */
package upload

import network.NetworkUtil

// From: com.tormevan.instabook.ui.upload.UploadViewModel
suspend fun UploadViewModel.launchDataLoadContinuation(block: suspend () -> Unit) {
        return try {
            loadingLiveData.value = true
            block()
        } catch (error: Exception) {
            messageLiveData.value = NetworkUtil.toErrorMessage(error)
        } finally {
            loadingLiveData.value = false
        }
    }
