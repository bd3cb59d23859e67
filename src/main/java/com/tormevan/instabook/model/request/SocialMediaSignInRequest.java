/*
 * Builds the sign-in payload from either a Google account or a JSON profile object, which Gson
 * writes under each field's @SerializedName key or field name. Both constructors set platform to
 * "Android", take the device id from AppSession, copy name, photo, email and account id, and set
 * login_type to 3 for a Google account or 2 for JSON.
 */
package com.tormevan.instabook.model.request;

import android.net.Uri;

import app.session.AppSession;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;

public final class SocialMediaSignInRequest {
    private final String platform;

    @SerializedName("first_name")
    private final String firstName;

    @SerializedName("last_name")
    private final String lastName;

    @SerializedName("photo")
    private final String profileImageUrl;

    private final String email;

    @SerializedName("login_id")
    private final String socialMediaUID;

    @SerializedName("login_type")
    private final int socialMediaType;

    private final String device_id;

    /**
     * Initializes a sign in request from a {@link GoogleSignInAccount} object.
     *
     * @param account User account
     */
    public SocialMediaSignInRequest(GoogleSignInAccount account) {
        platform = "Android";
        device_id = AppSession.getDeviceId();
        // A null account is accepted: every account-derived field stays null, while platform,
        // device id and type are still set.
        firstName = account != null ? account.getGivenName() : null;
        lastName = account != null ? account.getFamilyName() : null;

        String photo = null;
        Uri uri = account != null ? account.getPhotoUrl() : null;
        if (uri != null) {
            // Every "s96" in the URL text becomes "s480" (matching case); a URL without it is kept
            // unchanged.
            String str = uri.toString();
            // Ask for the larger variant of the profile photo
            photo = str != null ? StringsKt.replace(str, "s96", "s480", false) : null;
        }
        profileImageUrl = photo;

        email = account != null ? account.getEmail() : null;

        socialMediaUID = account != null ? account.getId() : null;
        socialMediaType = 3;
    }

    public SocialMediaSignInRequest(JSONObject js) {
        // getString and getJSONObject throw JSONException when a key is missing, so first_name,
        // last_name, email, id and picture.data.url must all be present.
        try {
            platform = "Android";
            device_id = AppSession.getDeviceId();
            firstName = js.getString("first_name");
            lastName = js.getString("last_name");
            profileImageUrl = js.getJSONObject("picture").getJSONObject("data").getString("url");
            email = js.getString("email");
            socialMediaType = 2;
            socialMediaUID = js.getString("id");
        } catch (JSONException e) {
            // The throw statement tells the compiler the constructor never falls through here, so
            // the final fields need no values on this path.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable e) throws E {
        // E is inferred as RuntimeException at the call site and the cast is erased, so the
        // checked exception reaches callers unwrapped.
        throw (E) e;
    }
}
