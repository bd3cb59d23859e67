package app.support

import app.ui2.HomeViewModel2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import network.NetworkUtil
import kotlin.coroutines.Continuation

/**
 * Runs loadBlock for the main screen: dispatchLiveData is true while it runs, routeLiveData becomes
 * true when it has finished, and a failure puts its user-facing text in callbackLiveData.
 * completion is unused (a launched block gets its own).
 */
class PageLoadLauncher(
    private val viewModel: HomeViewModel2,
    private val loadBlock: suspend () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.dispatchLiveData.value = true
            loadBlock()
            viewModel.routeLiveData.value = true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.callbackLiveData.value = NetworkUtil.toErrorMessage(e)
        } finally {
            viewModel.dispatchLiveData.value = false
        }
    }
}
