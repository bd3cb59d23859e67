/*
 * Drives the splash screen. It loads remote or local app content, stops if a newer app version is
 * required, and otherwise optionally syncs the local database before setting isReady. Every load
 * runs through launchDataLoad, which toggles isLoading and turns exceptions into errorMessage.
 * Stored update timestamps decide whether categories and products are reloaded.
 */
package app.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repo.AppRepo
import app.data.repo.CategoryRepo
import app.data.repo.ProductRepo
import app.prefs.PrefsStore
import app.session.AppPreferences
import app.session.AppSession
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import network.NetworkUtil
import java.util.Date
import javax.inject.Inject

class SplashViewModel @Inject constructor(
    val appRepo: AppRepo,
    private val categoryRepo: CategoryRepo,
    private val productRepo: ProductRepo,
    private val storage: PrefsStore,
    val appManager: AppPreferences
) : ViewModel() {

    val needsUpdate = MutableLiveData(false)
    val isLoading = MutableLiveData<Boolean>()
    @JvmField val errorMessage = MutableLiveData<String>()
    val isReady = MutableLiveData<Boolean>()

    /**
     * This is only reached from loadData when the sync preference is set. Timestamps are saved
     * after reloading so that the next launch compares against them.
     */
    suspend fun syncDb() {
        reloadData()
        saveUpdateTimes()
        isReady.value = true
    }

    private suspend fun reloadData() {
        val items = categoryRepo.getFeaturedItems()
        // An empty featured list loads both repos fully. Otherwise each repo reloads only if the
        // config time is later than the stored one: config 2000 against stored 1000 reloads, while
        // equal values do not.
        if (items.isEmpty()) {
            categoryRepo.loadData()
            productRepo.loadData()
            saveUpdateTimes()
        } else {
            val categoryDateTime = storage.getLong("pref_category_updated_time")
            val categoryUpdated = AppSession.getConfig()?.categoryUpdatedTime ?: 0L
            if (Date(categoryUpdated) > Date(categoryDateTime)) {
                categoryRepo.loadData()
            }

            val productDateTime = storage.getLong("pref_product_updated_time")
            val productUpdated = AppSession.getConfig()?.productUpdatedTime ?: 0L
            if (Date(productUpdated) > Date(productDateTime)) {
                productRepo.loadData()
            }
        }
    }

    /**
     * A missing config stores 0 for both keys, so any later positive config time counts as newer.
     */
    private fun saveUpdateTimes() {
        val categoryUpdated = AppSession.getConfig()?.categoryUpdatedTime ?: 0L
        storage.putLong("pref_category_updated_time", categoryUpdated)

        val productUpdated = AppSession.getConfig()?.productUpdatedTime ?: 0L
        storage.putLong("pref_product_updated_time", productUpdated)
    }

    // Helper method to handle loading with try-catch
    fun launchDataLoad(block: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                isLoading.value = true
                block()
            } catch (e: Exception) {
                errorMessage.value = NetworkUtil.toErrorMessage(e)
            } finally {
                isLoading.value = false
            }
        }
    }

    fun loadAppContent() {
        launchDataLoad {
            appRepo.loadLocalAppContent()
            isReady.value = true
        }
    }

    fun loadData(baseUrl: String) {
        launchDataLoad {
            appRepo.loadAppData(baseUrl)

            val currentVersion = AppSession.getAppVersion()
            val latestVersion = AppSession.getConfig()?.latestAppVersion

            // A null latest version skips the check. When an update is needed, isReady is never
            // set.
            if (latestVersion != null && currentVersion < latestVersion) {
                needsUpdate.value = true
                return@launchDataLoad
            }

            if (appManager.storage.getBoolean("pref_db_sync_key", false)) {
                syncDb()
            } else {
                isReady.value = true
            }
        }
    }

    override fun onCleared() {
        viewModelScope.cancel()
    }
}
