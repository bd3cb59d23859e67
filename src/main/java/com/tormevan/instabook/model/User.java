package com.tormevan.instabook.model;

import androidx.activity.result.d_2;

import internal.Intrinsics;

import json.JsonKey;

public final class User {
    @JsonKey("api_token")
    private String appToken;
    private String email;
    private String name;
    @JsonKey("phone_number")
    private String phoneNumber;
    @JsonKey("photo")
    private String profilePhoto;
    @JsonKey("login_type")
    private Integer socialMediaType;
    private String token;
    @JsonKey("id")
    private int userID;

    /**
     * Starts from userID * 31 and folds in the rest in the same order as equals. The last three
     * fields are null-checked here, and a null adds 0.
     */
    @Override
    public final int hashCode() {
        int withName = d_2.a(this.name, this.userID * 31, 31);
        int withEmail = d_2.a(this.email, withName, 31);
        int withPhoneNumber = d_2.a(this.phoneNumber, withEmail, 31);
        int withProfilePhoto = d_2.a(this.profilePhoto, withPhoneNumber, 31);
        String appToken = this.appToken;
        int withAppToken = (withProfilePhoto + (appToken == null ? 0 : appToken.hashCode())) * 31;
        String token = this.token;
        int withToken = (withAppToken + (token == null ? 0 : token.hashCode())) * 31;
        Integer socialMediaType = this.socialMediaType;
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
        // Returns null when both appToken and token are null.
        String appToken = this.appToken;
        if (appToken == null) {
            return this.token;
        }
        return appToken;
    }

    /**
     * socialMediaType is part of equals and hashCode, so setting it changes both for this
     * instance.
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
