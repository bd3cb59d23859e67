/*
 * Holds one page of ProductTechSpec items and the next_page_url that Gson reads from a paged
 * listing. toString, equality and hashing all take both fields into account.
 */
package com.tormevan.instabook.model.response;

import com.tormevan.instabook.model.db.ProductTechSpec;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class ProductTechSpecResponse {
    private List<ProductTechSpec> data;
    @SerializedName("next_page_url")
    private String nextPageUrl;

    @Override
    public String toString() {
        return "ProductTechSpecResponse(data=" + this.data + ", nextPageUrl=" + this.nextPageUrl + ')';
    }

    @Override
    public int hashCode() {
        // The result is 31 times the list hash plus the URL hash; a null URL adds 0.
        int result = this.data.hashCode();
        result *= 31;
        //noinspection ConstantConditions
        return result + (this.nextPageUrl == null ? 0 : this.nextPageUrl.hashCode());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ProductTechSpecResponse)) {
            return false;
        } else {
            ProductTechSpecResponse response = (ProductTechSpecResponse) o;
            // The lists are compared first, then the next-page URLs, both through
            // Intrinsics.areEqual, which handles null.
            if (!Intrinsics.areEqual(this.data, response.data)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.nextPageUrl, response.nextPageUrl);
            }
        }
    }

    public List<ProductTechSpec> getData() {
        return this.data;
    }

    /**
     * Stays null when the JSON has no next_page_url or gives it as null.
     */
    public String getNextPageUrl() {
        return this.nextPageUrl;
    }
}
