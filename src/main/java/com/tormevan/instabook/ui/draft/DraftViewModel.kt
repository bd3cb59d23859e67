/*
 * Exposes all stored drafts as LiveData and deletes a draft through CartRepo on a coroutine tied
 * to this view model.
 */
package com.tormevan.instabook.ui.draft

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.repo.CartRepo
import com.tormevan.instabook.model.DraftModel
import kotlinx.coroutines.launch

class DraftViewModel(private val cartRepo: CartRepo) : ViewModel() {

    /**
     * Converted from the DAO stream, which is collected only while the LiveData is observed.
     */
    val draftItems: LiveData<List<DraftModel>> = cartRepo.draftDao.getAllDrafts().asLiveData()

    fun deleteDraft(draftID: Int) {
        viewModelScope.launch {
            cartRepo.deleteDraftItem(draftID)
        }
    }
}
