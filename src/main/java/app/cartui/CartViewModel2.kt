package app.cartui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.repo.AppRepo
import app.session.AppPreferences

/**
 * View model of the first-launch language choice: once a language is chosen, the app data (config
 * and texts) is loaded before the app goes on.
 */
class CartViewModel2(private val appRepo: AppRepo, private val appManager: AppPreferences) : ViewModel() {

    /**
     * A message to show as a toast, such as a failed load; set back to null once shown.
     */
    val resultLiveData = MutableLiveData<String?>()

    /**
     * True while the app data loads.
     */
    val routeLiveData = MutableLiveData<Boolean>()

    /**
     * True once the app data is loaded, when the app may go on to its main screen.
     */
    val dispatchLiveData = MutableLiveData<Boolean>()

    /**
     * resultLiveData under the name its observer clears it by.
     */
    @JvmField
    val toastMessage: MutableLiveData<String?> = resultLiveData

    /**
     * Loads the config and the app texts, and registers the device's FCM token when there is one.
     */
    suspend fun loadAppData() {
        appRepo.loadAppData(appManager.fcmToken)
        dispatchLiveData.value = true
    }
}
