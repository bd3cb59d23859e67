package app.changepassword

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launched on the view model's scope by the save click: runs the ChangePasswordRequest through
 * ChangePasswordViewModel.launchDataLoad, which shows the loader and reports failures. The
 * continuation argument is unused; the caller passes null.
 */
class ChangePasswordWork(
    private val viewModel: ChangePasswordViewModel,
    private val request: suspend () -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.launchDataLoad(request)
    }
}
