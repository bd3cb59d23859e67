package app.cartui

import kotlinx.coroutines.CoroutineScope
import network.NetworkUtil
import kotlin.coroutines.Continuation

/**
 * Runs block with the loading flag set, and turns a failure into the toast message.
 */
class CartSyncJob(
    private val viewModel: CartViewModel2,
    private val block: suspend () -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.routeLiveData.value = true
            block()
        } catch (e: Exception) {
            viewModel.resultLiveData.value = NetworkUtil.toErrorMessage(e)
        } finally {
            viewModel.routeLiveData.value = false
        }
    }
}
