/*
 * Stand-in for the shop's API (Retrofit app.network.ApiService): the config and its service URLs
 * (all pointing back here), credentials for S3 and the photo services, app content, delivery
 * areas, device registration, accounts with passwords and Bearer tokens, addresses, the paged
 * catalogue from stubs/catalog.json, orders with the first-time discount's 409, and upload checks.
 * Every answer is wrapped as {"success":true,"data":...}; errors use the codes the app maps.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ShopApi {
    static final String[] SERVICES = {"addDeliveryAddress", "areaContent", "categories", "changePassword",
            "deleteDeliveryAddress", "featuredItems", "getAWSSecretKey", "getAllProductsWithVariants",
            "viewDeliveryAddress", "getDeliveryAreas", "getInstagramSecretKey", "languageContent",
            "googleWebCredentials", "offers", "order", "orders", "privacyPolicy", "productImages",
            "productTechSpecs", "products", "profile", "registerDevice", "signIn", "signOut", "signUp",
            "signUpWithAddress", "socialMediaSignIn", "termsConditions", "updateDeliveryAddress", "verifyUploads"};
    static final int PAGE_SIZE = 10;

    private final StubServer server;
    final JsonObject catalog;
    final JsonObject content;
    final Map<String, JsonObject> usersByEmail = new LinkedHashMap<>();
    final Map<String, String> passwords = new LinkedHashMap<>();
    final Map<String, JsonObject> usersByToken = new LinkedHashMap<>();
    final Map<Integer, List<JsonObject>> addresses = new LinkedHashMap<>();
    final Map<Integer, List<JsonObject>> orders = new LinkedHashMap<>();
    final Map<Integer, Boolean> discountUsed = new LinkedHashMap<>();
    final List<Map<String, String>> devices = new ArrayList<>();
    private int nextUserId = 1, nextAddressId = 1, nextOrderId = 1000;

    ShopApi(StubServer server) throws IOException {
        this.server = server;
        catalog = load("catalog.json").getAsJsonObject();
        content = load("content.json").getAsJsonObject();
    }

    private JsonElement load(String name) throws IOException {
        try (InputStream in = ShopApi.class.getResourceAsStream(name)) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return JsonParser.parseString(text.replace("{base}", server.url("")));
        }
    }

    synchronized void handle(StubServer.Call call) {
        String name = call.path.substring("/api/v1/".length());
        switch (name) {
            case "get-end-point" -> ok(call, server.url("api/v1/config"));
            case "config" -> ok(call, config());
            case "getAWSSecretKey" -> ok(call, obj("AWSSecretKey", "stub-secret-key", "AWSAccessKeyID", "stub-access-key",
                    "AWSBucketName", S3Store.BUCKET, "AWSBucketRegion", "us-east-1"));
            case "getInstagramSecretKey" -> ok(call, obj("secretKey", PhotoServices.SECRET,
                    "redirectUri", server.url("instagram/redirect")));
            case "googleWebCredentials" -> ok(call, obj("client_secret", PhotoServices.SECRET, "api_key", PhotoServices.API_KEY));
            case "languageContent" -> ok(call, content);
            case "getDeliveryAreas" -> ok(call, obj("cities", catalog.get("cities")));
            case "registerDevice" -> {
                devices.add(call.form());
                ok(call, true);
            }
            case "signIn" -> signIn(call);
            case "signUp" -> {
                Map<String, String> f = call.form();
                register(call, f.get("name"), f.get("email"), f.get("phone_number"), f.get("password"), null);
            }
            case "signUpWithAddress" -> {
                JsonObject r = call.json(JsonObject.class);
                JsonObject address = obj("name", str(r, "name"), "building", str(r, "building"), "street", str(r, "street"),
                        "area", str(r, "area"), "landmark", str(r, "landmark"), "city", str(r, "city"),
                        "phone_number", str(r, "phone_number"));
                register(call, str(r, "name"), str(r, "email"), str(r, "phone_number"), str(r, "password"), address);
            }
            case "socialMediaSignIn" -> socialSignIn(call);
            case "changePassword" -> changePassword(call);
            case "signOut" -> {
                if (user(call) == null) return;
                usersByToken.remove(token(call));
                ok(call, "signed out");
            }
            case "featuredItems" -> ok(call, catalog.get("featuredItems"));
            case "categories", "getAllProductsWithVariants", "productImages", "productTechSpecs", "offers" -> page(call, name);
            case "viewDeliveryAddress" -> {
                JsonObject u = user(call);
                if (u != null) ok(call, addresses.computeIfAbsent(id(u), k -> new ArrayList<>()));
            }
            case "addDeliveryAddress", "updateDeliveryAddress" -> saveAddress(call);
            case "deleteDeliveryAddress" -> {
                JsonObject u = user(call);
                if (u == null) return;
                int addressId = Integer.parseInt(call.form().get("address_id"));
                boolean removed = addresses.computeIfAbsent(id(u), k -> new ArrayList<>())
                        .removeIf(a -> a.get("address_id").getAsInt() == addressId);
                if (removed) ok(call, "deleted");
                else call.status(404, "no such address");
            }
            case "order" -> placeOrder(call);
            case "orders" -> {
                JsonObject u = user(call);
                if (u != null) ok(call, orders.computeIfAbsent(id(u), k -> new ArrayList<>()));
            }
            case "verifyUploads" -> {
                if (user(call) == null) return;
                JsonObject r = call.json(JsonObject.class);
                r.addProperty("upload_success", server.s3.exists(str(r, "aws_thumbnail_upload_path")));
                ok(call, r);
            }
            default -> call.status(404, "no such endpoint");
        }
    }

    private JsonObject config() {
        JsonObject services = new JsonObject();
        for (String s : SERVICES) services.addProperty(s, server.url("api/v1/" + s));
        JsonObject c = catalog.getAsJsonObject("config").deepCopy();
        c.add("services", services);
        JsonObject areas = new JsonObject();
        JsonArray names = new JsonArray();
        for (JsonElement city : catalog.getAsJsonArray("cities")) {
            for (JsonElement area : city.getAsJsonObject().getAsJsonArray("areas")) {
                String en = str(area.getAsJsonObject(), "en");
                areas.addProperty(en, city.getAsJsonObject().get("deliveryCharge").getAsInt());
                names.add(en);
            }
        }
        c.add("deliveryAreas", areas);
        c.add("areas", names);
        return c;
    }

    /** One page of a catalogue list: ?page=N (from 1), with next_page_url while more remain. */
    private void page(StubServer.Call call, String name) {
        JsonArray all = catalog.getAsJsonArray(name);
        int page = Integer.parseInt(call.query.getOrDefault("page", "1"));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) data.add(all.get(i));
        JsonObject r = new JsonObject();
        r.add("data", data);
        r.addProperty("next_page_url", page * PAGE_SIZE < all.size() ? server.url("api/v1/" + name + "?page=" + (page + 1)) : null);
        ok(call, r);
    }

    private void signIn(StubServer.Call call) {
        Map<String, String> f = call.form();
        String email = f.getOrDefault("email", "").toLowerCase();
        if (!usersByEmail.containsKey(email) || !usersByEmail.get(email).get("login_type").getAsString().equals("1")
                || !passwords.get(email).equals(f.get("password"))) {
            call.status(401, "wrong email or password");
            return;
        }
        ok(call, session(usersByEmail.get(email)));
    }

    private void register(StubServer.Call call, String name, String email, String phone, String password, JsonObject address) {
        if (email == null || password == null || password.isEmpty()) {
            call.status(422, "email and password are required");
            return;
        }
        email = email.toLowerCase();
        if (usersByEmail.containsKey(email)) {
            JsonObject errors = obj("email", List.of("The email has already been taken."));
            call.json(422, obj("success", false, "error", obj("errors", errors)));
            return;
        }
        JsonObject u = newUser(name, email, phone, null, 1);
        passwords.put(email, password);
        if (address != null) addAddress(id(u), address);
        ok(call, session(u));
    }

    private void socialSignIn(StubServer.Call call) {
        JsonObject r = call.json(JsonObject.class);
        String key = "social:" + str(r, "login_type") + ":" + str(r, "login_id");
        JsonObject u = usersByEmail.get(key);
        if (u == null) {
            String name = (str(r, "first_name") + " " + (r.has("last_name") ? str(r, "last_name") : "")).trim();
            u = newUser(name, str(r, "email"), null, str(r, "photo"), r.get("login_type").getAsInt());
            usersByEmail.put(key, u);
        }
        ok(call, session(u));
    }

    private void changePassword(StubServer.Call call) {
        JsonObject u = user(call);
        if (u == null) return;
        Map<String, String> f = call.form();
        String email = str(u, "email").toLowerCase();
        if (!f.getOrDefault("current_password", "").equals(passwords.get(email))) {
            call.json(422, obj("success", false, "error", obj("errors", obj("current_password", List.of("wrong password")))));
        } else if (f.getOrDefault("new_password", "").isEmpty() || !f.get("new_password").equals(f.get("new_confirm_password"))) {
            call.json(422, obj("success", false, "error", obj("errors", obj("new_password", List.of("passwords differ")))));
        } else {
            passwords.put(email, f.get("new_password"));
            ok(call, "password changed");
        }
    }

    private void saveAddress(StubServer.Call call) {
        JsonObject u = user(call);
        if (u == null) return;
        JsonObject a = call.json(JsonObject.class);
        List<JsonObject> list = addresses.computeIfAbsent(id(u), k -> new ArrayList<>());
        int addressId = a.has("address_id") ? a.get("address_id").getAsInt() : 0;
        if (addressId != 0 && list.removeIf(x -> x.get("address_id").getAsInt() == addressId)) {
            list.add(a);
            ok(call, a);
        } else {
            ok(call, addAddress(id(u), a));
        }
    }

    private JsonObject addAddress(int userId, JsonObject a) {
        a.addProperty("address_id", nextAddressId++);
        if (!a.has("deliveryCharge") || a.get("deliveryCharge").isJsonNull()) {
            a.addProperty("deliveryCharge", String.valueOf(deliveryCharge(str(a, "area"))));
        }
        addresses.computeIfAbsent(userId, k -> new ArrayList<>()).add(a);
        return a;
    }

    private int deliveryCharge(String area) {
        for (JsonElement city : catalog.getAsJsonArray("cities")) {
            for (JsonElement ar : city.getAsJsonObject().getAsJsonArray("areas")) {
                if (area != null && (area.equals(str(ar.getAsJsonObject(), "en")) || area.equals(str(ar.getAsJsonObject(), "ar")))) {
                    return city.getAsJsonObject().get("deliveryCharge").getAsInt();
                }
            }
        }
        return catalog.getAsJsonObject("config").get("baseDeliveryCharge").getAsInt();
    }

    private void placeOrder(StubServer.Call call) {
        JsonObject u = user(call);
        if (u == null) return;
        JsonObject r = call.json(JsonObject.class);
        int addressId = r.get("delivery_address_id").getAsInt();
        if (addresses.getOrDefault(id(u), List.of()).stream().noneMatch(a -> a.get("address_id").getAsInt() == addressId)) {
            call.status(422, "no such delivery address");
            return;
        }
        boolean discount = r.has("is_first_time_discount") && r.get("is_first_time_discount").getAsBoolean();
        if (discount && discountUsed.getOrDefault(id(u), false)) {
            call.status(409, "the first-time discount was used already");
            return;
        }
        if (discount) discountUsed.put(id(u), true);
        int orderId = nextOrderId++;
        String now = java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        List<JsonObject> list = orders.computeIfAbsent(id(u), k -> new ArrayList<>());
        for (JsonElement e : r.getAsJsonArray("cartItems")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject product = find("getAllProductsWithVariants", "id", item.get("product_id").getAsInt());
            JsonObject o = obj("productName", product == null ? null : str(product, "name"),
                    "arProductName", product == null ? null : str(product, "name_ar"),
                    "productType", product == null ? null : str(product, "type"),
                    "orderID", String.valueOf(orderId), "status", "Placed", "arStatus", "تم الطلب",
                    "price", item.get("product_price").getAsDouble(), "quantity", item.get("quantity").getAsInt(),
                    "pageCount", item.get("page_count").getAsInt(), "deliveryCharge", Double.parseDouble(str(r, "delivery_charge")),
                    "totalPrice", r.get("total_price").getAsDouble(), "thumbnailURL", str(item, "aws_thumbnail_upload_path"),
                    "statusOn", now, "timeStamp", now);
            list.add(0, o);
        }
        ok(call, obj("orderID", orderId));
    }

    private JsonObject find(String list, String key, int value) {
        for (JsonElement e : catalog.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsInt() == value) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject newUser(String name, String email, String phone, String photo, int loginType) {
        JsonObject u = obj("id", nextUserId++, "name", name, "email", email, "phone_number", phone, "photo", photo,
                "login_type", loginType);
        if (loginType == 1) usersByEmail.put(email, u);
        return u;
    }

    /** The user with a fresh Bearer token. */
    private JsonObject session(JsonObject u) {
        String token = UUID.randomUUID().toString();
        usersByToken.put(token, u);
        JsonObject copy = u.deepCopy();
        copy.addProperty("api_token", token);
        return copy;
    }

    private String token(StubServer.Call call) {
        String h = call.header("Authorization");
        return h != null && h.startsWith("Bearer ") ? h.substring(7) : null;
    }

    /** The signed-in user, or null after answering 401. */
    private JsonObject user(StubServer.Call call) {
        JsonObject u = usersByToken.get(token(call));
        if (u == null) call.status(401, "unauthorized");
        return u;
    }

    private static int id(JsonObject u) {
        return u.get("id").getAsInt();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static void ok(StubServer.Call call, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", true);
        m.put("data", data);
        call.json(200, m);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], StubServer.GSON.toJsonTree(kv[i + 1]));
        return o;
    }
}
