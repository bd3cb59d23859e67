/*
 * Lists albums, fetches photos and tracks selection across the device gallery, Facebook, Google
 * Photos, Instagram and Dropbox. Most fetch methods wrap a source-specific fetcher in a cold flow,
 * and several reset that source's cached items when its paging state is at the start. The
 * selection methods index into those same cached lists by section and item, so the matching fetch
 * must have filled them first. Selected photos live in one list, and every add or remove copies
 * its size into LiveData. selectPhoto gives a photo a local file, taken from the cache or
 * downloaded.
 */
package app.datasource

import android.content.ContentUris
import android.graphics.BitmapFactory
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import com.dropbox.core.DbxRequestConfig
import com.dropbox.core.v2.DbxClientV2
import com.dropbox.core.v2.files.ThumbnailFormat
import com.dropbox.core.v2.files.ThumbnailSize
import com.tormevan.instabook.model.Album
import com.tormevan.instabook.model.DateInfo
import com.tormevan.instabook.model.LanguageItem
import com.tormevan.instabook.model.Photo
import com.tormevan.instabook.model.PhotoType
import com.tormevan.instabook.model.google.PhotoSearchRequest
import app.datasource.ContextDataSource
import gallery.AlbumRepository
import gallery.PhotoDataSource
import gallery.PhotoSelection
import app.datasource.dropboxClient
import java.io.BufferedInputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PhotoRepository(
    val galleryDataSource: MediaQuery,
    val googleDataSource: GooglePhotosDataSource,
    val facebookDataSource: LibraryJsonStore,
    val instagramDataSource: InstagramTokenManager,
    val dropboxDataSource: ImageLibraryState,
    val imageDownloadHelper: ContextDataSource,
) : AlbumRepository, PhotoDataSource, PhotoSelection {

    /**
     * One list holds photos from all sources; contains and remove rely on Photo equality.
     */
    private val selectedPhotos: ArrayList<Photo> = arrayListOf()
    /**
     * Mirrors selectedPhotos.size and is set with setValue, so updates must happen on the main
     * thread.
     */
    private val selectedCount = MutableLiveData(0)

    override fun getSelectionState(): MutableLiveData<Int> {
        return selectedCount
    }

    /**
     * Groups every external image row by bucket ID into one Album per bucket and counts its rows;
     * a bucket with three rows ends with count 3.
     */
    override fun getSelectionList(): ArrayList<Album> {
        val columns = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_TAKEN
        )
        val albums = ArrayList<Album>()
        val allIds = ArrayList<String>()
        // Passes no selection or sort order, so rows arrive in the provider's default order.
        val cursor = galleryDataSource.resolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            columns,
            null,
            null,
            null
        )
        cursor?.use {
            val idColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
            val dateColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN)
            val originalIdColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val nameColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            //use a photo newer than the previously read row as the folder thumbnail
            var latest = 0L
            while (cursor.moveToNext()) {
                // Rows without a bucket ID are skipped and not counted.
                val id = cursor.getString(idColumnIndex) ?: continue
                val originalId = cursor.getLong(originalIdColumnIndex)
                val name = cursor.getString(nameColumnIndex) ?: ""
                val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, originalId)
                val date = cursor.getLong(dateColumnIndex)
                // The first row of a bucket creates its album and supplies its first thumbnail
                // URI; later rows are matched through linear scans of allIds and albums.
                if (!allIds.contains(id)) {
                    val album = Album(id, name, 1, uri, PhotoType.DEVICE)
                    albums.add(album)
                    allIds.add(id)
                }
                else {
                    albums.find { it.id == id }?.let {
                        it.count = it.count + 1
                        if (date > latest) it.thumbnailUri = uri

                    }
                }
                latest = date
            }
        }
        return albums
    }

    /**
     * Performs blocking disk and network I/O, so it must not run on the main thread.
     */
    override fun selectPhoto(photo: Photo) {
        var savedFile: File? = null

        val folder = File(imageDownloadHelper.context.getExternalFilesDir(null), "cache")

        if (folder.exists()) {
            // The cache name joins the type value and the id, so a photo with id 42 looks for
            // <typeValue>_42.jpg.
            val cacheFile = File(folder, "${photo.type.value}_${photo.id}.jpg")
            if (cacheFile.exists()) {
                savedFile = cacheFile
            }
        }

        // A cached file skips any download, and its contents are not checked.
        savedFile?.let {
            photo.filePath = it.absolutePath
            return
        }

        if (photo.type == PhotoType.DROPBOX) {
            // The Dropbox branch needs the shared dropboxClient, which getAlbums creates; without
            // it, a localized error is thrown.
            val client = dropboxClient ?: throw Exception(LanguageItem.getSomethingWentWrong().localizedText)
            // Requests a 2048x1536 JPEG thumbnail of the Dropbox path instead of the full file.
            val downloader = client.files().getThumbnailBuilder(photo.photoUri.path)
                .withFormat(ThumbnailFormat.JPEG)
                .withSize(ThumbnailSize.W2048H1536)
                .start()
            val bitmap = BitmapFactory.decodeStream(downloader.inputStream)
            val internalFile = imageDownloadHelper.saveBitmap(bitmap, photo)
            photo.filePath = internalFile.absolutePath
        }
        else {
            // Every other source downloads originalPhotoUrl; any status other than 200 throws the
            // localized error, and finally closes the connection in both cases.
            val connection = URL(photo.originalPhotoUrl).openConnection() as HttpURLConnection
            try {
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    val inStream = BufferedInputStream(connection.inputStream, 8192)
                    val bitmap = BitmapFactory.decodeStream(inStream)
                    val internalFile = imageDownloadHelper.saveBitmap(bitmap, photo)
                    photo.filePath = internalFile.absolutePath
                }
                else {
                    throw Exception(LanguageItem.getSomethingWentWrong().localizedText)
                }
            } finally {
                connection.disconnect()
            }
        }
    }

    /**
     * Only GOOGLE goes to Google Photos; every other type, DEVICE included, is served by the
     * Instagram fetcher.
     */
    override fun getDateInfos(type: PhotoType): Flow<List<DateInfo>> {
        return when (type) {
            PhotoType.GOOGLE -> {
                val request = PhotoSearchRequest(0)
                // Clearing happens when this method is called, not when the flow is collected;
                // pages gathered mid-paging survive because of the null check.
                if (googleDataSource.cursor == null) {
                    googleDataSource.items.clear()
                }
                flow {
                    GooglePhotosFetch(googleDataSource, request, this)
                }.flowOn(Dispatchers.IO)
            }
            else -> {
                // Instagram photos are dropped only while the manager has no access token.
                if (instagramDataSource.accessToken == null) {
                    instagramDataSource.photos.clear()
                }
                flow {
                    instagramDataSource.fetchPhotos(this)
                }.flowOn(Dispatchers.IO)
            }
        }
    }

    /**
     * Builds and caches the shared Dropbox client from the stored token on first use, before any
     * collection; the token passed in may be null if none was stored.
     */
    override fun getAlbums(): Flow<List<Album>> {
        var client = dropboxClient
        if (client == null) {
            val token = dropboxDataSource.storage.getString("pref_dropbox_access_token", null)
            val config = DbxRequestConfig(dropboxDataSource.context.packageName)
            client = DbxClientV2(config, token, dropboxHost())
            dropboxClient = client
        }
        return flow {
            DropboxAlbumsFetcher(dropboxDataSource, client).invoke(this)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Facebook album covers are fetched by FacebookAlbumsFetch on the IO dispatcher.
     */
    override fun getAlbumCovers(): Flow<List<Album>> {
        return flow {
            FacebookAlbumsFetch(facebookDataSource, this)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * A null or other type falls through to the device gallery branch, and a null id becomes an
     * empty string for each fetcher.
     */
    override fun getPhotosForDate(type: PhotoType?, id: String?): Flow<List<DateInfo>> {
        return when (type) {
            PhotoType.FACEBOOK -> {
                flow {
                    FacebookAlbumPhotosFetcher(facebookDataSource, id.orEmpty()).invoke(this)
                }.flowOn(Dispatchers.IO)
            }
            PhotoType.DROPBOX -> {
                // Dropbox items are cleared on every call, and this flow has no flowOn, so it runs
                // in the collector's context.
                dropboxDataSource.items.clear()
                flow {DropboxPhotosFetcher(dropboxDataSource, id.orEmpty()).invoke(this)}
            }
            else -> {
                val columns = arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATE_TAKEN,
                    MediaStore.Images.Media.WIDTH,
                )
                val extVolumeUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                // Gallery items are kept while counter is nonzero, so a new call only resets them
                // when paging starts over.
                if (galleryDataSource.counter == 0) {
                    galleryDataSource.items.clear()
                }
                // The gallery query runs on Dispatchers.Default, not IO.
                flow {
                    GalleryAlbumPhotosFetch(id.orEmpty(), galleryDataSource, extVolumeUri, columns)
                }.flowOn(Dispatchers.Default)
            }
        }
    }

    /**
     * Returns the backing list itself, so callers that change it directly bypass selectedCount.
     */
    override fun getSelectedPhotos(): ArrayList<Photo> {
        return selectedPhotos
    }

    /**
     * True when every photo of the section is selected; an empty section gives true because
     * containsAll of an empty list is true. An out-of-range index throws.
     */
    override fun isSectionSelected(sectionIndex: Int, type: PhotoType): Boolean {
        val photos = when (type) {
            PhotoType.DEVICE -> galleryDataSource.items[sectionIndex].photos
            PhotoType.FACEBOOK -> facebookDataSource.items[sectionIndex].photos
            PhotoType.GOOGLE -> googleDataSource.items[sectionIndex].photos
            PhotoType.INSTAGRAM -> instagramDataSource.photos[sectionIndex].photos
            PhotoType.DROPBOX -> dropboxDataSource.items[sectionIndex].photos
        }
        return selectedPhotos.containsAll(photos)
    }

    override fun isPhotoSelected(photo: Photo): Boolean {
        return selectedPhotos.contains(photo)
    }

    /**
     * Deselects: it removes the indexed photo when selected and returns true, or returns false and
     * changes nothing.
     */
    override fun isDateSelected(sectionIndex: Int, itemIndex: Int, type: PhotoType): Boolean {
        val photo = when (type) {
            PhotoType.DEVICE -> galleryDataSource.items[sectionIndex].photos[itemIndex]
            PhotoType.FACEBOOK -> facebookDataSource.items[sectionIndex].photos[itemIndex]
            PhotoType.GOOGLE -> googleDataSource.items[sectionIndex].photos[itemIndex]
            PhotoType.INSTAGRAM -> instagramDataSource.photos[sectionIndex].photos[itemIndex]
            PhotoType.DROPBOX -> dropboxDataSource.items[sectionIndex].photos[itemIndex]
        }
        if (selectedPhotos.contains(photo)) {
            selectedPhotos.remove(photo)
            selectedCount.value = selectedPhotos.size
            return true
        }
        else {
            return false
        }
    }

    /**
     * Only adds: when the photo is already selected it returns false and leaves the selection as
     * it was, and removal goes through isDateSelected.
     */
    override fun togglePhotos(sectionIndex: Int, itemIndex: Int, type: PhotoType): Boolean {
        val photo = when (type) {
            PhotoType.DEVICE -> galleryDataSource.items[sectionIndex].photos[itemIndex]
            PhotoType.FACEBOOK -> facebookDataSource.items[sectionIndex].photos[itemIndex]
            PhotoType.GOOGLE -> googleDataSource.items[sectionIndex].photos[itemIndex]
            PhotoType.INSTAGRAM -> instagramDataSource.photos[sectionIndex].photos[itemIndex]
            PhotoType.DROPBOX -> dropboxDataSource.items[sectionIndex].photos[itemIndex]
        }
        if (!selectedPhotos.contains(photo)) {
            selectedPhotos.add(photo)
            selectedCount.value = selectedPhotos.size
            return true
        }
        else {
            return false
        }
    }
}
