/*
 * Captures the generic ArrayList<FacebookPhoto> type for Gson, which erasure would otherwise lose.
 */
package app.datasource

import com.google.gson.reflect.TypeToken
import com.tormevan.instabook.model.facebook.FacebookPhoto

class FacebookPhotoListType : TypeToken<ArrayList<FacebookPhoto>>()
