package app.cartui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.repo.AppRepo
import app.session.AppPreferences

/**
 * View model of the language screen. After a language is chosen it syncs the app data again, so
 * the device is registered with the new language, and then reports that the next screen may open.
 */
class CartViewModel2(val appRepo: AppRepo, val appManager: AppPreferences) : ViewModel() {

    /** A message for a toast; the screen sets it back to null once shown. */
    @JvmField val toastMessage = MutableLiveData<String?>()
    val isLoading = MutableLiveData<Boolean>()
    val isSynced = MutableLiveData<Boolean>()

    val resultLiveData: MutableLiveData<String?>
        get() = toastMessage
    val routeLiveData: MutableLiveData<Boolean>
        get() = isLoading
    val dispatchLiveData: MutableLiveData<Boolean>
        get() = isSynced

    /**
     * Loads config and app content again and registers the device with the stored FCM token and
     * the language now in AppSession.
     */
    suspend fun syncData() {
        appRepo.loadAppData(appManager.fcmToken)
    }
}
