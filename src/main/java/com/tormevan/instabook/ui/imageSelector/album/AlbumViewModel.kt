package com.tormevan.instabook.ui.imageSelector.album

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datasource.dropboxClient
import app.prefs.PrefsStore
import com.tormevan.instabook.model.Album
import gallery.AlbumRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.toErrorMessage

/**
 * Albums of the album screens: the device's albums from MediaStore (AlbumFragment), the Dropbox
 * folders with pictures (DropboxAlbumFragment, with the stored Dropbox token) and the Facebook
 * albums (FBAlbumFragment).
 */
class AlbumViewModel(
    private val albumRepository: AlbumRepository,
    private val storage: PrefsStore,
) : ViewModel() {

    private val _albums = MutableLiveData<List<Album>>()
    val albums: LiveData<List<Album>>
        get() = _albums

    // Text shown instead of the albums when reading them failed; null while there is none.
    private val _message = MutableLiveData<String?>(null)
    val message: LiveData<String?>
        get() = _message

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    /**
     * Reads the device albums again, off the main thread. Needs the permission to read images.
     */
    fun refresh() {
        viewModelScope.launch {
            _isLoading.value = true
            _message.value = null
            try {
                @Suppress("UNCHECKED_CAST")
                val albums = withContext(Dispatchers.IO) { albumRepository.selectionList as List<Album> }
                _albums.value = albums
            } catch (e: Exception) {
                _message.value = e.toErrorMessage()
            } finally {
                _isLoading.value = false
            }
        }
    }

    fun hasAccessToken(): Boolean = storage.getString(DROPBOX_TOKEN_KEY, null) != null

    /**
     * Stores the Dropbox token; the client is built again from it on the next listing.
     */
    fun setAccessToken(accessToken: String) {
        storage.putString(DROPBOX_TOKEN_KEY, accessToken)
        dropboxClient = null
    }

    fun clearAccessToken() {
        storage.putString(DROPBOX_TOKEN_KEY, null)
        dropboxClient = null
    }

    /**
     * Dropbox folders holding pictures, one emission per folder found.
     */
    fun dropboxAlbums(): Flow<List<Album>> = albumRepository.albums

    /**
     * Facebook albums with photos, one emission per page.
     */
    fun albumsFlow(): Flow<List<Album>> = albumRepository.albumCovers

    companion object {
        private const val DROPBOX_TOKEN_KEY = "pref_dropbox_access_token"
    }
}
