/*
 * Wraps a loading block with a busy flag and error reporting, and loads app data first when the
 * session has no user.
 */
package app.myorder

import network.NetworkUtil
import app.session.AppSession
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LaunchDataLoadCoroutine(private val viewModel: OrderViewModel, private val block: suspend () -> Unit, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.isLoading.value = true
            if (AppSession.user == null) {
                viewModel.appRepo.loadAppData(null)
            }
            block()
        } catch (e: Exception) {
            // Any exception from loading or from the block becomes a message for the user instead
            // of propagating.
            viewModel.message.value = NetworkUtil.toErrorMessage(e)
        } finally {
            // The finally block runs after success and failure alike, so the flag is reset either
            // way.
            viewModel.isLoading.value = false
        }
    }
}
