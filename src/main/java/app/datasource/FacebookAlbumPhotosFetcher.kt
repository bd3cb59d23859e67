/*
 * Loads an album's photos from the Facebook Graph API one page at a time, synchronously, and emits
 * the cumulative date-grouped list after each page. The pending request lives in LibraryJsonStore,
 * so the page position and the gathered photos persist between calls. A null request starts over,
 * and a stored one continues from that page.
 */
package app.datasource

import android.net.Uri
import android.os.Bundle
import app.crash.CrashReporter
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.tormevan.instabook.model.DateInfo
import com.tormevan.instabook.model.Photo
import com.tormevan.instabook.model.PhotoType
import com.tormevan.instabook.model.facebook.FacebookPhoto
import kotlinx.coroutines.flow.FlowCollector

class FacebookAlbumPhotosFetcher(
    private val dataSource: LibraryJsonStore,
    private val albumId: String,
) {
    suspend operator fun invoke(scope: FlowCollector<List<DateInfo>>) {
        do {
            var request = dataSource.request
            // Only a fresh start clears photos. If an earlier run threw partway, the stored
            // request is retried and the earlier pages stay.
            if (request == null) {
                dataSource.photos.clear()
                request = GraphRequest(
                    AccessToken.getCurrentAccessToken(),
                    "/${albumId}/photos",
                    Bundle().apply {
                        // U asks Graph for created_time as a Unix timestamp, and limit caps a page
                        // at 75 photos.
                        putString("date_format", "U")
                        putString("fields", "id,created_time,images")
                        putString("limit", "75")
                    },
                    HttpMethod.GET
                )
                dataSource.request = request
            }
            val graphResponse: GraphResponse? = request.executeAndWait()
            val error = graphResponse?.error
            if (error != null) {
                // A 401 is logged and rethrown as "unauthorized". Other errors are rethrown, as their
                // underlying cause when they carry one.
                if (error.errorCode == 401) {
                    error.exception?.cause?.let {
                        CrashReporter.getInstance().log(it)
                    }
                    throw Exception("unauthorized")
                } else {
                    throw error.exception?.cause ?: error.exception ?: Exception(error.errorMessage)
                }
            }
            val data = graphResponse?.jsonObject?.get(
                "data"
            )
            // FacebookPhotoListType supplies the full generic type, so Gson builds FacebookPhoto
            // elements rather than plain maps.
            val photos = dataSource.gson.fromJson<ArrayList<FacebookPhoto>>(
                data.toString(),
                FacebookPhotoListType().type
            ).map {
                Photo(
                    it.id,
                    Uri.parse(it.thumbnailUrl),
                    it.createdTime,
                    PhotoType.FACEBOOK,
                    it.firstImageWidth,
                    it.firstImageUrl
                )
            }
            addPhotosByDate(photos, dataSource.photos)
            scope.emit(dataSource.photos)
            // A null next-page request ends the loop and leaves the store ready for a fresh start.
            dataSource.request = graphResponse?.getRequestForPagedResults(GraphResponse.PagingDirection.NEXT)
        } while (dataSource.request != null)
    }
}
