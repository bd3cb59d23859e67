/*
 * Models one Instagram media entry read from JSON. It holds the id, the media URL and type under
 * the keys media_url and media_type, and the timestamp key parsed into a Date by
 * InstagramDateParser. Only mediaDate is treated as nullable: hashCode dereferences id, mediaUrl
 * and mediaType directly and adds 0 for a null date. equals compares all four fields null-safely.
 */
package com.tormevan.instabook.model.instagram;

import com.tormevan.instabook.service.instagram.InstagramDateParser;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public final class InstagramMedia {
    private String id;
    @SerializedName("media_url") private String mediaUrl;
    @SerializedName("media_type") private String mediaType;
    @SerializedName("timestamp") @JsonAdapter(InstagramDateParser.class)
    private Date mediaDate;

    public int hashCode() {
        // Field order sets the hash: id, then URL, then type, then date, with each step
        // multiplying by 31, so reordering these lines changes every hash value.
        int result = this.id.hashCode();
        result = result * 31 + this.mediaUrl.hashCode();
        result = result * 31 + this.mediaType.hashCode();
        result = result * 31 + (this.mediaDate == null ? 0 : this.mediaDate.hashCode());
        return result;
    }

    public final String getId() {
        return this.id;
    }

    public final Date getMediaDate() {
        return this.mediaDate;
    }

    public final String getMediaType() {
        return this.mediaType;
    }

    public final String getMediaUrl() {
        return this.mediaUrl;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InstagramMedia)) return false;

        InstagramMedia that = (InstagramMedia) o;

        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (!Intrinsics.areEqual(this.mediaUrl, that.mediaUrl)) return false;
        if (!Intrinsics.areEqual(this.mediaType, that.mediaType)) return false;
        if (!Intrinsics.areEqual(this.mediaDate, that.mediaDate)) return false;

        return true;
    }

    public String toString() {
        return "InstagramMedia(id=" + this.id + ", mediaUrl=" + this.mediaUrl + ", mediaType=" + this.mediaType + ", mediaDate=" + this.mediaDate + ')';
    }
}
