/*
 * Pages through the user's Instagram media, keeps only IMAGE items, turns them into Photo objects
 * and merges them into the receiver's photos with addPhotosByDate, emitting that whole collection
 * after each page. A stored token is refreshed if expired; otherwise a new one is fetched, and the
 * function returns if none comes. The callFn lambda picks each request: the next-page link held in
 * the receiver's accessToken first, then queued carousel children by index, else the first user
 * media page.
 */
package app.datasource

import android.net.Uri
import com.tormevan.instabook.model.DateInfo
import com.tormevan.instabook.model.Photo
import com.tormevan.instabook.model.PhotoType
import com.tormevan.instabook.model.instagram.InstagramMedia
import com.tormevan.instabook.model.instagram.InstagramMediaResponse
import kotlinx.coroutines.flow.FlowCollector
import network.NetworkUtil
import app.util.addAllInto

suspend fun InstagramTokenManager.fetchPhotos(flowCollector: FlowCollector<List<DateInfo>>) {
    val instagramImagesList: ArrayList<InstagramMedia> = ArrayList()
    var instagramToken: String? = storage.getString("pref_insta_access_token", null);
    if(instagramToken != null) {
        // keep the stored token when no refreshed one comes back
        refreshIfExpired()?.let { instagramToken = it }
    } else {
        // Without any token nothing is requested and nothing is emitted.
        instagramToken = fetchAccessToken() ?: return
    }

    //carousel albums only carry their own id at top level, so their children are fetched separately by id
    val childIdsList: ArrayList<String> = ArrayList()
    // Cursor into childIdsList, advanced only inside callFn, so each queued carousel is requested
    // once.
    var index: Int= 0
    val fields: String = "id,media_type,media_url,timestamp";
    val limit: Int = 75
    val callFn: suspend () -> retrofit2.Response<InstagramMediaResponse> = {
        if (accessToken != null) {
            instagramApi.getNextPage(accessToken!!)
        } else {
            if (childIdsList.isNotEmpty()) {
                val childToCall: String = childIdsList[index]
                index++
                instagramApi.getChildrenMedia(childToCall, instagramToken, fields, limit)
            } else {
                //called very first time
                instagramApi.getUserMedia(instagramToken, fields, limit)
            }
        }
    }

    // Example: the first page holds two carousels and has no next link, so index 0 < size 2 keeps
    // the loop going; two child calls move index to 2 and the loop stops unless a child page set a
    // next link.
    do {
        // Only this page's images are converted, while photos keeps the running total across
        // pages.
        instagramImagesList.clear()

        val instagramResponse = NetworkUtil.instance.makeApiCall(callFn)
        if (instagramResponse != null) {
            for (webContentItem in instagramResponse.data) {
                if (webContentItem.mediaType == "CAROUSEL_ALBUM") {
                    //add sub items ids separately
                    childIdsList.add(webContentItem.id)
                } else {
                    if (webContentItem.mediaType == "IMAGE") {
                        instagramImagesList.add(webContentItem)
                    }
                }
            }

            val list: ArrayList<Photo> = instagramImagesList.map {
                Photo(it.id, Uri.parse(it.mediaUrl), it.mediaDate, PhotoType.INSTAGRAM, 0, it.mediaUrl)
            } as ArrayList<Photo>

            addPhotosByDate(list, photos)

            flowCollector.emit(photos)

            accessToken = instagramResponse.paging?.next
        } else {
            // A failed call ends paging, but any queued carousel children are still requested.
            accessToken = null
        }
    } while (!(accessToken == null && index >= childIdsList.size))

}
