/*
 * View-type codes for the home list: getItemViewType returns these integers and onCreateViewHolder
 * compares against them.
 */
package com.tormevan.instabook.ui.home.adapters;

enum HomeType {
    FEATURED_ITEM(0),
    CATEGORY(1),
    FOOTER(2);

    private final int value;

    HomeType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
