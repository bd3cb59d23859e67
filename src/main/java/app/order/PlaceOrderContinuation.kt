package app.order

import kotlin.coroutines.Continuation

/**
 * The place-order step the place-order button runs: sends the order of the view model's cart lines
 * and address.
 */
class PlaceOrderContinuation(
    private val viewModel: PlaceOrderViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.placeOrder()
    }
}
