/*
 * Stand-in for the Dropbox API v2 calls the app makes through the Dropbox SDK: files/list_folder
 * and files/list_folder/continue (PAGE entries a page, with a cursor), files/get_thumbnail (a small
 * generated JPEG, the file's metadata in the Dropbox-API-Result header) and
 * users/get_current_account (the profile photo). The SDK calls https://<host>/2/... only, on the
 * HTTPS port 443 (its host names take no port), so this answers on the HTTPS server of FacebookGraph,
 * whose certificate also names localhost: the app's host setting is host(), the host leads its
 * port 443 of that name to port(), and the SDK has to trust that certificate. The folder tree is FILES.
 * Dropbox sign-in is not rebuilt: the access token TOKEN is accepted, any other gets 401.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class DropboxApi {
    public static final String TOKEN = "stub-dropbox-token";
    /** Entries a listing page holds; the rest come through list_folder/continue. */
    static final int PAGE = 3;
    /** Every file of the account; the folders are the paths above them. */
    static final String[] FILES = {
            "/Holidays/Beach.jpg", "/Holidays/itinerary.txt", "/Holidays/Boat.jpg", "/Holidays/Sunset.png",
            "/Holidays/Mountains/Peak.jpg", "/Holidays/Mountains/Lake.jpeg",
            "/Documents/notes.txt", "/Documents/report.pdf", "/readme.txt",
    };

    private final StubServer server;
    private final int port;

    DropboxApi(StubServer server, int port) {
        this.server = server;
        this.port = port;
    }

    /** The Dropbox host to give the app (API, content and the rest): https://localhost/2/... */
    public String host() {
        return "localhost";
    }

    /** The port the host's HTTPS port of host() has to lead to. */
    public int port() {
        return port;
    }

    void handle(StubServer.Call call) throws IOException {
        if (!("Bearer " + TOKEN).equals(call.header("Authorization"))) {
            error(call, 401, ShopApi.obj(".tag", "invalid_access_token"), "invalid_access_token/");
            return;
        }
        switch (call.path) {
            case "/2/files/list_folder":
                list(call, call.json(JsonObject.class).get("path").getAsString().toLowerCase(), 0);
                break;
            case "/2/files/list_folder/continue": {
                String cursor = call.json(JsonObject.class).get("cursor").getAsString();
                int colon = cursor.indexOf(':');
                if (colon < 0) {
                    error(call, 409, ShopApi.obj(".tag", "reset"), "reset/");
                    return;
                }
                list(call, cursor.substring(colon + 1), Integer.parseInt(cursor.substring(0, colon)));
                break;
            }
            case "/2/files/get_thumbnail":
                thumbnail(call, StubServer.GSON.fromJson(call.header("Dropbox-API-Arg"), JsonObject.class));
                break;
            case "/2/users/get_current_account":
                call.json(200, ShopApi.obj("account_id", "dbid:AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA01",
                        "name", ShopApi.obj("given_name", "Stub", "surname", "User", "familiar_name", "Stub",
                                "display_name", "Stub User", "abbreviated_name", "SU"),
                        "email", "stub.user@example.com", "email_verified", true, "disabled", false, "locale", "en",
                        "referral_link", server.url("dropbox/referral"), "is_paired", false,
                        "account_type", ShopApi.obj(".tag", "basic"),
                        "root_info", ShopApi.obj(".tag", "user", "root_namespace_id", "1001", "home_namespace_id", "1001"),
                        "profile_photo_url", server.url("images/dropbox_profile.png")));
                break;
            default:
                call.status(404, "no such endpoint");
        }
    }

    /** The folder's children from the entry at from on: its files and the folders below it. */
    private void list(StubServer.Call call, String folder, int from) {
        List<String> children = new ArrayList<>(children(folder));
        if (children.isEmpty() && !folder.isEmpty()) {
            error(call, 409, ShopApi.obj(".tag", "path", "path", ShopApi.obj(".tag", "not_found")), "path/not_found/");
            return;
        }
        JsonArray entries = new JsonArray();
        for (int i = from; i < Math.min(children.size(), from + PAGE); i++) {
            entries.add(metadata(children.get(i)));
        }
        boolean more = from + PAGE < children.size();
        call.json(200, ShopApi.obj("entries", entries, "cursor", (from + PAGE) + ":" + folder, "has_more", more));
    }

    /** Display paths of the folder's files and subfolders, in the order of FILES. */
    private static Set<String> children(String folder) {
        Set<String> children = new LinkedHashSet<>();
        for (String file : FILES) {
            if (!file.toLowerCase().startsWith(folder + "/")) continue;
            int end = file.indexOf('/', folder.length() + 1);
            children.add(end < 0 ? file : file.substring(0, end));
        }
        return children;
    }

    private static JsonObject metadata(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        JsonObject m = ShopApi.obj(".tag", isFile(path) ? "file" : "folder", "name", name,
                "id", "id:" + Integer.toHexString(path.toLowerCase().hashCode()),
                "path_lower", path.toLowerCase(), "path_display", path);
        if (isFile(path)) {
            int i = List.of(FILES).indexOf(path);
            // a few files a day, so the photos fall under different dates
            String time = String.format("2026-0%d-%02dT10:00:00Z", 1 + i / 6, 1 + i % 6 / 2);
            m.addProperty("client_modified", time);
            m.addProperty("server_modified", time);
            m.addProperty("rev", String.format("%09x", i + 1));
            m.addProperty("size", 1000 + i);
        }
        return m;
    }

    private static boolean isFile(String path) {
        return List.of(FILES).contains(path);
    }

    private void thumbnail(StubServer.Call call, JsonObject arg) throws IOException {
        String path = arg.get("path").getAsString().toLowerCase();
        String file = null;
        for (String f : FILES) {
            if (f.toLowerCase().equals(path)) file = f;
        }
        if (file == null) {
            error(call, 409, ShopApi.obj(".tag", "path", "path", ShopApi.obj(".tag", "not_found")), "path/not_found/");
            return;
        }
        if (!path.matches(".*\\.(jpg|jpeg|png)")) {
            error(call, 409, ShopApi.obj(".tag", "unsupported_extension"), "unsupported_extension/");
            return;
        }
        call.ex.getResponseHeaders().set("Dropbox-API-Result", StubServer.GSON.toJson(metadata(file)));
        call.send(200, "application/octet-stream", StubServer.picture(path, 64, 48, "jpg"));
    }

    private static void error(StubServer.Call call, int status, JsonObject error, String summary) {
        call.json(status, ShopApi.obj("error_summary", summary, "error", error));
    }
}
