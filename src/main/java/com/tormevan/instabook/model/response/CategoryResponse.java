/*
 * Holds one page of Category items and the next_page_url that Gson reads from a paged listing.
 * toString, equality and hashing all cover both fields.
 */
package com.tormevan.instabook.model.response;

import com.tormevan.instabook.model.db.Category;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class CategoryResponse {
    private List<Category> data;
    @SerializedName("next_page_url")
    private String nextPageUrl;

    @Override
    public String toString() {
        return "CategoryResponse(data=" + this.data + ", nextPageUrl=" + this.nextPageUrl + ')';
    }

    @Override
    public int hashCode() {
        // The list hash is multiplied by 31 and the URL hash is added, with a null URL counting as
        // 0.
        int result = this.data.hashCode();
        result *= 31;
        //noinspection ConstantConditions
        return result + (this.nextPageUrl == null ? 0 : this.nextPageUrl.hashCode());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CategoryResponse)) {
            return false;
        } else {
            CategoryResponse response = (CategoryResponse) o;
            // Two pages are equal only when the lists match and the next-page URLs match, compared
            // with null handled.
            if (!Intrinsics.areEqual(this.data, response.data)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.nextPageUrl, response.nextPageUrl);
            }
        }
    }

    public List<Category> getData() {
        return this.data;
    }

    /**
     * Stays null when the JSON has no next_page_url or it is null.
     */
    public String getNextPageUrl() {
        return this.nextPageUrl;
    }
}
