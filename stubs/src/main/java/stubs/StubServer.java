/*
 * Stand-in for the servers the app talks to, listening on this machine only (127.0.0.1): the
 * shop's API (ShopApi, under /api/v1/), S3 (S3Store, under /s3/), Instagram's and Google's photo
 * APIs (PhotoServices, under /instagram/ and /google/), the Facebook Graph API (FacebookGraph, over
 * HTTPS on a port of its own), the Dropbox API (DropboxApi, under /2/ on that HTTPS port), and the
 * pictures they name
 * (/images/NAME.png: small solid-colour PNGs made on request).
 * Start: mvn -q -pl stubs exec:java [-Dstubs.port=8085]; tests start it with StubServer.start(0).
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final String base;
    public final ShopApi shop;
    public final S3Store s3;
    public final PhotoServices photos;
    public final FacebookGraph facebook;
    public final DropboxApi dropbox;

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        shop = new ShopApi(this);
        s3 = new S3Store();
        photos = new PhotoServices(this);
        facebook = new FacebookGraph(this);
        dropbox = new DropboxApi(this, facebook.https.getAddress().getPort());
        facebook.https.createContext("/2/", ex -> handle(ex, dropbox::handle));
        server.createContext("/api/v1/", ex -> handle(ex, shop::handle));
        server.createContext("/s3/", ex -> handle(ex, s3::handle));
        server.createContext("/instagram/", ex -> handle(ex, photos::handleInstagram));
        server.createContext("/google/", ex -> handle(ex, photos::handleGoogle));
        server.createContext("/images/", ex -> handle(ex, StubServer::image));
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /** The absolute URL of a path on this server, e.g. url("api/v1/"). */
    public String url(String path) {
        return base + path;
    }

    public void stop() {
        server.stop(0);
        facebook.stop();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8085);
        System.out.println("Stand-in servers on " + s.url("") + " (shop API " + s.url("api/v1/") + ", Facebook domain " + s.facebook.domain()
                + ", Dropbox host " + s.dropbox.host() + " with its port 443 led to " + s.dropbox.port() + ")");
    }

    interface Handler {
        void handle(Call call) throws IOException;
    }

    static void handle(HttpExchange ex, Handler h) {
        Call call = new Call(ex);
        try {
            h.handle(call);
            if (!call.sent) call.status(404, "no such endpoint");
        } catch (Exception e) {
            e.printStackTrace();
            // Failures in every route, S3 included, get the shop-style JSON body
            // {"success":false,"message":...}, whereas S3 reports its errors as XML Error
            // documents.
            if (!call.sent) call.status(500, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    /** A solid square whose colour comes from the picture's name. */
    private static void image(Call call) throws IOException {
        call.send(200, "image/png", picture(call.path.substring("/images/".length()), 64, 64, "png"));
    }

    /** A solid picture of the given size and ImageIO format, in a colour that comes from its name. */
    static byte[] picture(String name, int width, int height, String format) throws IOException {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.5f, 0.85f);
        for (int y = 0; y < height; y++) for (int x = 0; x < width; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    /** One request and its answer. */
    static final class Call {
        final HttpExchange ex;
        final String method, path;
        final Map<String, String> query;
        final byte[] body;
        boolean sent;

        Call(HttpExchange ex) {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            query = parse(ex.getRequestURI().getRawQuery());
            try {
                body = ex.getRequestBody().readAllBytes();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        Map<String, String> form() {
            return parse(text());
        }

        <T> T json(Class<T> type) {
            return GSON.fromJson(text(), type);
        }

        void send(int code, String type, byte[] data) throws IOException {
            sent = true;
            if (type != null) ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(data);
            }
        }

        void json(int code, Object value) {
            try {
                send(code, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        void status(int code, String message) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("success", false);
            m.put("message", message);
            json(code, m);
        }

        static Map<String, String> parse(String s) {
            Map<String, String> m = new LinkedHashMap<>();
            if (s == null || s.isEmpty()) return m;
            for (String part : s.split("&")) {
                int i = part.indexOf('=');
                String k = i < 0 ? part : part.substring(0, i);
                String v = i < 0 ? "" : part.substring(i + 1);
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
            return m;
        }
    }
}
