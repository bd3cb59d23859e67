package app.cartui

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import network.NetworkUtil

/**
 * Receives the outcome of a language sync: success lets the language screen move on, a failure
 * becomes the toast message. completion, when given, is resumed afterwards with the same result.
 */
class CartSyncContinuation(
    private val viewModel: CartViewModel2,
    private val completion: Continuation<Unit>?
) : Continuation<Unit> {

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Unit>) {
        val error = result.exceptionOrNull()
        if (error == null) {
            viewModel.isSynced.value = true
        } else {
            viewModel.toastMessage.value =
                if (error is Exception) NetworkUtil.toErrorMessage(error) else error.message
        }
        completion?.resumeWith(result)
    }
}
