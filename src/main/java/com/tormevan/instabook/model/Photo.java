/*
 * Describes one photo by id, Uri, creation time, PhotoType, width and an optional original URL;
 * all of these are fixed at construction. filePath is the only mutable field and is set afterwards
 * through setFilePath. getImagePath picks its source by type: DEVICE photos give the Uri string
 * and every other type gives filePath. Equality, hashing and toString cover the six constructor
 * fields but leave filePath out.
 */
package com.tormevan.instabook.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class Photo {
    private final String id;
    private final Uri photoUri;
    private final Date createdTime;
    /**
     * filePath stays null until setFilePath is called, and equals, hashCode and toString ignore
     * it.
     */
    private String filePath;
    private final PhotoType type;
    private final int width;
    private final String originalPhotoUrl;


    public Photo( String id, Uri photoUri, Date createdTime, PhotoType type, int width, String originalPhotoUrl) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.photoUri = photoUri;
        this.createdTime = createdTime;
        this.type = type;
        this.width = width;
        this.originalPhotoUrl = originalPhotoUrl;
    }

    // Bits 0x10 and 0x20 of the mask select the defaults for width and originalPhotoUrl
    public Photo( String id, Uri photoUri, Date createdTime, PhotoType type, int width, String originalPhotoUrl,int mask) {
        // Example: mask 48 (16 | 32) stores width 0 and originalPhotoUrl null whatever was passed,
        // while mask 16 zeroes only width and keeps the URL.
        this( id, photoUri, createdTime, type,  (mask & 16) != 0 ? 0 : width,  (mask & 32) != 0 ? null : originalPhotoUrl);

    }

    /**
     * A photo with no known width and no separate original URL.
     */
    public Photo(String id, Uri photoUri, Date createdTime, PhotoType type) {
        this(id, photoUri, createdTime, type, 0, null);
    }

    /**
     * A photo whose original is the one photoUri names.
     */
    public Photo(String id, Uri photoUri, Date createdTime, PhotoType type, int width) {
        // Delegates with a null originalPhotoUrl and keeps the given width.
        this(id, photoUri, createdTime, type, width, null);
    }

    public final String getId() {
        return this.id;
    }

    public final Uri getPhotoUri() {
        return this.photoUri;
    }

    public final boolean isDevice() {
        return this.type == PhotoType.DEVICE;
    }
    public final String getImagePath() {
        // For DEVICE photos, photoUri must be non-null or toString() throws; other types return
        // filePath, which can still be null if setFilePath has not run.
        if (this.type == PhotoType.DEVICE) {
            return this.photoUri.toString();
        }
        return this.filePath;
    }

    public final Date getCreatedTime() {
        return this.createdTime;
    }
    public final PhotoType getType() {
        return this.type;
    }
    public final String getFilePath() {
        return this.filePath;
    }
    public final int getWidth() {
        return width;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Photo)) {
            return false;
        }
        Photo photo = (Photo) obj;
        // Two photos that differ only in filePath compare equal.
        if (Intrinsics.areEqual(this.id, photo.id) && Intrinsics.areEqual(this.photoUri, photo.photoUri) && Intrinsics.areEqual(
                this.createdTime,
                photo.createdTime
            ) && this.type == photo.type && this.width == photo.width && Intrinsics.areEqual(this.originalPhotoUrl, photo.originalPhotoUrl)) {
            return true;
        }
        return false;
    }
    public final String getOriginalPhotoUrl() {
        return originalPhotoUrl;
    }
    @Override
    public final int hashCode() {
        int idHash = this.id.hashCode();
        // A null photoUri hashes as zero, like createdTime and originalPhotoUrl.
        int uriHash = this.photoUri == null ? 0 : this.photoUri.hashCode();
        Date date = this.createdTime;
        String url = this.originalPhotoUrl;
        // Folds each field in as h * 31 + next, in the order id, photoUri, createdTime, type,
        // width and originalPhotoUrl; the url hash is added last with no trailing multiply.
        int result = ((((this.type.hashCode() + (((uriHash + (idHash * 31)) * 31 + (date == null ? 0 : date.hashCode())) * 31)) * 31) + this.width) * 31);
        return result + (url == null ? 0 : url.hashCode());
    }
    /**
     * Changing filePath leaves equals and hashCode unaffected, so a photo can be updated while it
     * is stored in a hashed collection.
     */
    public final void setFilePath( String filePath) {
        this.filePath = filePath;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Photo(id=");
        sb.append(this.id);
        sb.append(", photoUri=");
        sb.append(this.photoUri);
        sb.append(", createdTime=");
        sb.append(this.createdTime);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", originalPhotoUrl=");
        sb.append(originalPhotoUrl);
        sb.append(')');

        return sb.toString();
    }
}
