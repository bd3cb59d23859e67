/*
 * Names two sort orders as constants, with no behaviour of its own.
 */
package com.tormevan.instabook.model;

public enum SortType {
    SELECTION,
    CHRONOLOGICAL;

}
