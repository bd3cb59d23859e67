/*
 * Loads the home screen's featured items and categories and exposes them to the UI as LiveData,
 * along with loading and error state. getHomeData runs through launchDataLoad, which sets
 * isLoading around the work and turns any exception into a message on errorMessage until
 * clearError resets it. Cart and draft counts from the DAOs are combined into deleteFiles.
 * deleteCartFiles empties the cart and images folders under the app's external files directory on
 * the IO dispatcher.
 */
package com.tormevan.instabook.ui.home

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.repo.CartRepo
import app.data.repo.CategoryRepo
import com.tormevan.instabook.model.CategoryModel
import com.tormevan.instabook.model.HomeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import network.NetworkUtil
import java.io.File

class HomeViewModel(
    private val categoryRepo: CategoryRepo,
    private val cartRepo: CartRepo,
    private val context: Context
) : ViewModel() {

    fun clearError() {
        _error.value = null
    }


    private val _loading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _loading

    private val _error = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> get() = _error

    private val _success = MutableLiveData<HomeData?>()
    val homeData: LiveData<HomeData?> get() = _success

    // True when both the cart and the drafts are empty
    val deleteFiles: LiveData<Boolean> = combine(
        cartRepo.cartDao.observeCartCount().distinctUntilChanged(),
        cartRepo.draftDao.observeDraftCount().distinctUntilChanged()
    ) { cart, draft ->
        val hasError = cart == 0 && draft == 0
        hasError
    }.distinctUntilChanged().asLiveData()


    /**
     * The custom getter builds a new flow and LiveData on every read, so an observer should keep
     * the instance it got.
     */
    val cartLiveData get() = cartRepo.cartDao.observeCartCount().distinctUntilChanged().asLiveData()


    fun deleteCartFiles() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val extDir = context.getExternalFilesDir(null)
                val cartDir = File(extDir, "cart")

                if (cartDir.exists() && cartDir.isDirectory) {
                    // Only direct children are deleted. list() returns null on an I/O error, which
                    // skips the folder, and File.delete returns false without deleting a non-empty
                    // subfolder.
                    cartDir.list()?.forEach { fileName ->
                        File(cartDir, fileName).delete()
                    }
                }
                val cartImageDir = File(extDir, "images")

                if (cartImageDir.exists() && cartImageDir.isDirectory) {
                    cartImageDir.list()?.forEach { fileName ->
                        File(cartImageDir, fileName).delete()
                    }
                }
            }
        }
    }

    override fun onCleared() {
        viewModelScope.cancel()
    }

    private fun launchDataLoad(block: suspend () -> Unit) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here. The finally block clears loading after both success and failure.
            _loading.value = true
            try {
                block()
            } catch (e: Exception) {
                _error.value = NetworkUtil.toErrorMessage(e)
            } finally {
                _loading.value = false
            }
        }
    }

    fun getHomeData() {
        launchDataLoad {
            val featured = categoryRepo.getFeaturedItems()
            val homeCategories = categoryRepo.getCategoriesForHomePage().map {
                CategoryModel(it)
            }
            // Both repo calls finish before the result is published, so a failure in either leaves
            // homeData unchanged.
            _success.value = HomeData(featured, ArrayList(homeCategories))
        }
    }


}
