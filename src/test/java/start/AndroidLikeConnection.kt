/*
 * Wraps every JDK HTTPS connection of the JVM so that chunked streaming reaches the real
 * connection only once that connection sends a body. It can also send portless URLs of forwarded
 * hosts to another port. install registers a factory whose https handler rewrites the URL, opens
 * it through the JDK's own handler and wraps the result. Everything else is forwarded to real, and
 * chunk is the wrapper's only state of its own.
 */
package start

import java.io.InputStream
import java.io.OutputStream
import java.net.Proxy
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.security.cert.Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

/** The JDK's HTTPS connection, with chunked streaming only for requests that send a body, as on Android. */
class AndroidLikeConnection(private val real: HttpsURLConnection) : HttpsURLConnection(real.url) {
    /**
     * Chunk length last asked for, kept so that setDoOutput can hand it to real later; it stays
     * null until setChunkedStreamingMode is called.
     */
    private var chunk: Int? = null

    companion object {
        /**
         * HTTPS connections of the whole JVM behave as Android's from now on: a request that sends
         * no body reads its answer even when the SDK asked for chunked streaming (the JDK's would
         * turn it into a write). A URL without a port whose host is forwarded (system property
         * test.https.forward.HOST=PORT) goes to that port instead of 443, as on a host that
         * forwards the port.
         */
        @JvmStatic
        fun install() {
            // Made before the factory exists, so it keeps the JDK's https handler. URL(jdkHttps,
            // spec) has the same protocol, so it reuses that handler, and opening it below does
            // not come back into this factory.
            val jdkHttps = URL("https://localhost/")
            // The factory can be set only once per JVM, and a second call throws an Error.
            // runCatching swallows that Error, so later install calls leave the first factory in
            // place.
            runCatching {
                URL.setURLStreamHandlerFactory { protocol ->
                    if (protocol != "https") null else object : URLStreamHandler() {
                        override fun openConnection(u: URL): URLConnection = openConnection(u, null)

                        override fun openConnection(u: URL, p: Proxy?): URLConnection {
                            val port = System.getProperty("test.https.forward." + u.host)
                            val spec = if (u.port == -1 && port != null) "https://${u.host}:$port${u.file}" else u.toExternalForm()
                            val url = URL(jdkHttps, spec)
                            return AndroidLikeConnection((if (p == null) url.openConnection() else url.openConnection(p)) as HttpsURLConnection)
                        }
                    }
                }
            }
        }
    }

    override fun setChunkedStreamingMode(chunklen: Int) {
        chunk = chunklen
        // Passed on now only if the request already sends a body; otherwise setDoOutput passes it
        // once output turns on, so either order of the two calls ends the same.
        if (real.doOutput) real.setChunkedStreamingMode(chunklen)
    }

    override fun setDoOutput(dooutput: Boolean) {
        real.doOutput = dooutput
        if (dooutput) chunk?.let { real.setChunkedStreamingMode(it) }
    }

    /**
     * From here on, every member forwards to real unchanged. Members not overridden, such as
     * getURL, still answer from the superclass, which was built with real.url.
     */
    override fun getDoOutput() = real.doOutput
    override fun setDoInput(doinput: Boolean) { real.doInput = doinput }
    override fun getDoInput() = real.doInput
    override fun setFixedLengthStreamingMode(contentLength: Int) = real.setFixedLengthStreamingMode(contentLength)
    override fun setFixedLengthStreamingMode(contentLength: Long) = real.setFixedLengthStreamingMode(contentLength)
    override fun setRequestMethod(method: String?) { real.requestMethod = method }
    override fun getRequestMethod(): String = real.requestMethod
    override fun setRequestProperty(key: String?, value: String?) = real.setRequestProperty(key, value)
    override fun addRequestProperty(key: String?, value: String?) = real.addRequestProperty(key, value)
    override fun getRequestProperty(key: String?): String? = real.getRequestProperty(key)
    override fun getRequestProperties(): MutableMap<String, MutableList<String>> = real.requestProperties
    override fun setConnectTimeout(timeout: Int) { real.connectTimeout = timeout }
    override fun getConnectTimeout() = real.connectTimeout
    override fun setReadTimeout(timeout: Int) { real.readTimeout = timeout }
    override fun getReadTimeout() = real.readTimeout
    override fun setUseCaches(usecaches: Boolean) { real.useCaches = usecaches }
    override fun getUseCaches() = real.useCaches
    override fun setInstanceFollowRedirects(followRedirects: Boolean) { real.instanceFollowRedirects = followRedirects }
    override fun getInstanceFollowRedirects() = real.instanceFollowRedirects
    override fun connect() = real.connect()
    override fun disconnect() = real.disconnect()
    override fun usingProxy() = real.usingProxy()
    override fun getOutputStream(): OutputStream = real.outputStream
    /**
     * real connects and sends the request itself if connect was not called first.
     */
    override fun getInputStream(): InputStream = real.inputStream
    override fun getErrorStream(): InputStream? = real.errorStream
    override fun getResponseCode() = real.responseCode
    override fun getResponseMessage(): String? = real.responseMessage
    override fun getHeaderField(name: String?): String? = real.getHeaderField(name)
    override fun getHeaderField(n: Int): String? = real.getHeaderField(n)
    override fun getHeaderFieldKey(n: Int): String? = real.getHeaderFieldKey(n)
    override fun getHeaderFields(): MutableMap<String, MutableList<String>> = real.headerFields
    override fun getContentType(): String? = real.contentType
    override fun getContentEncoding(): String? = real.contentEncoding
    override fun getContentLength() = real.contentLength
    override fun getContentLengthLong() = real.contentLengthLong
    override fun getCipherSuite(): String = real.cipherSuite
    override fun getLocalCertificates(): Array<Certificate>? = real.localCertificates
    override fun getServerCertificates(): Array<Certificate> = real.serverCertificates
    override fun setSSLSocketFactory(sf: SSLSocketFactory) { real.sslSocketFactory = sf }
    override fun getSSLSocketFactory(): SSLSocketFactory = real.sslSocketFactory
    override fun setHostnameVerifier(v: HostnameVerifier) { real.hostnameVerifier = v }
    override fun getHostnameVerifier(): HostnameVerifier = real.hostnameVerifier
}
