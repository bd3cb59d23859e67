package addaddress

import app.session.AppSession

internal suspend fun AddAddressViewModel.fetchAreas() {
    try {
        loadingLiveData.i(true)
        // App data is loaded only when no config is cached yet.
        AppSession.config ?: appRepo.loadAppData(null)
        areasLiveData.i(addressRepo.getCityAreas())
    } catch (e: Exception) {
        // Every failure reports the fixed key rather than a mapped message.
        errorLiveData.i("area_not_found")
    } finally {
        loadingLiveData.i(false)
    }
}
