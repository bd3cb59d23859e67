package app.data.repo

import android.content.Context
import android.util.Log
import app.cart.CartDao
import app.cart.CartDao2
import app.network.ApiService
import app.prefs.PrefsStore
import app.session.AppSession
import com.google.gson.Gson
import com.tormevan.instabook.model.AppContent
import com.tormevan.instabook.model.LanguageItem
import com.tormevan.instabook.model.User
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStreamReader
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.NetworkUtil

/**
 * Repository that manages the application data.
 *
 * Usage Example:
 * repo.loadAppData()
 *
 * @property context Application context
 * @property api Retrofit API service
 * @property gson JSON parser
 * @property storage Local preference store
 */
 class AppRepo(
    @JvmField internal val context: Context,
    private val api: ApiService,
    @JvmField internal val gson: Gson,
    private val productImageDao: CartDao2,
    private val cartDao: CartDao,
    val storage: PrefsStore
) {

    /**
     * Checks if user data was previously saved locally.
     *
     * @return True if user found locally, False otherwise
     */
    fun hasStoredUser(): Boolean {
        // A missing key returns false without touching AppSession.user; otherwise the stored user
        // becomes the session user as a side effect.
        val userJson = storage.getString("pref_user_key", null) ?: return false
        AppSession.user = gson.fromJson(userJson, User::class.java)
        return true
    }

    /**
     * Loads the APP data from the `server` -> `local cache` -> `fail`.
     *
     * Usage Example:
     * repo.loadAppData()
     *
     * @param fcmToken FCM Token to send (optional)
     */
    suspend fun loadAppData(fcmToken: String? = null) {
        // The endpoint path must be fetched first because the config request needs it; a null path
        // fails the config call below with a NullPointerException.
        val path = NetworkUtil.makeApiCall {
            api.getEndPoint(AppSession.appVersion, "Android")
        }
        Log.d("ConfigPath", "$path")

        AppSession.config = NetworkUtil
            .makeApiCall { api.getConfig(path!!, "Android") }!!
            .also { it.parseUpdateTimes() }

        // A failed credentials call is tolerated; the four session fields then keep whatever
        // values they already had.
        NetworkUtil.makeApiCall {
            api.getAwsCredentials(AppSession.config!!.service.getAWSSecretKey)
        }?.let {
            AppSession.awsSecretKey = it.secretKey
            AppSession.awsAccessKey = it.accessKeyID
            AppSession.awsBucket = it.bucketName
            AppSession.awsRegion = it.regionName
        }

        // Needs AppSession.config set above, since the cache decision compares against its content
        // times.
        checkForCachedAppContent()

        if (fcmToken != null) sendFcmToken(fcmToken)
    }

    /**
     * Checks if app content was loaded previously.
     * app_contents.txt
     *
     * Usage Example:
     * repo.checkForCachedAppContent()
     */
    private suspend fun checkForCachedAppContent() {
        val cachedOn = Date(storage.getLong("pref_content_updated_time"))
        val newContentAvailableOn = Date(AppSession.config?.contentUpdatedTime ?: 0)

        // Only newer content refetches, e.g. cached at 1000 and available at 1000 uses the cache; a
        // null config gives 0, so the cache is used whenever a positive time was stored.
        if (newContentAvailableOn > cachedOn) {
            fetchAppContent()
        } else {
            try {
                AppSession.appContent = readAppContent()
            } catch (e: Exception) {
                fetchAppContent()
            }
        }
    }

    /**
     * Fetches the app content from the APIs.
     *
     * Usage Example:
     * repo.fetchAppContent()
     */
    private suspend fun fetchAppContent() {
        // A null response throws, so the timestamp is not written and the next load tries the
        // server again.
        AppSession.appContent = NetworkUtil.makeApiCall {
            api.getAppContent(AppSession.config?.service?.getLanguageContent)
        } ?: throw Exception(LanguageItem.defaultError().localizedText)

        // A write failure throws out of here, so the timestamp is only saved after the file is
        // written.
        val ok = withContext(Dispatchers.IO) {
            context.openFileOutput("app_contents.txt", Context.MODE_PRIVATE)
                .use { it.write(gson.toJson(AppSession.appContent).toByteArray()) }
            true
        }

        if (ok) {
            storage.putLong(
                "pref_content_updated_time", AppSession.config?.contentUpdatedTime ?: 0
            )
        }
    }

    /**
     * Loads app content from the local cache.
     *
     * Usage Example:
     * repo.loadLocalAppContent()
     */
    suspend fun loadLocalAppContent() {
        try {
            AppSession.appContent = readAppContent()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the app content from the local cached file.
     *
     * @throws FileNotFoundException if cached file `app_contents.txt` isn't available.
     * @return App content [AppContent]
     */
    private suspend fun readAppContent(): AppContent {
        val string = withContext(Dispatchers.IO) {
            val file = File(context.filesDir, "app_contents.txt")
            // Thrown explicitly so callers can catch a missing cache and fall back to fetching.
            if (!file.exists()) throw FileNotFoundException()
            BufferedReader(InputStreamReader(FileInputStream(file), Charsets.UTF_8))
                .use { it.readText() }
        }
        return gson.fromJson(string, AppContent::class.java)
    }

    /**
     * Loads Google client Secret and API Key from the APIs.
     *
     * Usage Example:
     * repo.fetchGoogleSecretKey()
     */
    suspend fun fetchGoogleSecretKey() {
        // loadAppData either sets config or throws, so the !! below only fails if config is
        // cleared meanwhile.
        if (AppSession.config == null) loadAppData()

        val credential = NetworkUtil.makeApiCall {
            api.getGoogleCredentials(AppSession.config!!.service.googleWebCredentials)
        }
        // A failed call sets both fields to null.
        AppSession.email = credential?.clientSecret
        AppSession.token = credential?.apiKey
    }


    /**
     * Loads Instagram credentials from the APIs.
     *
     * Usage Example:
     * repo.fetchInstaSecretKey()
     */
    suspend fun fetchInstaSecretKey() {
        if (AppSession.config == null) loadAppData()
        val credentials = NetworkUtil.makeApiCall {

            api.getInstagramCredentials(
                AppSession.config!!.service.getInstagramSecretKey, AppSession.appVersion
            )
        }
        AppSession.countryCode = credentials?.secretKey
        AppSession.referrer = credentials?.redirectUri
    }

    /**
     * Log out and clear local data.
     *
     * Usage Example:
     * repo.signOut()
     */
    suspend fun signOut() {
        // Outside the try, so a failure to load config reaches the caller.
        if (AppSession.config == null) loadAppData()
        try {
            val result = NetworkUtil.makeApiCall {
                api.logout(
                    AppSession.config!!.service.signOut, "Bearer ${AppSession.user?.authToken}"
                )
            } ?: throw Exception(LanguageItem.defaultError().localizedText)
            Log.d("RESULT", result)
            // Local data and the session user are cleared only after the server logout returned a
            // result.
            productImageDao.insertCartProductImage()
            cartDao.insertCartItems()
            AppSession.user = null

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    /**
     *
     * Sends FCM token to server.
     *
     * @param fcmToken FCM to send.
     */
    suspend fun sendFcmToken(fcmToken: String) {
        // The result is ignored; a failed registration is not reported. With no user, id 0 is
        // sent.
        NetworkUtil.makeApiCall {
            api.registerDevice(
                AppSession.config!!.service.registerDevice,
                fcmToken,
                AppSession.user?.userID ?: 0,
                AppSession.language ?: "en",
                AppSession.getDeviceId(),
                AppSession.appVersion,
                "Android"
            )
        }
    }

}
