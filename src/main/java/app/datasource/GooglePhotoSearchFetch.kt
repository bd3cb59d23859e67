/*
 * Runs one Google Photos media search: the access token is sent as a Bearer value, together with
 * the request and AppSession.token.
 */
package app.datasource

import com.tormevan.instabook.model.google.PhotoSearchRequest
import app.network2.searchMediaItems
import app.session.AppSession

suspend fun GooglePhotoSearchFetch(repository: GooglePhotosDataSource, accessToken: String?, request: PhotoSearchRequest) =
    repository.api.searchMediaItems(
        "Bearer $accessToken",
        request,
        AppSession.token,
    )
