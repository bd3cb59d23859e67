/*
 * Walks the Dropbox folder tree from a root entry, pass by pass over a growing folder list, and
 * turns each folder that holds image files into an album. Each folder is listed page by page.
 * Subfolders are queued for the next pass, and files are kept only if their extension maps to an
 * image MIME type. Image lists are cached in ImageLibraryState.itemMap under the folder id, where
 * DropboxPhotosFetcher reads them.
 */
package app.datasource

import android.net.Uri
import android.webkit.MimeTypeMap
import app.crash.CrashReporter
import com.dropbox.core.DbxException
import com.dropbox.core.InvalidAccessTokenException
import com.dropbox.core.v2.DbxClientV2
import com.dropbox.core.v2.files.FileMetadata
import com.dropbox.core.v2.files.FolderMetadata
import com.tormevan.instabook.model.Album
import com.tormevan.instabook.model.PhotoType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class DropboxAlbumsFetcher(
    private val dataSource: ImageLibraryState,
    private val client: DbxClientV2,
) {
    suspend operator fun invoke(scope: FlowCollector<List<Album>>) {
        val dbxEntries: MutableList<FolderMetadata> = ArrayList<FolderMetadata>()
        // The root has id root and no lower-case path, so listFolder below receives the fallback
        // path for it.
        dbxEntries.add(
            FolderMetadata("", "root", null, null, null, null, null, null)
        )
        val processedIds = HashSet<String>()
        // folders added through the iterator are only reached by the next pass
        while (dbxEntries.size != processedIds.size) {
            val iter = dbxEntries.listIterator()
            while (iter.hasNext()) {
                val entry = iter.next()
                // Folders already in itemMap are not listed again. processedIds makes later passes
                // skip folders met in an earlier pass; the walk ends once every folder is met.
                if (!processedIds.add(entry.id) || dataSource.itemMap.keys.contains(entry.id)) {
                    // A skipped folder emits no album, and its subfolders are not found through
                    // it. Folders without images never enter itemMap, so a later invoke lists them
                    // again.
                    continue
                }
                val imgs = mutableListOf<FileMetadata>()
                try {
                    var result = client.files().listFolder(entry.pathLower ?: "")
                    while (true) {
                        for (metadata in result.entries) {
                            // ListIterator.add inserts before the cursor, so the rest of this pass
                            // is unaffected. contains compares whole metadata objects by equality.
                            when (metadata) {
                                is FolderMetadata -> if (!dbxEntries.contains(metadata)) {
                                    //this is a folder
                                    iter.add(metadata)
                                }

                                is FileMetadata -> imgs.add(metadata)
                            }
                        }
                        if (!result.hasMore) {
                            break
                        }

                        result = client.files().listFolderContinue(result.cursor)
                    }
                } catch (e: DbxException) {
                    // An invalid token reaches the caller only as a plain Exception with the
                    // message unauthorized, after it is logged.
                    if (e is InvalidAccessTokenException) {
                        CrashReporter.getInstance().log(e)
                        throw Exception("unauthorized")
                    } else {
                        throw e
                    }
                }
                val imgEntities = mutableListOf<FileMetadata>()
                imgs.forEach {
                    val map = MimeTypeMap.getSingleton()
                    // The extension is the text after the last dot. photo.jpeg gives jpeg, which
                    // maps to image/jpeg and is kept, while notes.txt gives text/plain and is
                    // dropped. With no dot, lastIndexOf gives -1, so the whole name is looked up.
                    val ext = it.name.substring(it.name.lastIndexOf(".") + 1)
                    val type = map.getMimeTypeFromExtension(ext)
                    if (type?.startsWith("image/") == true) {
                        imgEntities.add(it)
                    }
                }
                if (imgEntities.isNotEmpty()) {
                    dataSource.itemMap[entry.id] = imgEntities
                    val uri = Uri.Builder()
                        .scheme("dropbox")
                        .authority("dropbox")
                        .path(imgEntities[0].pathLower).build()
                    // Each emission holds one album, not the running total, so collectors must
                    // gather them.
                    scope.emit(
                        listOf(
                            Album(
                                entry.id,
                                entry.name,
                                imgEntities.size,
                                uri,
                                PhotoType.DROPBOX,
                            )
                        )
                    )
                }
            }
        }
    }
}
