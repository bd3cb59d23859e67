package addaddress

import app.session.AppSession
import network.NetworkUtil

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
