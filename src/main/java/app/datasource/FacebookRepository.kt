package app.datasource

import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The signed-in Facebook user's profile, read through the Graph API with the current access
 * token.
 */
class FacebookRepository(private val gson: Gson) {

    /**
     * URL of the user's 500 x 500 profile picture, or null without a token, on a Graph error or
     * when the profile has no picture.
     */
    suspend fun getProfilePictureUrl(): String? = withContext(Dispatchers.IO) {
        val token = AccessToken.getCurrentAccessToken() ?: return@withContext null
        val parameters = Bundle().apply { putString("fields", "picture.width(500).height(500)") }
        val response = GraphRequest(token, "/me", parameters, HttpMethod.GET).executeAndWait()
        if (response.error != null) return@withContext null
        val json = response.jsonObject ?: return@withContext null
        val profile = gson.fromJson(json.toString(), JsonObject::class.java)
        val data = profile.getAsJsonObject("picture")?.getAsJsonObject("data")
        data?.get("url")?.takeUnless { it.isJsonNull }?.asString
    }
}
