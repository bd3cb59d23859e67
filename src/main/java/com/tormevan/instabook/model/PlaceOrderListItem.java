/*
 * Pairs a PlaceOrderListItemType tag with an untyped payload as one immutable entry of an order
 * list. Both fields feed hashCode and toString as well as equals.
 */
package com.tormevan.instabook.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * type is passed to Intrinsics.checkNotNullParameter in the constructor, while value may be null.
 * equals compares type by reference and value through Intrinsics.areEqual.
 */
public final class PlaceOrderListItem {
    private final PlaceOrderListItemType type;
    private final Object value;

    public PlaceOrderListItem( PlaceOrderListItemType type, Object value) {
        // A null type throws here, so hashCode can call type.hashCode() unguarded.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.value = value;
    }
    public final PlaceOrderListItemType getType() {
        return this.type;
    }
    public final Object getValue() {
        return this.value;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaceOrderListItem)) {
            return false;
        }
        PlaceOrderListItem placeOrderListItem = (PlaceOrderListItem) obj;
        if (this.type == placeOrderListItem.type && Intrinsics.areEqual(this.value, placeOrderListItem.value)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.type.hashCode();
        Object value = this.value;
        // The type hash is scaled by 31 and the value hash is added. This is the reverse of
        // IxritraPreviewListItem, so the two formulas are not interchangeable.
        return (hashCode * 31) + (value == null ? 0 : value.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlaceOrderListItem(type=");
        sb.append(this.type);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
