package address

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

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

/**
 * Launched on the view model's scope by the address list: runs block through launchDataLoad, which
 * shows the loader and reports failures. The continuation argument is unused; the caller passes
 * null.
 */
class LaunchDataLoadCoroutine(
    private val viewModel: AddressViewModel,
    private val block: suspend () -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.launchDataLoad(block)
    }
}
