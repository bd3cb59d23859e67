/*
 * Models one Google media item read from JSON: an id, a base URL and its metadata. Two URLs are
 * built by appending a suffix of the form =w<width>-h<height> to the base URL. One is a square
 * thumbnail whose side is the session-wide AppSession.thumbnailSize, and the other uses the
 * metadata's own width and height. equals and hashCode cover all three fields.
 */
package com.tormevan.instabook.model.google;

import kotlin.jvm.internal.Intrinsics;

import app.session.AppSession;

public final class GoogleMediaItem {
    private String id;
    private String baseUrl;
    private GoogleMediaMetaData mediaMetadata;

    public final String getThumbnailUrl() {
        // Square image sized by the session's thumbnail size
        int size = AppSession.thumbnailSize;
        return this.baseUrl + "=w" + size + "-h" + size;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GoogleMediaItem)) return false;

        GoogleMediaItem that = (GoogleMediaItem) o;

        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (!Intrinsics.areEqual(this.baseUrl, that.baseUrl)) return false;
        if (!Intrinsics.areEqual(this.mediaMetadata, that.mediaMetadata)) return false;

        return true;
    }

    public int hashCode() {
        // id, baseUrl and mediaMetadata are dereferenced directly, so all three must be non-null
        // to hash.
        int result = this.id.hashCode();
        result = result * 31 + this.baseUrl.hashCode();
        result = result * 31 + this.mediaMetadata.hashCode();
        return result;
    }

    public String toString() {
        return "GoogleMediaItem(id=" + this.id + ", baseUrl=" + this.baseUrl + ", mediaMetadata=" + this.mediaMetadata + ')';
    }

    public final String getSizedUrl() {
        // With metadata width 4032, height 3024 and base URL u, this yields u=w4032-h3024;
        // mediaMetadata must be non-null.
        return this.baseUrl + "=w" + this.mediaMetadata.getWidth() + "-h" + this.mediaMetadata.getHeight();
    }

    public final String getId() {
        return this.id;
    }

    public final GoogleMediaMetaData getMediaMetadata() {
        return this.mediaMetadata;
    }

    public final int getWidth() {
        return this.mediaMetadata.getWidth();
    }
}
