/*
 * Turns the Dropbox image list that DropboxAlbumsFetcher cached for one folder into Photo objects,
 * groups them by date into the shared items list and emits that list.
 */
package app.datasource

import android.net.Uri
import com.tormevan.instabook.model.DateInfo
import com.tormevan.instabook.model.Photo
import com.tormevan.instabook.model.PhotoType
import kotlinx.coroutines.flow.FlowCollector

class DropboxPhotosFetcher(
    private val dataSource: ImageLibraryState,
    private val folderId: String,
) {
    suspend operator fun invoke(scope: FlowCollector<List<DateInfo>>) {
        val items = dataSource.itemMap[folderId]
        if (!items.isNullOrEmpty()) {
            items.map {
                val uri = Uri.Builder()
                    .scheme("dropbox")
                    .authority("dropbox")
                    .path(it.pathLower).build()
                Photo(
                    it.id,
                    uri,
                    it.clientModified,
                    PhotoType.DROPBOX
                )
            }.also {
                addPhotosByDate(it, dataSource.items)
            }
            scope.emit(dataSource.items)
        } else {
            // A folder that was never scanned, or that has no cached images, yields an empty
            // emission rather than an error.
            scope.emit(emptyList())
        }
    }
}
