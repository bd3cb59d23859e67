package addaddress

import app.session.AppSession
import network.NetworkUtil
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun AddAddressViewModel.launchDataLoad(block: suspend () -> Unit) {
    try {
        loadingLiveData.setValue(true)
        // Config is loaded first so block can rely on it.
        AppSession.config ?: appRepo.loadAppData(null)
        block()
    } catch (e: Exception) {
        errorLiveData.setValue(NetworkUtil.toErrorMessage(e))
    } finally {
        loadingLiveData.setValue(false)
    }
}

/**
 * Launched on the view model's scope by the save click: runs block (the UpdateOrSaveAddressCoroutine)
 * through launchDataLoad, which shows the loader and reports failures. The continuation argument
 * is unused; the caller passes null.
 */
class LaunchDataLoadCoroutine(
    private val viewModel: AddAddressViewModel,
    private val block: suspend () -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.launchDataLoad(block)
    }
}
