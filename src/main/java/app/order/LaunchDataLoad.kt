/*
 * Runs a suspend block in viewModelScope, keeping loading true until the block ends or fails, and
 * turns any exception into a user message.
 */
package app.order

import androidx.lifecycle.viewModelScope
import app.session.AppSession
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.NetworkUtil

fun PlaceOrderViewModel.launchDataLoad(block: suspend () -> Unit) {
    viewModelScope.launch {
        try {
            loading.value = true
            block()
        } catch (ex: Exception) {
            // Only this exact message takes this path: it shows the discount-already-used text,
            // waits 100 ms, then reloads product variants.
            if (ex.message == "discount_not_allowed") {
                message.value = AppSession.appContent?.discountAlreadyUsed?.localizedText
                delay(100)
                loadProductVariants()
            } else
                message.value = NetworkUtil.toErrorMessage(ex)
        } finally {
            loading.value = false
        }
    }
}
