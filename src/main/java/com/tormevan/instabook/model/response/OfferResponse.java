/*
 * Holds one page of Offer items and the next_page_url that Gson reads from a paged listing.
 * toString, equality and hashing use both fields.
 */
package com.tormevan.instabook.model.response;

import com.tormevan.instabook.model.db.Offer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class OfferResponse {
    private List<Offer> data;
    @SerializedName("next_page_url")
    private String nextPageUrl;

    @Override
    public String toString() {
        return "OfferResponse(data=" + this.data + ", nextPageUrl=" + this.nextPageUrl + ')';
    }

    @Override
    public int hashCode() {
        // The hash is the list hash times 31 plus the URL hash, with a null URL adding 0.
        int result = this.data.hashCode();
        result *= 31;
        //noinspection ConstantConditions
        return result + (this.nextPageUrl == null ? 0 : this.nextPageUrl.hashCode());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof OfferResponse)) {
            return false;
        } else {
            OfferResponse response = (OfferResponse) o;
            // The lists are compared first; the URLs are checked only when the lists match, with
            // null handled.
            if (!Intrinsics.areEqual(this.data, response.data)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.nextPageUrl, response.nextPageUrl);
            }
        }
    }

    public List<Offer> getData() {
        return this.data;
    }

    /**
     * Null when the JSON has no next_page_url or gives it as null.
     */
    public String getNextPageUrl() {
        return this.nextPageUrl;
    }
}
