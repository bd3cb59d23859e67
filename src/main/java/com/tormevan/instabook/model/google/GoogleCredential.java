package com.tormevan.instabook.model.google;

import androidx.activity.result.d_2;

import ic.j_2;

import n9.b_2;

/**
 * Holds a client secret and an API key; equality compares both fields, and a null in either counts
 * as a value.
 */
public final class GoogleCredential {
    @b_2("client_secret") private String clientSecret;
    @b_2("api_key") private String apiKey;

    public String toString() {
        StringBuilder p = new StringBuilder("GoogleCredential(clientSecret=");
        p.append(this.clientSecret);
        p.append(", apiKey=");
        return d_2.f(p, this.apiKey, ')');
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

        if (!j_2.a(this.clientSecret, that.clientSecret)) return false;
        if (!j_2.a(this.apiKey, that.apiKey)) return false;

        return true;
    }

    public int hashCode() {
        // Both fields must be non-null here, or hashing throws NullPointerException.
        int result = this.clientSecret.hashCode();
        result = result * 31 + this.apiKey.hashCode();
        return result;
    }
}
