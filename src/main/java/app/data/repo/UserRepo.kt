/*
 * Signs users in or up against the backend by password, registration details or a Facebook profile
 * fetched through the Graph API, and keeps the user that comes back. Each flow reads its endpoint
 * from AppSession.config, which must be set first or the `!!` throws. It runs the call through
 * NetworkUtil.makeApiCall, casts the result to User and passes it to saveUser. changePassword
 * sends the auth token of the user that saveUser placed in AppSession.
 */
package app.data.repo

import android.os.Bundle
import app.datasource.LibraryJsonStore
import app.network.ApiService
import app.prefs.PrefsStore
import app.session.AppSession
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.google.gson.Gson
import com.tormevan.instabook.model.LanguageItem
import com.tormevan.instabook.model.User
import com.tormevan.instabook.model.request.SignUpRequest
import com.tormevan.instabook.model.request.SocialMediaSignInRequest
import network.NetworkUtil

class UserRepo(
    val api: ApiService,
    val gson: Gson,
    val storage: PrefsStore,
    val facebookDataSource: LibraryJsonStore
) {
    suspend fun signIn(userName: String, password: String) {
        val user = NetworkUtil.makeApiCall {
            api.login(
                AppSession.config!!.service.signIn,
                userName,
                password,
                "Android",
                AppSession.getDeviceId()
            )
        } as User?

        saveUser(user)
    }

    /**
     * A null user becomes an exception carrying the current localized text, so every flow shares
     * one failure path. AppSession.user and the JSON under "pref_user_key" change only for a
     * non-null user.
     */
    fun saveUser(user: User?) {
        if (user == null)
            throw Exception(LanguageItem.current().localizedText)
        AppSession.user = user
        storage.putString("pref_user_key", gson.toJson(user))
    }

    suspend fun faceBookSignIn() {
        // Fetch the signed-in Facebook profile through the Graph API
        val parameters = Bundle()
        // The picture field asks for a 500 by 500 image, and these fields become the
        // SocialMediaSignInRequest built below.
        parameters.putString(
            "fields",
            "id, name, first_name, last_name, email,picture.width(500).height(500)"
        )

        val request = GraphRequest(
            AccessToken.getCurrentAccessToken(),
            "/me",
            parameters,
            HttpMethod.GET
        )

        // A missing JSON body from the Graph call aborts with "unauthorized" before any backend
        // request is made.
        val obj = request.executeAndWait().jsonObject ?: throw Exception("unauthorized")
        val instabookRequest = SocialMediaSignInRequest(obj)

        val user = NetworkUtil.makeApiCall {
            api.socialSignIn(
                AppSession.config!!.service.socialMediaSignIn,
                instabookRequest
            )
        } as User?
        saveUser(user)
    }

    /**
     * Registered users are marked with socialMediaType 1 before saving, and signUpWithAddress does
     * the same. The sign-in flows keep whatever value the server returned.
     */
    suspend fun signUp(email: String, password: String, phone: String, name: String) {
        val user = NetworkUtil.makeApiCall {
            api.register(
                AppSession.config!!.service.signUp,
                email,
                password,
                phone,
                name,
                "Android"
            )
        } as User?

        user?.socialMediaType = 1
        saveUser(user)
    }

    suspend fun signUpWithAddress(request: SignUpRequest) {
        val user = NetworkUtil.makeApiCall {
            api.signUp(
                AppSession.config!!.service.signUpWithAddress,
                request
            )
        } as User?
        user?.socialMediaType = 1
        saveUser(user)
    }

    suspend fun socialMediaSignIn(instabookRequest: SocialMediaSignInRequest) {
        val user = NetworkUtil.makeApiCall {
            api.socialSignIn(
                AppSession.config!!.service.socialMediaSignIn,
                instabookRequest
            )
        } as User?

        saveUser(user)
    }

    suspend fun changePassword(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    ): String {
        val response = NetworkUtil.makeApiCall {
            api.changePassword(
                AppSession.config!!.service.changePassword,
                "Bearer ${AppSession.user?.authToken}",
                currentPassword,
                newPassword,
                confirmPassword
            )
        }
        // A null result throws with the localized text. A non-null result that is not a String
        // fails the cast with ClassCastException.
        return response as String? ?: throw Exception(LanguageItem.current().localizedText)
    }
}
