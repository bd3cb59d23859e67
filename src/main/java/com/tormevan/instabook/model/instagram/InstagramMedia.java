package com.tormevan.instabook.model.instagram;

import com.tormevan.instabook.service.instagram.InstagramDateParser;

import ic.j_2;

import java.util.Date;

import n9.a_2;
import n9.b_2;

/**
 * One media entry; equality compares all four fields, the date included, so the same id with a
 * different timestamp is unequal.
 */
public final class InstagramMedia {
    private String id;
    @b_2("media_url") private String mediaUrl;
    @b_2("media_type") private String mediaType;
    @b_2("timestamp") @a_2(InstagramDateParser.class)
    private Date mediaDate;

    /**
     * id, mediaUrl and mediaType must be non-null here; mediaDate alone may be null and then adds
     * 0.
     */
    public int hashCode() {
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

        if (!j_2.a(this.id, that.id)) return false;
        if (!j_2.a(this.mediaUrl, that.mediaUrl)) return false;
        if (!j_2.a(this.mediaType, that.mediaType)) return false;
        if (!j_2.a(this.mediaDate, that.mediaDate)) return false;

        return true;
    }

    public String toString() {
        return "InstagramMedia(id=" + this.id + ", mediaUrl=" + this.mediaUrl + ", mediaType=" + this.mediaType + ", mediaDate=" + this.mediaDate + ')';
    }
}
