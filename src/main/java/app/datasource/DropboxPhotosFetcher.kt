package app.datasource

import android.net.Uri
import com.tormevan.instabook.model.Photo
import com.tormevan.instabook.model.PhotoType
import kotlinx.coroutines.flow.FlowCollector

class DropboxPhotosFetcher(
    private val dataSource: ImageLibraryState,
    private val folderId: String,
) {
    suspend operator fun invoke(scope: FlowCollector<List<Photo>>) {
        // Reads entries stored by DropboxAlbumsFetcher. An unlisted folder emits an empty list.
        val items = dataSource.itemMap[folderId]
        if (!items.isNullOrEmpty()) {
            items.map {
                val uri = Uri.Builder()
                    .scheme("dropbox")
                    .authority("dropbox")
                    .path(it.pathLower).build()
                Photo(
                    id = it.id,
                    coverUri = uri,
                    lastModifiedTS = it.clientModified,
                    type = PhotoType.DROPBOX
                )
            }.also {
                // Appends rather than replaces, so the emitted list also holds photos added by
                // earlier calls.
                dataSource.items.addAll(it)
            }
            scope.emit(dataSource.items)
        } else {
            scope.emit(emptyList())
        }
    }
}
