/*
 * Holds a photo album's id, name, photo count and cover photo, all of which may be null. equals,
 * hashCode and toString handle all four fields null-safely, and the cover photo's part is
 * delegated to FacebookPhoto's own equals, hashCode and toString.
 */
package com.tormevan.instabook.model.facebook;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookAlbumDetail {

    private String id;

    private String name;

    private Integer count;

    private FacebookPhoto cover_photo;

    public final Integer getCount() {
        return this.count;
    }

    public final FacebookPhoto getCoverPhoto() {
        return this.cover_photo;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FacebookAlbumDetail)) {
            return false;
        }
        FacebookAlbumDetail facebookAlbumDetail = (FacebookAlbumDetail) obj;
        if (!Intrinsics.areEqual(this.id, facebookAlbumDetail.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, facebookAlbumDetail.name)) {
            return false;
        }
        // count is a boxed Integer compared through equals, so values outside the small cached
        // range such as 1000 still compare by value.
        if (!Intrinsics.areEqual(this.count, facebookAlbumDetail.count)) {
            return false;
        }
        return Intrinsics.areEqual(this.cover_photo, facebookAlbumDetail.cover_photo);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String id = this.id;
        // Each null field contributes 0. A non-null cover photo delegates to
        // FacebookPhoto.hashCode, which calls hashCode on that photo's id and images directly, so
        // both must be non-null before this album is hashed.
        int idHash = (id == null ? 0 : id.hashCode()) * 31;
        String name = this.name;
        int nameHash = (idHash + (name == null ? 0 : name.hashCode())) * 31;
        Integer count = this.count;
        int countHash = (nameHash + (count == null ? 0 : count.hashCode())) * 31;
        FacebookPhoto coverPhoto = this.cover_photo;
        return countHash + (coverPhoto != null ? coverPhoto.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("FacebookAlbumDetail(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", count=");
        builder.append(this.count);
        builder.append(", cover_photo=");
        builder.append(this.cover_photo);
        builder.append(")");
        return builder.toString();
    }
}
