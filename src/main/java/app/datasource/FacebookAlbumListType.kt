/*
 * Gives Gson the full generic list type, so that an album JSON array turns into typed
 * FacebookAlbumDetail entries.
 */
package app.datasource

import com.google.gson.reflect.TypeToken
import com.tormevan.instabook.model.facebook.FacebookAlbumDetail

class FacebookAlbumListType : TypeToken<ArrayList<FacebookAlbumDetail>>()
