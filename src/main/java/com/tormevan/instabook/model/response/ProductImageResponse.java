/*
 * Holds one page of ProductImage items and the next_page_url that Gson reads from a paged listing.
 * toString, equality and hashing all depend on both fields.
 */
package com.tormevan.instabook.model.response;

import com.tormevan.instabook.model.db.ProductImage;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class ProductImageResponse {
    private List<ProductImage> data;
    @SerializedName("next_page_url")
    private String nextPageUrl;

    @Override
    public String toString() {
        return "ProductImageResponse(data=" + this.data + ", nextPageUrl=" + this.nextPageUrl + ')';
    }

    @Override
    public int hashCode() {
        // The result is the list hash times 31 plus the URL hash, where a null URL counts as 0.
        int result = this.data.hashCode();
        result *= 31;
        //noinspection ConstantConditions
        return result + (this.nextPageUrl == null ? 0 : this.nextPageUrl.hashCode());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ProductImageResponse)) {
            return false;
        } else {
            ProductImageResponse response = (ProductImageResponse) o;
            // Equal only when both the image lists and the next-page URLs match, compared with
            // Intrinsics.areEqual.
            if (!Intrinsics.areEqual(this.data, response.data)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.nextPageUrl, response.nextPageUrl);
            }
        }
    }

    public List<ProductImage> getData() {
        return this.data;
    }

    /**
     * Left null when the JSON has no next_page_url or gives it as null.
     */
    public String getNextPageUrl() {
        return this.nextPageUrl;
    }
}
