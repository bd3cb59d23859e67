/*
 * Holds one page of Instagram media read from JSON: the entries in data and the paging block whose
 * next value is reached through getPaging. hashCode needs data to be non-null but counts a null
 * paging as 0, combining them as list hash times 31 plus paging hash. equals compares both fields
 * null-safely.
 */
package com.tormevan.instabook.model.instagram;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class InstagramMediaResponse {
    private List<InstagramMedia> data;
    private InstagramPaging paging;

    public final List<InstagramMedia> getData() {
        return this.data;
    }

    public final InstagramPaging getPaging() {
        return this.paging;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InstagramMediaResponse)) return false;
        InstagramMediaResponse that = (InstagramMediaResponse) o;
        if (!Intrinsics.areEqual(this.data, that.data)) return false;
        if (!Intrinsics.areEqual(this.paging, that.paging)) return false;

        return true;
    }

    public int hashCode() {
        int result = this.data.hashCode();
        result = result * 31 + (this.paging == null ? 0 : this.paging.hashCode());
        return result;
    }

    public String toString() {
        StringBuilder p = new StringBuilder("InstagramMediaResponse(data=");
        p.append(this.data);
        p.append(", paging=");
        p.append(this.paging);
        p.append(')');
        return p.toString();
    }
}
