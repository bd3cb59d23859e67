package com.tormevan.instabook.model.response;

import com.tormevan.instabook.model.db.Category;

import ic.j_2;

import java.util.List;

import n9.b_2;

/**
 * One page of categories with the URL of the next page. nextPageUrl may be null, but data must be
 * non-null because hashCode dereferences it.
 */
public final class CategoryResponse {
    private List<Category> data;
    @b_2("next_page_url")
    private String nextPageUrl;

    @Override
    public String toString() {
        return "CategoryResponse(data=" + this.data + ", nextPageUrl=" + this.nextPageUrl + ')';
    }

    @Override
    public int hashCode() {
        // Hash is data.hashCode() * 31 plus the URL's hash, and the URL adds 0 when null.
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
            if (!j_2.a(this.data, response.data)) {
                return false;
            } else {
                return j_2.a(this.nextPageUrl, response.nextPageUrl);
            }
        }
    }

    public List<Category> getData() {
        return this.data;
    }

    public String getNextPageUrl() {
        return this.nextPageUrl;
    }
}
