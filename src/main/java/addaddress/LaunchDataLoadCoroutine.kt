package addaddress

import app.session.AppSession
import network.NetworkUtil

internal suspend fun AddAddressViewModel.launchDataLoad(block: suspend () -> Unit) {
    try {
        loadingLiveData.i(true)
        // Config is loaded first so block can rely on it.
        AppSession.config ?: appRepo.loadAppData(null)
        block()
    } catch (e: Exception) {
        errorLiveData.i(NetworkUtil.toErrorMessage(e))
    } finally {
        loadingLiveData.i(false)
    }
}
