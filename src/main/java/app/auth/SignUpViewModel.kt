/*
 * Runs sign-in and sign-up through one coroutine runner that loads app data if it is missing,
 * makes the account call, sends the stored FCM token, and then sets signedIn. The loading flag is
 * true for the whole run and is reset in finally, even on failure. isSignUpMode decides which
 * server message gets localized text: "account_exists" in sign-up mode, "unauthorized" in sign-in
 * mode. Any other error goes through NetworkUtil.
 */
package app.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repo.AppRepo
import app.data.repo.UserRepo
import app.session.AppPreferences
import app.session.AppSession
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import network.NetworkUtil

class SignUpViewModel(
    private val appRepo: AppRepo,
    val userRepo: UserRepo,
    private val appManager: AppPreferences
) : ViewModel() {

    /**
     * This flag is read only when an error is caught, so changing it while a call is running
     * changes which message is shown.
     */
    @JvmField
    var isSignUpMode = true
    val errorMessage = MutableLiveData<String?>()
    val loading = MutableLiveData<Boolean>()
    val signedIn = MutableLiveData<Boolean>()

    private suspend fun refreshSession() {
        val pendingFcm = appManager.getFcmToken()
        pendingFcm?.let {
            appRepo.sendFcmToken(it)
        }
    }

    fun launchDataLoad(block: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                loading.value = true
                // If loading app data throws, the account call never runs and the error path sets
                // errorMessage.
                if (AppSession.config == null) {
                    appRepo.loadAppData(null)
                }
                block.invoke()
                // The stored FCM token is sent only after the account call succeeds. If sending
                // throws, the account call still stands and signedIn is set.
                try {
                    refreshSession()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // The token is sent again on a later session refresh.
                }
                signedIn.value = true
            } catch (t: Exception) {
                if (isSignUpMode) {
                    if (t.message == "account_exists") {
                        errorMessage.value = AppSession.appContent?.accountExists?.getLocalizedText()
                    } else {
                        errorMessage.value = NetworkUtil.toErrorMessage(t)
                    }
                } else {
                    if (t.message == "unauthorized") {
                        errorMessage.value = AppSession.appContent?.signInFailed?.getLocalizedText()
                    } else {
                        errorMessage.value = NetworkUtil.toErrorMessage(t)
                    }
                }
            } finally {
                loading.value = false
            }
        }
    }

    fun login(email: String?, pwd: String?) {
        launchDataLoad {
            // Both arguments must be non-null. A null throws inside the coroutine, and that
            // exception is caught and passed to NetworkUtil.toErrorMessage.
            userRepo.signIn(email!!, pwd!!)
        }
    }

    fun signUp(
        firstName: String?,
        lastName: String?,
        email: String?,
        pwd: String?,
    ) {
        launchDataLoad {
            // The same non-null rule holds for all four fields.
            userRepo.signUp(firstName!!, lastName!!, email!!, pwd!!)
        }
    }

    override fun onCleared() {
        viewModelScope.cancel()
    }

    companion object {
        /**
         * Sends the stored FCM token for the signed-in user (the step launchDataLoad runs after a
         * successful sign-in); UpdateFcmUserIdContinuation resumes it.
         */
        @JvmStatic
        suspend fun updateFcmUserID(viewModel: SignUpViewModel) {
            viewModel.refreshSession()
        }
    }

}
