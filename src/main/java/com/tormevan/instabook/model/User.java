/*
 * Represents a signed-in account as read from JSON, with snake_case keys mapped onto its fields by
 * SerializedName. It offers getters, one setter for the social media type, and getAuthToken, which
 * picks between two stored tokens. equals and hashCode cover all eight fields in the same order,
 * starting with userID.
 */
package com.tormevan.instabook.model;


import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class User {
    /**
     * api_token feeds appToken, which getAuthToken prefers over token.
     */
    @SerializedName("api_token")
    private String appToken;
    private String email;
    private String name;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("photo")
    private String profilePhoto;
    /**
     * login_type is an Integer, so a missing key stays null rather than becoming 0.
     */
    @SerializedName("login_type")
    private Integer socialMediaType;
    private String token;
    /**
     * id is a primitive int, so a missing key leaves 0.
     */
    @SerializedName("id")
    private int userID;

    @Override
    public final int hashCode() {
        // Starts from userID and then adds name, email, phoneNumber and profilePhoto with no null
        // checks, so those four must be non-null for hashCode to return; the last three fields are
        // null-tolerant.
        int withName = (this.userID * 31 + this.name.hashCode()) * 31;
        int withEmail = (withName + this.email.hashCode()) * 31;
        int withPhoneNumber = (withEmail + this.phoneNumber.hashCode()) * 31;
        int withProfilePhoto = (withPhoneNumber + this.profilePhoto.hashCode()) * 31;
        String appToken = this.appToken;
        int withAppToken = (withProfilePhoto + (appToken == null ? 0 : appToken.hashCode())) * 31;
        String token = this.token;
        int withToken = (withAppToken + (token == null ? 0 : token.hashCode())) * 31;
        Integer socialMediaType = this.socialMediaType;
        // With appToken, token and socialMediaType all null, each adds 0, so the result is the
        // profilePhoto step's value multiplied by 31 twice more.
        return withToken + (socialMediaType != null ? socialMediaType.hashCode() : 0);
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getProfilePhoto() {
        return this.profilePhoto;
    }

    public final Integer getSocialMediaType() {
        return this.socialMediaType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof User)) {
            return false;
        }
        User user = (User) obj;
        // Every field takes part, so two users with the same userID but different tokens or login
        // type are not equal.
        if (this.userID != user.userID) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, user.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, user.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, user.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profilePhoto, user.profilePhoto)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appToken, user.appToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, user.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.socialMediaType, user.socialMediaType)) {
            return false;
        }
        return true;
    }

    public final int getUserID() {
        return this.userID;
    }

    // Prefers the API token and falls back to the plain token.
    public final String getAuthToken() {
        // An empty appToken is not null, so it is returned as is; token is used only when appToken
        // is null and may itself be null. For example, appToken null and token t1 gives t1.
        String appToken = this.appToken;
        if (appToken == null) {
            return this.token;
        }
        return appToken;
    }

    /**
     * The only setter in the class; it changes a field that equals and hashCode use, so changing
     * it after a User has been put in a HashSet or used as a HashMap key leaves it in the wrong
     * bucket.
     */
    public final void setSocialMediaType(Integer socialMediaType) {
        this.socialMediaType = socialMediaType;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("User(userID=");
        sb.append(this.userID);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", phoneNumber=");
        sb.append(this.phoneNumber);
        sb.append(", profilePhoto=");
        sb.append(this.profilePhoto);
        sb.append(", appToken=");
        sb.append(this.appToken);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(", socialMediaType=");
        sb.append(this.socialMediaType);
        sb.append(')');
        return sb.toString();
    }
}
