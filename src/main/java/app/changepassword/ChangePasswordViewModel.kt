package app.changepassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.repo.AppRepo
import app.data.repo.UserRepo
import app.session.AppSession
import network.NetworkUtil

/**
 * State of the change-password screen. The save click (ViewClickDispatcher) checks the three
 * passwords, puts the first failed check into errorLiveData, and otherwise launches a
 * ChangePasswordWork on this view model's scope.
 */
class ChangePasswordViewModel(val appRepo: AppRepo, val userRepo: UserRepo) : ViewModel() {

    /**
     * The message of a failed check or of a failed change. The screen shows it and then clears it.
     */
    @JvmField
    val errorLiveData = MutableLiveData<String?>()

    /**
     * True while the change runs.
     */
    @JvmField
    val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * The server's answer once the password is changed.
     */
    @JvmField
    val successLiveData = MutableLiveData<String?>()

    /**
     * errorLiveData under the name the message observer reads.
     */
    val message: MutableLiveData<String?>
        get() = errorLiveData

    /**
     * Runs block while loadingLiveData is true. App data is loaded first when no config is cached,
     * and any failure becomes a message in errorLiveData.
     */
    suspend fun launchDataLoad(block: suspend () -> Unit) {
        try {
            loadingLiveData.value = true
            if (AppSession.config == null) {
                appRepo.loadAppData(null)
            }
            block()
        } catch (e: Exception) {
            errorLiveData.value = NetworkUtil.toErrorMessage(e)
        } finally {
            loadingLiveData.value = false
        }
    }
}
