/*
 * Pages through the current Facebook user's albums with the Graph API and emits each page as a
 * list of Album. The pending GraphRequest lives in state.primary. The loop builds the first
 * request only when none is stored, runs it with executeAndWait, and maps the response's "data"
 * array through Gson. It then stores the next-page request in its place, and a null next request
 * ends the loop. Graph errors stop the flow by throwing.
 */
package app.datasource

import android.net.Uri
import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.tormevan.instabook.model.Album
import com.tormevan.instabook.model.PhotoType
import com.tormevan.instabook.model.facebook.FacebookAlbumDetail
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FacebookAlbumsFetch(
    state: LibraryJsonStore,
    collector: FlowCollector<List<Album>>,
) {
    while (true) {

        // A request left in state by an earlier run is resumed instead of starting again from the
        // first page.
        if (state.primary == null) {
            val fields = Bundle()
            fields.putString("fields", "name,count,cover_photo{images}")
            state.primary = GraphRequest(
                AccessToken.getCurrentAccessToken(), "/${AccessToken.getCurrentAccessToken()?.userId}/albums",
                fields, HttpMethod.GET,
            )
        }

        val response = state.primary?.executeAndWait()

        val error = response?.error

        // A 401 is raised as "unauthorized" after its cause, if any, is passed to Crashlytics.
        if (error != null && error.requestStatusCode == 401) {
            error.exception?.cause?.let { FirebaseCrashlytics.getInstance().recordException(it) }
            throw Exception("unauthorized")
        }
        // Other Graph errors are rethrown, as their underlying cause when they carry one
        if (error != null) throw error.exception?.cause ?: error.exception ?: Exception(error.errorMessage)

        val body = response?.jsonObject

        val json = body?.get("data")
        // FacebookAlbumListType supplies the generic list type, because a plain class literal
        // would lose the element type.
        val facebookAlbums =
            state.gson.fromJson<ArrayList<FacebookAlbumDetail>>(json.toString(), FacebookAlbumListType().type)

        val items = facebookAlbums.map {
            Album(
                it.id ?: "",
                it.name ?: "",
                it.count ?: 0,
                Uri.parse(it.coverPhoto?.thumbnailUrl ?: ""),
                PhotoType.FACEBOOK,
            )
        }

        // Albums with a count of 0, including those whose count was missing, are dropped; a page
        // with only empty albums still emits an empty list.
        collector.emit(items.filter { it.count > 0 })
        // The next page's request replaces the one just run, so the state always holds the request
        // to run next.
        state.primary = response?.getRequestForPagedResults(GraphResponse.PagingDirection.NEXT)
        if (state.primary == null) break
    }
}
