/*
 * Turns Retrofit responses into their bodies or into thrown exceptions that carry a key or
 * localized text, and maps caught exceptions to localized messages; both paths record failures to
 * Crashlytics.
 */
package network

import android.util.Log
import com.tormevan.instabook.model.LanguageItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.json.JSONObject
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Maps request exceptions to localized user-facing text; each exception is printed and passed to
 * Crashlytics first.
 */
object NetworkUtil {
    @JvmStatic
    fun toErrorMessage(e: Exception): String {
        e.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(e)
        // Connection and DNS failures map to no-internet text, timeouts to timeout text, and
        // everything else to a generic message.
        return when (e) {
            is ConnectException, is UnknownHostException -> LanguageItem.getNoInternetConnection().localizedText
            is SocketTimeoutException -> LanguageItem.getRequestTimeOut().localizedText
            else -> LanguageItem.getSomethingWentWrong().localizedText
        }
    }

    suspend fun <T : Any> makeApiCall(apiCall: suspend () -> Response<T>): T {
        val response = apiCall()
        if (response.isSuccessful) {
            // A successful response with a null body falls through to the error handling below.
            response.body()?.let { return it }
        }
        val errorMessage = when (response.code()) {
            // These codes throw at once, skipping the logging below.
            401, 400 -> throw Exception("unauthorized")
            // Reached only for a 200 whose body was null.
            200 -> throw Exception("unauthorized")
            409 -> throw Exception("discount_not_allowed")
            else -> {
                try {
                    response.errorBody()!!.let {
                        // The error body is decoded with the charset of its content type, UTF-8 by default
                        val json = it.string()
                        // Expects a body shaped like {error:{errors:{...}}}; an email entry yields
                        // account_exists, while any other content or a parse failure yields null.
                        val messagesErrors = JSONObject(json).getJSONObject("error").getJSONObject("errors")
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

        Log.d("Service_Error", "Network Error with code ${response.code()} for request ${response.raw().request.url}")
        FirebaseCrashlytics.getInstance().recordException(Exception("Network Error with code ${response.code()} for request ${response.raw().request.url}"))
        // A null errorMessage falls back to the localized generic text.
        errorMessage?.let { throw Exception(it) } ?: throw Exception(LanguageItem.getSomethingWentWrong().localizedText)
    }

    /** This object, for callers that reach it as NetworkUtil.instance. */
    @JvmStatic
    val instance: NetworkUtil
        get() = this

    /** makeApiCall under the name some repositories call it by. */
    suspend fun <T : Any> getResult(apiCall: suspend () -> Response<T>): T = makeApiCall(apiCall)
}
