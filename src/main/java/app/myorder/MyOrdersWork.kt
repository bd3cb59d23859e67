package app.myorder

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The retry of the my-orders screen: runs block (the orders load) as the first load does, with
 * the loading flag and the error message handled by LaunchDataLoadCoroutine.
 */
class MyOrdersWork(
    private val viewModel: OrderViewModel,
    private val block: suspend () -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LaunchDataLoadCoroutine(viewModel, block, null).invoke(scope)
    }
}
