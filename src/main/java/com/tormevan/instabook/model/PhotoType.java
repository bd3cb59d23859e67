/*
 * Tags each Photo with one of five kinds, each carrying a distinct int code from 0 to 4 that
 * getValue returns.
 */
package com.tormevan.instabook.model;

public enum PhotoType {
    DEVICE(0),
    FACEBOOK(1),
    GOOGLE(2),
    INSTAGRAM(3),
    DROPBOX(4);

    private final int value;

    private PhotoType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
