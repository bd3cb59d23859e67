package app.cartui

import kotlin.coroutines.Continuation

/**
 * The load that follows the language choice: the app data in the chosen language.
 */
class CartSyncContinuation(
    private val viewModel: CartViewModel2,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.loadAppData()
    }
}
