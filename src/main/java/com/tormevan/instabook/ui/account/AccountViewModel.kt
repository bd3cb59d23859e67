/*
 * Holds the account screen's state: its settings rows, the delivery addresses, and error, loading,
 * success and signed-in flags, each in a private MutableLiveData that getters and matching
 * properties expose. Fetching addresses and signing out both run through launchDataLoad, which
 * shows loading, loads app data first while AppSession has no config, turns exceptions into error
 * text and always clears loading. The settings rows are built at once from whether a stored user
 * exists.
 */
package com.tormevan.instabook.ui.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tormevan.instabook.model.Address
import com.tormevan.instabook.model.SettingsItem
import com.tormevan.instabook.model.SettingsListItem

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import app.data.repo.AddressRepo
import app.data.repo.AppRepo

import app.session.AppPreferences
import app.session.AppSession

import network.toErrorMessage

class AccountViewModel(
    private val appRepo: AppRepo,
    private val addressRepo: AddressRepo,
    private val appManager: AppPreferences,
) : ViewModel() {
    private val _error = MutableLiveData<String?>()
    private val _loading = MutableLiveData<Boolean>()
    private val _success = MutableLiveData<Boolean>()
    private val _deliveryAddresses = MutableLiveData<ArrayList<Address>?>(null)
    /**
     * Starts true, so the screen treats the user as signed in until an address fetch reports
     * otherwise.
     */
    private val _isSignedIn = MutableLiveData(true)

    /**
     * Cancelling viewModelScope stops any fetch or sign-out still running.
     */
    public override fun onCleared() {
        viewModelScope.cancel()
    }

    /**
     * A stored user gets thirteen rows, from the profile row to sign-out and the footer. Without
     * one there are seven rows, led by the login row, with no invite, password, address, order or
     * sign-out rows. The header text is null when no app content is loaded.
     */
    fun getSettingsItems(): List<SettingsItem> {
        return if (appRepo.hasStoredUser()) {
            listOf(
                SettingsItem.Profile.INSTANCE,
                SettingsItem.ListItem(SettingsListItem.CHANGE_LANGUAGE),
                SettingsItem.Header(AppSession.appContent?.settings?.localizedText),
                SettingsItem.ListItem(SettingsListItem.INVITE),
                SettingsItem.ListItem(SettingsListItem.CHANGE_PASSWORD),
                SettingsItem.ListItem(SettingsListItem.DELIVERY_ADDRESS),
                SettingsItem.ListItem(SettingsListItem.MY_ORDER),
                SettingsItem.ListItem(SettingsListItem.SOCIAL_ACCOUNT),
                SettingsItem.ListItem(SettingsListItem.PRIVACY_POLICY),
                SettingsItem.ListItem(SettingsListItem.TERMS_CONDITIONS),
                SettingsItem.ListItem(SettingsListItem.HELP),
                SettingsItem.ListItem(SettingsListItem.SIGN_OUT),
                SettingsItem.Footer.INSTANCE
            )
        } else {
            listOf(
                SettingsItem.Login.INSTANCE,
                SettingsItem.ListItem(SettingsListItem.CHANGE_LANGUAGE),
                SettingsItem.Header(AppSession.appContent?.settings?.localizedText),
                SettingsItem.ListItem(SettingsListItem.SOCIAL_ACCOUNT),
                SettingsItem.ListItem(SettingsListItem.PRIVACY_POLICY),
                SettingsItem.ListItem(SettingsListItem.TERMS_CONDITIONS),
                SettingsItem.ListItem(SettingsListItem.HELP),
            )
        }
    }

    /**
     * Returns the same mutable holder the fetch writes to, so callers can also set it. It stays
     * null until a fetch succeeds.
     */
    fun getDeliveryAddresses(): MutableLiveData<ArrayList<Address>?> {
        return _deliveryAddresses
    }

    fun getError(): LiveData<String?> {
        return _error
    }

    fun getLoading(): LiveData<Boolean> {
        return _loading
    }

    fun getSuccess(): LiveData<Boolean> {
        return _success
    }

    fun getIsSignedIn(): LiveData<Boolean> {
        return _isSignedIn
    }

    fun clearError() {
        _error.value = null
    }

    /**
     * The error, loading, signed-in and success states under the names the account screen reads.
     */
    val errorMessage: LiveData<String?>
        get() = _error

    val isLoading: LiveData<Boolean>
        get() = _loading

    /**
     * False once a delivery-address fetch finds that the user is no longer signed in.
     */
    val isUserLoggedIn: LiveData<Boolean>
        get() = _isSignedIn

    /**
     * True once a sign-out has finished.
     */
    val isProfileUpdated: LiveData<Boolean>
        get() = _success

    /**
     * The screen rebuilds its list whenever this is posted; this view model posts nothing to it.
     */
    val isSettingsChanged: LiveData<Boolean> = MutableLiveData()

    /**
     * Clears the shown error, the same as clearError().
     */
    fun clear() = clearError()

    fun fetchDeliveryAddresses() {
        launchDataLoad {
            // Copies the repository result into a new ArrayList. If the call throws, neither this
            // value nor the signed-in flag changes.
            _deliveryAddresses.value = ArrayList(addressRepo.getDeliveryAddresses())
            _isSignedIn.value = appRepo.hasStoredUser()
        }
    }

    // Runs the block while showing loading; loads app data first when it is missing and reports failures as errors.
    private fun launchDataLoad(block: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                _loading.value = true
                // Config is checked on each launch, so app data is loaded only while it is still
                // missing.
                if (AppSession.config == null) {
                    appRepo.loadAppData(null as String?)
                }
                block()
            } catch (e: Exception) {
                _error.value = toErrorMessage(e)
            } finally {
                // Clearing in finally resets loading after both success and error.
                _loading.value = false
            }
        }
    }

    fun signOut() {
        launchDataLoad {
            appRepo.signOut()
            // Writes null under the user key after the repository sign-out.
            appRepo.storage.putString("pref_user_key", null as String?)
            // With no token the send is skipped. Otherwise the token is sent after sign-out.
            appManager.getFcmToken()
                ?.let {
                    appRepo.sendFcmToken(it)
                }

            // Reached only if every step above finishes without throwing, so a failed sign-out
            // shows an error instead of success.
            _success.value = true
        }
    }
}
