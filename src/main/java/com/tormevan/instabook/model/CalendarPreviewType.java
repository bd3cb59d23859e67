/*
 * Names the three kinds of entry a calendar preview item can carry.
 */
package com.tormevan.instabook.model;

public enum CalendarPreviewType {
    COVER, ITEM, ORGANIZE
}
