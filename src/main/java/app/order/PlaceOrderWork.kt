package app.order

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs block (the order placement) through launchDataLoad, which shows the loading state and turns
 * a failure into the screen's message.
 */
class PlaceOrderWork(
    private val viewModel: PlaceOrderViewModel,
    private val block: suspend () -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.launchDataLoad(block)
    }
}
