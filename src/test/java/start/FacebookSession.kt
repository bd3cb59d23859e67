package start

import com.facebook.AccessToken
import com.facebook.FacebookSdk
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import stubs.FacebookGraph
import stubs.StubServer

/** The host's side of a Facebook account on the Graph stand-in. */
object FacebookSession {
    private var hostSockets: SSLSocketFactory? = null

    /**
     * The host trusts the stand-in's certificate, as a device with its CA installed would, and the
     * SDK holds the token it keeps after login. TLS is the first provider's: Robolectric's Conscrypt,
     * as on a device (the JDK's own breaks once Conscrypt is installed), so this runs in the test's
     * sandbox.
     */
    @JvmStatic
    fun signIn(stubs: StubServer) {
        val trusted = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("graph", stubs.facebook.certificate())
        }
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trusted) }
        if (hostSockets == null) hostSockets = HttpsURLConnection.getDefaultSSLSocketFactory()
        HttpsURLConnection.setDefaultSSLSocketFactory(
            SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) }.socketFactory
        )
        AccessToken.setCurrentAccessToken(
            AccessToken(
                FacebookGraph.TOKEN, FacebookSdk.getApplicationId(), FacebookGraph.USER_ID,
                listOf("email", "public_profile", "user_photos"), null, null, null, null, null, null
            )
        )
    }

    /** The host's own TLS sockets again. */
    @JvmStatic
    fun restoreHost() {
        hostSockets?.let { HttpsURLConnection.setDefaultSSLSocketFactory(it) }
    }
}
