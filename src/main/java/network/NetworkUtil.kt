package network

import android.util.Log
import com.tormevan.instabook.model.LanguageItem
import h8.d_2
import org.json.JSONObject
import pd.z
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Maps request exceptions to localized user-facing text; each exception is printed and passed to
 * d_2 first.
 */
object NetworkUtil {
    @JvmStatic
    fun toErrorMessage(e: Exception): String {
        e.printStackTrace()
        d_2.a().b(e)
        return when (e) {
            is ConnectException, is UnknownHostException -> LanguageItem.noInternetConnection().localizedText
            is SocketTimeoutException -> LanguageItem.requestTimeOut().localizedText
            else -> LanguageItem.somethingWentWrong().localizedText
        }
    }

    /**
     * Returns the body only when the response check passes and the body is non-null; otherwise
     * throws.
     */
    suspend fun <T : Any> makeApiCall(apiCall: suspend () -> z<T>): T {
        val response = apiCall()
        if (response.a.d()) {
            response.b?.let { return it }
        }
        val errorMessage = when (response.a.t) {
            401, 400 -> throw Exception("unauthorized")
            // A 200 only gets here when the check failed or the body was null, and it is still
            // reported as unauthorized.
            200 -> throw Exception("unauthorized")
            409 -> throw Exception("discount_not_allowed")
            else -> {
                try {
                    // A null error body or unparseable JSON is caught below and ends in the
                    // generic message.
                    response.c!!.let {
                        // The error body is decoded with the charset of its content type, UTF-8 by default
                        val json = it.e().use { source ->
                            source.i0(wc.c_2.q(source, it.d()?.a(pc.a_2.b) ?: pc.a_2.b))
                        }
                        val messagesErrors = JSONObject(json).getJSONObject("error").getJSONObject("errors")
                        // Only an "email" entry under error.errors gives "account_exists".
                        if (messagesErrors.has("email"))
                            "account_exists"
                        else
                            null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }

        Log.d("Service_Error", "Network Error with code ${response.a.t} for request ${response.a.q.b}")
        d_2.a().b(Exception("Network Error with code ${response.a.t} for request ${response.a.q.b}"))
        // The message becomes the thrown exception's text.
        errorMessage?.let { throw Exception(it) } ?: throw Exception(LanguageItem.somethingWentWrong().localizedText)
    }
}
