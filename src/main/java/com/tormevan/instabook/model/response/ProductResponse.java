/*
 * Holds one page of Product items and the next_page_url that Gson reads from a paged listing.
 * toString, equality and hashing all use both fields.
 */
package com.tormevan.instabook.model.response;

import com.tormevan.instabook.model.db.Product;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class ProductResponse {
    private List<Product> data;
    @SerializedName("next_page_url")
    private String nextPageUrl;

    @Override
    public String toString() {
        return "ProductResponse(data=" + this.data + ", nextPageUrl=" + this.nextPageUrl + ')';
    }

    @Override
    public int hashCode() {
        // The list hash is scaled by 31 and the URL hash is added, with a null URL counting as 0.
        int result = this.data.hashCode();
        result *= 31;
        //noinspection ConstantConditions
        return result + (this.nextPageUrl == null ? 0 : this.nextPageUrl.hashCode());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ProductResponse)) {
            return false;
        } else {
            ProductResponse response = (ProductResponse) o;
            // Pages are equal only when the product lists and the next-page URLs both match,
            // compared with null handled.
            if (!Intrinsics.areEqual(this.data, response.data)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.nextPageUrl, response.nextPageUrl);
            }
        }
    }

    public List<Product> getData() {
        return this.data;
    }

    /**
     * Null when the JSON has no next_page_url or gives it as null.
     */
    public String getNextPageUrl() {
        return this.nextPageUrl;
    }
}
