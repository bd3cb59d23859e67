/*
 * Feeds NetworkUtil.makeApiCall ready-made Retrofit responses, with no network, and checks the
 * body it returns or the message of what it throws. Each test first makes sure a default
 * FirebaseApp exists, and failure and error then pair one response with the app's error text.
 */
package network

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response

/** How an API answer becomes the body or the error the screens show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkUtilTest {
    @Before
    fun startFirebase() {
        val context = RuntimeEnvironment.getApplication()
        // Initializing the default app a second time throws, so this runs only while the
        // application has none yet.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, FirebaseOptions.fromResource(context)!!)
        }
    }

    /**
     * Null when makeApiCall returns, otherwise the exception's message, so the assertions compare
     * only the error text.
     */
    private fun failure(response: Response<String>): String? = runBlocking {
        try {
            NetworkUtil.makeApiCall { response }
            null
        } catch (e: Exception) {
            e.message
        }
    }

    private fun error(code: Int, json: String): Response<String> =
        Response.error(code, json.toResponseBody("application/json".toMediaType()))

    @Test
    fun aSuccessfulAnswerGivesItsBody() {
        assertEquals("config", runBlocking { NetworkUtil.makeApiCall { Response.success("config") } })
    }

    @Test
    fun statusCodesMapToTheAppsErrors() {
        assertEquals("unauthorized", failure(error(401, "{}")))
        assertEquals("unauthorized", failure(error(400, "{}")))
        // A success that carries no body counts as the same failure as 401 and 400.
        assertEquals("unauthorized", failure(Response.success(null)))
        assertEquals("discount_not_allowed", failure(error(409, "{}")))
        assertEquals("account_exists", failure(error(422, """{"error":{"errors":{"email":["taken"]}}}""")))
    }
}
