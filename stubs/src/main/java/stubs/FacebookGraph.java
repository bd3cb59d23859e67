/*
 * Stand-in for the Facebook Graph API calls the app makes through the Facebook SDK: /me with the
 * name, email and profile picture, the user's albums (name, count, cover_photo{images}) and an
 * album's photos (id, created_time, images), both paged with paging.next links. The SDK calls
 * https://graph.<domain>/ only, so this one listens with HTTPS on 127.0.0.1 under a self-signed
 * certificate for graph.localhost (and localhost, for DropboxApi on the same server) made at start
 * with the JDK's keytool; the app's domain setting
 * is domain() ("localhost:PORT"), and the host has to trust certificate() and resolve
 * graph.localhost to 127.0.0.1. The photos are the generated pictures under /images/ of the
 * StubServer. Facebook login is not rebuilt: the access token TOKEN of user USER_ID is accepted.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.time.Instant;
import java.util.Map;
import java.util.concurrent.Executors;
import java.security.SecureRandom;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLContextSpi;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public final class FacebookGraph {
    public static final String TOKEN = "stub-facebook-token";
    public static final String USER_ID = "100000000000001";
    private static final char[] PASSWORD = "stub-keystore".toCharArray();
    /** Photos per album: the first album has more than the app's page of 75, the last none. */
    static final int[] ALBUM_PHOTOS = {80, 12, 5, 0};

    private final StubServer server;
    final HttpsServer https;
    private final X509Certificate certificate;

    FacebookGraph(StubServer server) throws IOException {
        this.server = server;
        try {
            KeyStore keys = keyStore();
            certificate = (X509Certificate) keys.getCertificate("graph");
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, PASSWORD);
            https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(new LazyContext(kmf)));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
        https.createContext("/", ex -> StubServer.handle(ex, this::handle));
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
    }

    /**
     * TLS of the first security provider at the first connection, not at start: a host (such as
     * Robolectric, with Conscrypt) may install its provider after the stand-in has started.
     */
    private static final class LazyContext extends SSLContext {
        LazyContext(KeyManagerFactory kmf) {
            super(new SSLContextSpi() {
                private SSLContext real;

                private synchronized SSLContext real() {
                    try {
                        if (real == null) {
                            real = SSLContext.getInstance("TLS");
                            real.init(kmf.getKeyManagers(), null, null);
                        }
                        return real;
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }

                @Override protected void engineInit(KeyManager[] km, TrustManager[] tm, SecureRandom sr) {
                }

                @Override protected SSLSocketFactory engineGetSocketFactory() {
                    return real().getSocketFactory();
                }

                @Override protected SSLServerSocketFactory engineGetServerSocketFactory() {
                    return real().getServerSocketFactory();
                }

                @Override protected SSLEngine engineCreateSSLEngine() {
                    return real().createSSLEngine();
                }

                @Override protected SSLEngine engineCreateSSLEngine(String host, int port) {
                    return real().createSSLEngine(host, port);
                }

                @Override protected SSLSessionContext engineGetServerSessionContext() {
                    return real().getServerSessionContext();
                }

                @Override protected SSLSessionContext engineGetClientSessionContext() {
                    return real().getClientSessionContext();
                }

                @Override protected SSLParameters engineGetDefaultSSLParameters() {
                    return real().getDefaultSSLParameters();
                }

                @Override protected SSLParameters engineGetSupportedSSLParameters() {
                    return real().getSupportedSSLParameters();
                }
            }, null, "TLS");
        }
    }

    /** The Facebook domain to give the app: the Graph API is then https://graph.localhost:PORT/. */
    public String domain() {
        return "localhost:" + https.getAddress().getPort();
    }

    /** The self-signed certificate the Graph stand-in serves, for the host to trust. */
    public X509Certificate certificate() {
        return certificate;
    }

    void stop() {
        https.stop(0);
    }

    /** A fresh key pair and certificate for graph.localhost, localhost and 127.0.0.1, made by keytool. */
    private static KeyStore keyStore() throws Exception {
        File file = File.createTempFile("graph", ".p12");
        file.delete();
        file.deleteOnExit();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "graph", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "30", "-dname", "CN=graph.localhost", "-ext", "SAN=dns:graph.localhost,dns:localhost,ip:127.0.0.1",
                "-storetype", "PKCS12", "-keystore", file.getPath(), "-storepass", new String(PASSWORD),
                "-keypass", new String(PASSWORD)).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + output);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keys.load(in, PASSWORD);
        }
        file.delete();
        return keys;
    }

    synchronized void handle(StubServer.Call call) throws IOException {
        Map<String, String> q = call.method.equals("POST") ? call.form() : call.query;
        // The SDK puts the version first and may double the slash: /v16.0//me.
        String path = call.path.replaceAll("/+", "/").replaceFirst("^/v[0-9.]+/", "/");
        if (!TOKEN.equals(q.get("access_token"))) {
            error(call, 400, 190, "OAuthException", "Invalid OAuth access token.");
        } else if (path.equals("/me") || path.equals("/" + USER_ID)) {
            JsonObject picture = ShopApi.obj("data", ShopApi.obj("height", 500, "width", 500, "is_silhouette", false,
                    "url", server.url("images/facebook_profile.png")));
            call.json(200, ShopApi.obj("id", USER_ID, "name", "Sara Adel", "first_name", "Sara", "last_name", "Adel",
                    "email", "sara.adel@example.com", "picture", picture));
        } else if (path.equals("/me/albums") || path.equals("/" + USER_ID + "/albums")) {
            int after = Integer.parseInt(q.getOrDefault("after", "0"));
            int limit = Integer.parseInt(q.getOrDefault("limit", "2"));
            JsonArray data = new JsonArray();
            for (int a = after; a < Math.min(ALBUM_PHOTOS.length, after + limit); a++) {
                JsonObject album = ShopApi.obj("id", "fb-album" + a, "name", "Album " + (a + 1), "count", ALBUM_PHOTOS[a]);
                if (ALBUM_PHOTOS[a] > 0) {
                    album.add("cover_photo", ShopApi.obj("id", photoId(a, 0), "images", images(a, 0)));
                }
                data.add(album);
            }
            call.json(200, ShopApi.obj("data", data, "paging",
                    paging(path, q, after, limit, after + limit < ALBUM_PHOTOS.length)));
        } else if (path.matches("/fb-album[0-9]+/photos")) {
            int a = Integer.parseInt(path.substring("/fb-album".length(), path.indexOf("/photos")));
            if (a >= ALBUM_PHOTOS.length) {
                error(call, 404, 100, "GraphMethodException", "Unsupported get request.");
                return;
            }
            int after = Integer.parseInt(q.getOrDefault("after", "0"));
            int limit = Integer.parseInt(q.getOrDefault("limit", "25"));
            JsonArray data = new JsonArray();
            for (int i = after; i < Math.min(ALBUM_PHOTOS[a], after + limit); i++) {
                Instant created = Instant.parse("2026-01-01T10:00:00Z").minusSeconds(86400L * (i / 10));
                JsonObject photo = ShopApi.obj("id", photoId(a, i), "images", images(a, i));
                if ("U".equals(q.get("date_format"))) {
                    photo.addProperty("created_time", created.getEpochSecond());
                } else {
                    photo.addProperty("created_time", created.toString().replace("Z", "+0000"));
                }
                data.add(photo);
            }
            call.json(200, ShopApi.obj("data", data, "paging",
                    paging(path, q, after, limit, after + limit < ALBUM_PHOTOS[a])));
        } else {
            error(call, 400, 100, "GraphMethodException", "Unsupported get request.");
        }
    }

    private static String photoId(int album, int i) {
        return "fb" + album + "_" + i;
    }

    /** The photo's sizes, widest first as Graph gives them; all are the same generated picture. */
    private JsonArray images(int album, int i) {
        JsonArray images = new JsonArray();
        for (int width : new int[]{1080, 480, 130}) {
            images.add(ShopApi.obj("height", width, "width", width,
                    "source", server.url("images/facebook_" + photoId(album, i) + ".png")));
        }
        return images;
    }

    /** Cursors and, while more is left, the next page's URL with the same query. */
    private JsonObject paging(String path, Map<String, String> q, int after, int limit, boolean more) {
        JsonObject paging = ShopApi.obj("cursors", ShopApi.obj("before", String.valueOf(after), "after", String.valueOf(after + limit)));
        if (more) {
            StringBuilder next = new StringBuilder("https://graph." + domain() + "/v16.0" + path + "?");
            for (Map.Entry<String, String> e : q.entrySet()) {
                if (e.getKey().equals("after") || e.getKey().equals("limit")) continue;
                next.append(enc(e.getKey())).append('=').append(enc(e.getValue())).append('&');
            }
            next.append("limit=").append(limit).append("&after=").append(after + limit);
            paging.addProperty("next", next.toString());
        }
        return paging;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static void error(StubServer.Call call, int status, int code, String type, String message) {
        call.json(status, ShopApi.obj("error", ShopApi.obj("message", message, "type", type, "code", code)));
    }
}
