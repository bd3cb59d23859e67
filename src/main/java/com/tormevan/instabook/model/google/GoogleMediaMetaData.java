/*
 * Holds a media item's pixel width and height and its creation time, read from JSON, with the time
 * turned into a Date by the UTCDateParser adapter named in @JsonAdapter. Width and height are
 * primitives, so they stay 0 when absent and are compared directly in equals. creationTime may be
 * null and then adds 0 to the hash.
 */
package com.tormevan.instabook.model.google;

import com.tormevan.instabook.service.UTCDateParser;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import com.google.gson.annotations.JsonAdapter;

public final class GoogleMediaMetaData {
    private int width;
    private int height;
    @JsonAdapter(UTCDateParser.class)
    private Date creationTime;

    public final Date getCreationTime() {
        return this.creationTime;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GoogleMediaMetaData)) return false;

        GoogleMediaMetaData that = (GoogleMediaMetaData) o;

        if (this.width != that.width) return false;
        if (this.height != that.height) return false;
        if (!Intrinsics.areEqual(this.creationTime, that.creationTime)) return false;

        return true;
    }

    public int hashCode() {
        // Example: width 4, height 3 and a null time give (4 × 31 + 3) × 31 + 0 = 3937.
        int result = this.width;
        result = result * 31 + this.height;
        result = result * 31 + (this.creationTime == null ? 0 : this.creationTime.hashCode());
        return result;
    }

    public String toString() {
        return "GoogleMediaMetaData(width=" + this.width + ", height=" + this.height + ", creationTime=" + this.creationTime + ')';
    }
}
