/*
 * Groups photos under a label (the constructor's year argument, kept as createdTime), starting
 * with one photo. That photo's creation time in epoch milliseconds becomes date, or 0 when it has
 * none.
 */
package com.tormevan.instabook.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class DateInfo {

    private final String createdTime;
    private long date;
    private final List<Photo> photos;

    public DateInfo(String year, Photo photo) {
        this.createdTime = year;
        List<Photo> photoList = new ArrayList<>();
        this.photos = photoList;
        ((ArrayList) photoList).add(photo);
        Date photoTime = photo.getCreatedTime();
        this.date = photoTime != null ? photoTime.getTime() : 0L;
    }

    public final String getCreatedTime() {
        return this.createdTime;
    }

    public final long getDate() {
        return this.date;
    }

    /**
     * Returns the internal list itself, so callers can add more photos to the group.
     */
    public final List<Photo> getPhotos() {
        return this.photos;
    }
}
