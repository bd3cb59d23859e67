package app.splash

import kotlinx.coroutines.CoroutineScope
import network.NetworkUtil

/**
 * Runs one splash load on the view model's scope: the loader shows while block runs, and a failure
 * ends the load with its message in errorMessage, without setting isReady.
 */
class LaunchDataLoadCoroutine(
    private val viewModel: SplashViewModel,
    private val block: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.isLoading.value = true
            block()
        } catch (e: Exception) {
            viewModel.errorMessage.value = NetworkUtil.toErrorMessage(e)
        } finally {
            // Cleared after success, error or an early return alike.
            viewModel.isLoading.value = false
        }
    }
}
