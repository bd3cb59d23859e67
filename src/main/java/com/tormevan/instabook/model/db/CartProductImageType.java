/*
 * Two image kinds, each carrying the string stored as a CartProductImage type.
 */
package com.tormevan.instabook.model.db;

public enum CartProductImageType {
    COVER("cover_photo"),
    PHOTO("photo");

    private final String type;


    CartProductImageType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
