package addresssignup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repo.AppRepo
import app.data.repo.UserRepo
import app.session.AppPreferences
import app.session.AppSession
import com.tormevan.instabook.model.request.SignUpRequest
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import network.NetworkUtil

class AddressSignupViewModel(
    private val appRepo: AppRepo,
    private val userRepo: UserRepo,
    private val appManager: AppPreferences
) : ViewModel() {

    @JvmField val errorMessage = MutableLiveData<String?>()
    val loading = MutableLiveData<Boolean>()
    val signedIn = MutableLiveData<Boolean>()

    private suspend fun refreshSession() {
        val pendingFcm = appManager.getFcmToken()
        pendingFcm?.let {
            appRepo.sendFcmToken(it)
        }
    }

    private fun launchDataLoad(block: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                loading.value = true
                // Loads app data first when no config is cached. A failure here means the sign-up
                // request is never sent.
                if (AppSession.config == null) {
                    appRepo.loadAppData(null)
                }
                block.invoke()
                // The FCM token goes out only after sign-up succeeds. A failure to send it does
                // not keep the new account from being signed in.
                try {
                    refreshSession()
                } catch (e: Exception) {
                }
                signedIn.value = true
            } catch (t: Exception) {
                // Only "account_exists" gets its own localized text. Every other failure uses the
                // generic network message.
                if (t.message == "account_exists") {
                    errorMessage.value = AppSession.appContent?.accountExists?.getLocalizedText()
                } else {
                    errorMessage.value = NetworkUtil.toErrorMessage(t)
                }
            } finally {
                loading.value = false
            }
        }
    }

    fun signUp(request: SignUpRequest) {
        launchDataLoad {
            userRepo.signUpWithAddress(request)
        }
    }

    override fun onCleared() {
        viewModelScope.cancel()
    }

    /**
     * The name and phone number that passed the first step; the screen then shows the address
     * step for them.
     */
    val phoneChecked = MutableLiveData<Pair<String, String>?>()

    /**
     * Called with a name and a valid phone number: the sign-up goes on to the address step.
     */
    fun checkPhoneNumber(name: String, phone: String) {
        phoneChecked.value = Pair(name, phone)
    }

    companion object {
        /**
         * Sends the stored FCM token for the new user (the step launchDataLoad runs after a
         * successful sign-up); UpdateFcmUserIdContinuation resumes it.
         */
        @JvmStatic
        suspend fun updateFcmUserID(viewModel: AddressSignupViewModel) {
            viewModel.refreshSession()
        }
    }
}
