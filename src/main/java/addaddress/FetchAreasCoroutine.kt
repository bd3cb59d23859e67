/*
 * Loads city areas into areasLiveData, loading app data first if AppSession has no config.
 */
package addaddress

import app.session.AppSession

internal suspend fun AddAddressViewModel.fetchAreas() {
    try {
        loadingLiveData.setValue(true)
        AppSession.config ?: appRepo.loadAppData(null)
        areasLiveData.setValue(addressRepo.getCityAreas())
    } catch (e: Exception) {
        // Every failure reports one fixed key.
        errorLiveData.setValue("area_not_found")
    } finally {
        loadingLiveData.setValue(false)
    }
}
