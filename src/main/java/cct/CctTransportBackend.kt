package cct

import com.google.firebase.encoders.DataEncoder
import java.net.URL

/**
 * The CCT log backend as CallbackDispatcher (kind 1) posts a batch: the encoder of the request
 * body and the read timeout, with the request and response of one call. (The served
 * com.google.android.datatransport.cct.CctTransportBackend keeps these package-private.)
 */
class CctTransportBackend(val encoder: DataEncoder, val readTimeout: Int) {

    class Request(val url: URL, val body: Any, val apiKey: String?)

    /**
     * code is the HTTP status; redirectUrl is set for a redirect; nextRequestMillis is how long
     * the server asks the client to wait before the next request.
     */
    class Response(val code: Int, val redirectUrl: URL?, val nextRequestMillis: Long)
}
