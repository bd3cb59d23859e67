/*
 * Holds one page of Google media item search results as read from JSON: the list of items and the
 * token for the next page. Either field may be null. equals compares both null-safely, and
 * hashCode counts a null list or token as 0 before combining them as list hash times 31 plus token
 * hash.
 */
package com.tormevan.instabook.model.google;


import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GoogleMediaItemSearchResponse {
    private List<GoogleMediaItem> mediaItems;
    private String nextPageToken;

    public String toString() {
        StringBuilder p = new StringBuilder("GoogleMediaItemSearchResponse(mediaItems=");
        p.append(this.mediaItems);
        p.append(", nextPageToken=");
        return p.append(this.nextPageToken).append(')').toString();
    }

    public final List<GoogleMediaItem> getMediaItems() { return mediaItems; }

    public final String getNextPageToken() {
        return nextPageToken;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GoogleMediaItemSearchResponse)) return false;

        GoogleMediaItemSearchResponse that = (GoogleMediaItemSearchResponse) o;

        if (!Intrinsics.areEqual(this.mediaItems, that.mediaItems)) return false;
        if (!Intrinsics.areEqual(this.nextPageToken, that.nextPageToken)) return false;

        return true;
    }

    public int hashCode() {
        int result = this.mediaItems == null ? 0 : this.mediaItems.hashCode();
        result = result * 31 + (this.nextPageToken == null ? 0 : this.nextPageToken.hashCode());
        return result;
    }
}
