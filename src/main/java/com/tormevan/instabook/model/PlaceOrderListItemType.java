/*
 * Enumerates the five tags a PlaceOrderListItem can carry; the constants hold no data.
 */
package com.tormevan.instabook.model;

public enum PlaceOrderListItemType {

    CART,
    DELIVERY_CHARGE,
    TOTAL,
    ADDRESS,
    PAYMENT


}
