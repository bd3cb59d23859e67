/*
 * Holds an Instagram secret key and redirect URI; the class has no constructor or setters, so it
 * never assigns either field itself. Either field may be null. equals compares them null-safely,
 * hashCode counts a null as 0 before combining them as key hash times 31 plus URI hash, and
 * toString prints both values.
 */
package com.tormevan.instabook.model.instagram;


import kotlin.jvm.internal.Intrinsics;

public final class InstagramCredentials {
    private String secretKey;
    private String redirectUri;

    public final String getRedirectUri() {
        return this.redirectUri;
    }

    public final String getSecretKey() {
        return this.secretKey;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InstagramCredentials)) return false;

        InstagramCredentials that = (InstagramCredentials) o;
        if (!Intrinsics.areEqual(this.secretKey, that.secretKey)) return false;
        if (!Intrinsics.areEqual(this.redirectUri, that.redirectUri)) return false;

        return true;
    }

    public int hashCode() {
        int result = this.secretKey == null ? 0 : this.secretKey.hashCode();
        result = result * 31 + (this.redirectUri == null ? 0 : this.redirectUri.hashCode());
        return result;
    }

    public String toString() {
        StringBuilder p = new StringBuilder("InstagramCredentials(secretKey=");
        p.append(this.secretKey);
        p.append(", redirectUri=");
        return p.append(this.redirectUri).append(')').toString();
    }
}
