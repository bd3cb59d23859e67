/*
 * Holds the access and refresh tokens parsed from a JSON response, with value-based equals and
 * hashCode and a readable toString.
 */
package com.tormevan.instabook.model;


import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class TokenResponse {
    /**
     * The JSON uses snake_case keys, so these annotations bind access_token and refresh_token to
     * camelCase fields; an absent key leaves its field null.
     */
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;

    @Override
    public final String toString() {
        // Writes both token values in full, so the returned text contains the tokens themselves.
        StringBuilder sb = new StringBuilder("TokenResponse(accessToken=");
        sb.append(this.accessToken);
        sb.append(", refreshToken=");
        return sb.append(this.refreshToken).append(')').toString();
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TokenResponse)) {
            return false;
        }
        TokenResponse tokenResponse = (TokenResponse) obj;
        // Two responses are equal when both tokens match, with two nulls counting as a match.
        if (!Intrinsics.areEqual(this.accessToken, tokenResponse.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshToken, tokenResponse.refreshToken)) {
            return false;
        }
        return true;
    }

    /**
     * A null token counts as 0, matching equals, which accepts null tokens. The
     * result is accessToken.hashCode() * 31 + refreshToken.hashCode().
     */
    @Override
    public final int hashCode() {
        int hash = (this.accessToken == null ? 0 : this.accessToken.hashCode()) * 31;
        // Both tokens null gives 0; with only refreshToken null the result is accessToken's hash
        // times 31.
        return (this.refreshToken == null ? 0 : this.refreshToken.hashCode()) + hash;
    }
}
