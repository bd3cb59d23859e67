/*
 * Represents a photo with an id, a creation time and a list of renditions. The creation time is
 * read through FacebookDateParser by way of Gson's @JsonAdapter. getThumbnailUrl sorts the
 * renditions by width and picks one against AppSession.screenWidth, while getFirstImageUrl and
 * getFirstImageWidth read index 0 of the list as stored. equals compares all three fields, and the
 * list comparison reaches FacebookImage.equals for each element.
 */
package com.tormevan.instabook.model.facebook;

import com.tormevan.instabook.service.facebook.FacebookDateParser;

import kotlin.comparisons.ComparisonsKt;

import app.session.AppSession;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import com.google.gson.annotations.JsonAdapter;

import kotlin.collections.CollectionsKt;

public final class FacebookPhoto {

    private String id;
    @JsonAdapter(FacebookDateParser.class)
    private Date created_time;
    private List<FacebookImage> images;

    // Returns the narrowest image at least as wide as the configured width, else the last one after sorting by width.
    public final String getThumbnailUrl() {
        // sortedWith builds a new list ordered by ascending width, leaving the images list itself
        // untouched.
        List sortedImages = CollectionsKt.sortedWith(this.images, new Comparator() {
            @Override // java.util.Comparator
            public final int compare(Object first, Object second) {
                return ComparisonsKt.compareValues(((FacebookImage) first).getWidth(), ((FacebookImage) second).getWidth());
            }
        });
        AppSession.INSTANCE.getClass();
        // The width threshold is read from AppSession.screenWidth.
        int minimumWidth = AppSession.screenWidth;
        // Example: with widths 320, 720 and 1080 and a screen width of 800, the loop returns the
        // 1080 image. With a screen width of 2000, no image qualifies and the last, widest one is
        // returned. With an empty list, CollectionsKt.last throws NoSuchElementException.
        Iterator iterator = sortedImages.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return ((FacebookImage) CollectionsKt.last(sortedImages)).getSource();
            }
            FacebookImage image = (FacebookImage) iterator.next();
            if (image.getWidth() >= minimumWidth) {
                return image.getSource();
            }
        }
    }

    public final Date getCreatedTime() {
        return this.created_time;
    }

    /**
     * Index 0 is taken from the unsorted list, so it need not be the narrowest or widest
     * rendition. An empty list throws IndexOutOfBoundsException.
     */
    public final String getFirstImageUrl() {
        return this.images.get(0).getSource();
    }

    public final String getId() {
        return this.id;
    }

    public final int getFirstImageWidth() {
        return this.images.get(0).getWidth();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FacebookPhoto)) {
            return false;
        }
        FacebookPhoto facebookPhoto = (FacebookPhoto) obj;
        return Intrinsics.areEqual(this.id, facebookPhoto.id) && Intrinsics.areEqual(this.created_time, facebookPhoto.created_time) && Intrinsics.areEqual(this.images, facebookPhoto.images);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // id and images are dereferenced without a null check, while created_time adds 0 when
        // null. The images list hash is added last without a further multiply.
        int idHash = this.id.hashCode() * 31;
        Date createdTime = this.created_time;
        return this.images.hashCode() + ((idHash + (createdTime == null ? 0 : createdTime.hashCode())) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "FacebookPhoto(id=" + this.id + ", created_time=" + this.created_time + ", images=" + this.images + ")";
    }
}
