/*
 * Pages through a Google Photos search and emits the date-grouped photo list built up in
 * repository.items after each page. The page token lives in repository.cursor. It is copied into
 * the request before each call and replaced by the response's next token, and a null token ends
 * the loop. The access token comes from storage, or from saveTokens when none is stored.
 */
package app.datasource

import android.net.Uri
import com.tormevan.instabook.model.DateInfo
import com.tormevan.instabook.model.Photo
import com.tormevan.instabook.model.PhotoType
import com.tormevan.instabook.model.google.PhotoSearchRequest
import kotlinx.coroutines.flow.FlowCollector
import network.NetworkUtil

internal suspend fun GooglePhotosFetch(
    repository: GooglePhotosDataSource,
    request: PhotoSearchRequest,
    collector: FlowCollector<List<DateInfo>>,
) {
    var accessToken = repository.storage.getString("pref_google_access_token", null) ?: repository.saveTokens()

    while (true) {
        request.pageToken = repository.cursor

        val response = try {
            NetworkUtil.instance.makeApiCall {
                GooglePhotoSearchFetch(repository, accessToken, request)
            }
        } catch (throwable: Exception) {
            // An expired token is refreshed once and the search retried
            if (throwable.message == "unauthorized") {
                accessToken = repository.refreshAccessToken()
                // A failure on this retry is not caught here and propagates to the caller.
                NetworkUtil.instance.makeApiCall {
                    GooglePhotoSearchFetch(repository, accessToken, request)
                }
            } else {
                throw throwable
            }
        }

        val photos = response?.mediaItems?.map {
            Photo(
                it.id,
                Uri.parse(it.thumbnailUrl),
                it.mediaMetadata.creationTime,
                PhotoType.GOOGLE,
                it.width,
                it.sizedUrl,
            )
        }

        // When mediaItems is absent, nothing is emitted, but the cursor still advances.
        if (photos != null) {
            addPhotosByDate(photos, repository.items)
            collector.emit(repository.items)
        }

        repository.cursor = response?.nextPageToken

        if (repository.cursor == null) break
    }
}
