package address

import network.toErrorMessage

// Shows the loading state while block runs and reports exceptions as an error message
suspend fun AddressViewModel.launchDataLoad(block: suspend () -> Unit) {
        try {
            isLoading.value = true
            block()
        } catch (e: Exception) {
            errorMessage.value = e.toErrorMessage()
        } finally {
            // This runs after success, error or cancellation, so loading is always cleared.
            isLoading.value = false
        }
    }
