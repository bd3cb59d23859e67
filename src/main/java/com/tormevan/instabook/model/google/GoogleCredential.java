/*
 * Holds a Google client secret and API key, which Gson fills from the JSON keys client_secret and
 * api_key through @SerializedName; the class never assigns either field itself. equals compares
 * both fields null-safely, toString prints both values, and hashCode combines them as secret hash
 * times 31 plus key hash.
 */
package com.tormevan.instabook.model.google;


import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class GoogleCredential {
    @SerializedName("client_secret") private String clientSecret;
    @SerializedName("api_key") private String apiKey;

    public String toString() {
        StringBuilder p = new StringBuilder("GoogleCredential(clientSecret=");
        p.append(this.clientSecret);
        p.append(", apiKey=");
        return p.append(this.apiKey).append(')').toString();
    }

    public final String getApiKey() {
        return apiKey;
    }

    public final String getClientSecret() {
        return clientSecret;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GoogleCredential)) return false;

        GoogleCredential that = (GoogleCredential) o;

        if (!Intrinsics.areEqual(this.clientSecret, that.clientSecret)) return false;
        if (!Intrinsics.areEqual(this.apiKey, that.apiKey)) return false;

        return true;
    }

    public int hashCode() {
        // Both fields must be non-null here, since each is dereferenced directly.
        int result = this.clientSecret.hashCode();
        result = result * 31 + this.apiKey.hashCode();
        return result;
    }
}
