package app.cartui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The sync started from the language screen, launched on the view model's scope. The loader shows
 * while it runs, and its outcome goes to continuation. The third argument is the launch's own
 * completion slot, which the launch supplies itself: callers pass null.
 */
class CartSyncJob(
    private val viewModel: CartViewModel2,
    private val continuation: Continuation<Unit>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isLoading.value = true
        val result = try {
            viewModel.syncData()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        } finally {
            viewModel.isLoading.value = false
        }
        continuation.resumeWith(result)
    }
}
