/*
 * Turns date-grouped photos from a photo data source into a flat list of date headers, each
 * followed by its photos, and handles selection against a page limit taken from the product.
 * fetchPhotos and observePhotos both pass the source's flows through buildItems. The selection
 * methods ask the repository first, then set the selected or enabled flags on the given items in
 * place. They also read isLimitReached's current value before allowing more photos to be selected.
 */
package com.tormevan.instabook.ui.imageSelector.photo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.tormevan.instabook.model.DateInfo
import com.tormevan.instabook.model.PhotoListItem
import com.tormevan.instabook.model.PhotoType
import com.tormevan.instabook.model.db.Product

import gallery.PhotoDataSource

import app.data.repo.AppRepo
import app.prefs.PrefsStore
import app.session.AppSession

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PhotoViewModel(
    private val photoRepository: PhotoDataSource,
    private val appRepo: AppRepo,
    private val storage: PrefsStore,
    private val product: Product?,
    private val currentlySelectedCount: Int
) : ViewModel() {
    /**
     * Built once on first access. With no product or no maxPageCount, the limit is a constant
     * false.
     */
    val isLimitReached: LiveData<Boolean> by lazy {
        if (product?.maxPageCount == null) {
            MutableLiveData(false)
        } else {
            // Reached when the repository count plus the count selected earlier is at least
            // maxPageCount, e.g. 15 + 5 with a maximum of 20.
            photoRepository.getSelectionState().map {
                (it + currentlySelectedCount) >= product.maxPageCount
            }
        }
    }

    val minimumResolution: Int
        get() {
            // Falls back to 500 only when there is no product.
            return product?.minimumResolution ?: 500
        }

    val hasInstaToken: Boolean
        get() {
            // True while an Instagram access token is stored; clearInstaTokens removes it.
            return (storage.getString("pref_insta_access_token", null) != null)
        }

    /**
     * Flattens the dates into one list. For two dates with 3 and 2 photos, the headers sit at
     * positions 0 and 4. The first date's photos carry 0 and the second date's photos carry 4,
     * each with its own position 0, 1, ... within its date.
     */
    private fun buildItems(
        list: List<DateInfo>,
        photoType: PhotoType,
    ): ArrayList<PhotoListItem> {
        val resultList = ArrayList<PhotoListItem>()
        val size = list.size
        // Position of the current date header in the flat list; its photos follow it
        var index = 0
        for (i in 0 until size) {
            val dateInfo = list[i]
            val string = dateInfo.createdTime
            // A header is enabled only while the repository does not report its section as
            // selected.
            val isEnabled = !photoRepository.isSectionSelected(i, photoType)
            resultList.add(
                PhotoListItem.DateItem(
                    i, dateInfo.photos.size, string, isEnabled
                )
            )
            val size2 = dateInfo.photos.size
            for (i2 in 0 until size2) {
                val photo = dateInfo.photos[i2]
                var isLowRes = false
                when (photo.type) {
                    // Dropbox and Instagram photos are never low-res. Other photos are low-res
                    // only when a product exists and their width is below its minimumResolution,
                    // e.g. 400 < 500. Without a product, no photo is flagged.
                    PhotoType.DROPBOX, PhotoType.INSTAGRAM -> isLowRes = false
                    else -> {
                        if (product != null) {
                            isLowRes = photo.width < product.minimumResolution
                        }
                    }
                }
                val uri = photo.photoUri
                val isPhotoSelected = photoRepository.isPhotoSelected(photo)
                val type = photo.type
                resultList.add(
                    PhotoListItem.PhotoItem(
                        uri, isPhotoSelected, index, i2, isLowRes, type
                    )
                )
            }
            // Skips past this header and its photos, e.g. 0 + 3 + 1 = 4.
            index += dateInfo.photos.size + 1
        }
        return resultList
    }

    suspend fun fetchPhotos(photoType: PhotoType): Flow<List<PhotoListItem>> {
        // The key is fetched only when the matching session value is null. Other photo types go
        // straight to the data source.
        if (photoType == PhotoType.GOOGLE) {
            if (AppSession.email == null) {
                appRepo.fetchGoogleSecretKey()
            }
        } else if (photoType == PhotoType.INSTAGRAM) {
            if (AppSession.countryCode == null) {
                appRepo.fetchInstaSecretKey()
            }
        }
        return photoRepository.getDateInfos(photoType).map { buildItems(it, photoType) }
    }

    fun observePhotos(
        photoType: PhotoType,
        date: String?,
    ): Flow<List<PhotoListItem>> {
        // Same mapping as fetchPhotos, but for a single date and without any key fetching.
        return photoRepository.getPhotosForDate(photoType, date).map { buildItems(it, photoType) }
    }

    fun clearGoogleTokens() {
        storage.putString("pref_google_refresh_token", null)
        storage.putString("pref_google_access_token", null)
    }

    fun clearInstaTokens() {
        storage.putString("pref_insta_access_token", null)
        // The fetch date is reset to 0 together with the token.
        storage.putLong("pref_insta_token_fetch_date", 0)
    }

    fun selectDatePhotos(
        item: PhotoListItem.DateItem,
        currentList: List<PhotoListItem.PhotoItem?>?,
        photoType: PhotoType,
    ): Boolean {
        var lowResFound = false
        // Both the list and its elements must be non-null; otherwise !! throws.
        val it = currentList!!.iterator()
        while (true) {
            if (!it.hasNext()) {
                break
            }
            val curr = it.next()
            // Stops selecting as soon as the limit is reported reached. Photos already selected
            // stay selected.
            if (isLimitReached.value == true) {
                break
            }
            if (curr!!.isLowResImage) {
                lowResFound = true
            } else if (photoRepository.togglePhotos(item.index, curr.index, photoType)) {
                curr.isSelected = true
            }
        }
        // A null limit value also returns false. On success, the header stays enabled only if a
        // low-res photo was skipped.
        return if (isLimitReached.value == false) {
            item.isEnabled = lowResFound
            true
        } else {
            false
        }
    }

    fun togglePhoto(
        item: PhotoListItem.PhotoItem?,
        parent: PhotoListItem.DateItem?,
        photoType: PhotoType,
    ): Boolean {
        // Selecting is refused (returns false) at the limit or for a low-res photo. Otherwise it
        // returns true even if the repository did not select the photo.
        if (!item!!.isSelected) {
            if (isLimitReached.value == true) {
                return false
            }

            if (item.isLowResImage) {
                return false
            }

            if (photoRepository.togglePhotos(parent!!.index, item.index, photoType)) {
                item.isSelected = true
            }

            return true
        }

        // The photo is marked deselected only when the repository confirms it. The method returns
        // true either way.
        if (photoRepository.isDateSelected(parent!!.index, item.index, photoType)) {
            item.isSelected = false
            return true
        }

        return true
    }

    fun toggleDateItem(
        item: PhotoListItem.DateItem,
        photoType: PhotoType,
    ): Boolean {
        val dateSelected = photoRepository.isSectionSelected(item.index, photoType)
        // Brings isEnabled back in line with the repository and reports whether it changed. For
        // example, a selected section with isEnabled true becomes false and returns true.
        if (dateSelected == item.isEnabled) {
            item.isEnabled = !dateSelected
            return true
        }
        return false
    }
}
