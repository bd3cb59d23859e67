/*
 * Stand-in for the photo services the app reads through Retrofit: Instagram (OAuth code and token
 * exchange, token refresh, the user's media with paging, carousel children) under /instagram/, and
 * Google (OAuth token and refresh, Photos Library mediaItems:search with page tokens) under
 * /google/. The photos are the generated pictures under /images/. Sign-in itself is not rebuilt:
 * /instagram/oauth/authorize sends the browser straight back to the redirect URI with a code.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Instant;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class PhotoServices {
    static final String SECRET = "stub-client-secret";
    static final String API_KEY = "stub-api-key";
    static final int PHOTOS = 100;

    private final StubServer server;
    final Set<String> instagramTokens = new HashSet<>();
    final Set<String> googleTokens = new HashSet<>();
    final Set<String> codes = new HashSet<>();

    PhotoServices(StubServer server) {
        this.server = server;
    }

    synchronized void handleInstagram(StubServer.Call call) throws IOException {
        String path = call.path.substring("/instagram/".length());
        Map<String, String> q = call.method.equals("POST") ? call.form() : call.query;
        if (path.equals("oauth/authorize")) {
            String code = UUID.randomUUID().toString();
            codes.add(code);
            call.ex.getResponseHeaders().set("Location", q.get("redirect_uri") + "?code=" + code);
            call.send(302, null, new byte[0]);
        } else if (path.equals("oauth/access_token")) {
            if (!codes.remove(q.get("code")) || !SECRET.equals(q.get("client_secret"))) {
                call.status(400, "invalid code");
                return;
            }
            call.json(200, ShopApi.obj("access_token", token(instagramTokens), "user_id", 1));
        } else if (path.equals("access_token") || path.equals("refresh_access_token")) {
            if (!instagramTokens.contains(q.get("access_token"))) {
                call.status(400, "invalid token");
                return;
            }
            call.json(200, ShopApi.obj("access_token", token(instagramTokens), "token_type", "bearer", "expires_in", 5184000));
        } else if (!instagramTokens.contains(q.get("access_token"))) {
            call.status(400, "invalid token");
        } else if (path.equals("me/media")) {
            int after = Integer.parseInt(q.getOrDefault("after", "0"));
            int limit = Integer.parseInt(q.getOrDefault("limit", "25"));
            JsonArray data = new JsonArray();
            for (int i = after; i < Math.min(PHOTOS, after + limit); i++) {
                data.add(ShopApi.obj("id", "ig" + i, "media_type", i % 10 == 9 ? "CAROUSEL_ALBUM" : "IMAGE",
                        "media_url", server.url("images/instagram_" + i + ".png"), "timestamp", time(i)));
            }
            JsonObject paging = new JsonObject();
            if (after + limit < PHOTOS) {
                paging.addProperty("next", server.url("instagram/me/media?access_token=" + q.get("access_token")
                        + "&limit=" + limit + "&after=" + (after + limit) + "&fields=" + q.getOrDefault("fields", "")));
            }
            call.json(200, ShopApi.obj("data", data, "paging", paging));
        } else if (path.endsWith("/children")) {
            // Any id gets three image children here, where Instagram gives children only for a
            // carousel album.
            String id = path.substring(0, path.indexOf('/'));
            JsonArray data = new JsonArray();
            for (int i = 0; i < 3; i++) {
                data.add(ShopApi.obj("id", id + "_" + i, "media_type", "IMAGE",
                        "media_url", server.url("images/instagram_" + id + "_" + i + ".png"), "timestamp", time(i)));
            }
            call.json(200, ShopApi.obj("data", data));
        } else {
            call.status(404, "no such endpoint");
        }
    }

    synchronized void handleGoogle(StubServer.Call call) throws IOException {
        String path = call.path.substring("/google/".length());
        if (path.equals("token")) {
            Map<String, String> f = call.form();
            if (!SECRET.equals(f.get("client_secret"))) {
                call.status(401, "invalid client");
                return;
            }
            String refresh = f.get("refresh_token");
            // Only a refresh is checked: an authorization-code grant gets tokens without any code,
            // which Google would reject.
            if ("refresh_token".equals(f.get("grant_type")) && !googleTokens.contains(refresh)) {
                call.status(400, "invalid refresh token");
                return;
            }
            call.json(200, ShopApi.obj("access_token", token(googleTokens),
                    "refresh_token", refresh != null ? refresh : token(googleTokens)));
        } else if (path.equals("v1/mediaItems:search")) {
            String auth = call.header("Authorization");
            // Google Photos takes the bearer token alone; this stub also requires the key query
            // parameter to be API_KEY.
            if (auth == null || !googleTokens.contains(auth.replace("Bearer ", "")) || !API_KEY.equals(call.query.get("key"))) {
                call.status(401, "unauthorized");
                return;
            }
            JsonObject r = call.json(JsonObject.class);
            int size = r.has("pageSize") ? r.get("pageSize").getAsInt() : 25;
            int from = r.has("pageToken") && !r.get("pageToken").isJsonNull() ? Integer.parseInt(r.get("pageToken").getAsString()) : 0;
            JsonArray items = new JsonArray();
            for (int i = from; i < Math.min(PHOTOS, from + size); i++) {
                items.add(ShopApi.obj("id", "g" + i, "baseUrl", server.url("images/google_" + i),
                        "mediaMetadata", ShopApi.obj("width", "64", "height", "64", "creationTime", time(i))));
            }
            call.json(200, ShopApi.obj("mediaItems", items, "nextPageToken", from + size < PHOTOS ? String.valueOf(from + size) : null));
        } else {
            call.status(404, "no such endpoint");
        }
    }

    private static String token(Set<String> tokens) {
        String t = UUID.randomUUID().toString();
        tokens.add(t);
        return t;
    }

    private static String time(int i) {
        return Instant.parse("2026-01-01T10:00:00Z").minusSeconds(86400L * i).toString();
    }
}
