/*
 * Holds a cart line's product name, quantity, price and page count, with value equality and
 * hashing over all four fields.
 */
package com.tormevan.instabook.model;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceOrderCartItem {
    private int pageCount;
    private double price;
    private int productQuantity;
    private String productName;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaceOrderCartItem)) {
            return false;
        }
        PlaceOrderCartItem placeOrderCartItem = (PlaceOrderCartItem) obj;
        // price is boxed to Double before Intrinsics.areEqual, so comparison follows
        // Double.equals. Under that rule NaN equals NaN, and 0.0 differs from -0.0, unlike ==.
        if (Intrinsics.areEqual(this.productName, placeOrderCartItem.productName) && this.productQuantity == placeOrderCartItem.productQuantity && Intrinsics.areEqual(
                (Object) this.price,
                placeOrderCartItem.price
            ) && this.pageCount == placeOrderCartItem.pageCount) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null productName contributes 0; quantity is then folded in as h * 31 +
        // productQuantity.
        int result = (((this.productName == null ? 0 : this.productName.hashCode()) * 31) + this.productQuantity) * 31;
        long doubleToLongBits = Double.doubleToLongBits(this.price);
        // Hashes price the way Double.hashCode does, XOR-ing the high and low 32 bits of its raw
        // bits, which keeps it consistent with the Double.equals comparison above. For example,
        // price 0.0 has all-zero bits and contributes 0.
        return ((result + ((int) ((doubleToLongBits >>> 32) ^ doubleToLongBits))) * 31) + this.pageCount;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlaceOrderCartItem(productName=");
        sb.append(this.productName);
        sb.append(", productQuantity=");
        sb.append(this.productQuantity);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", pageCount=");
        sb.append(this.pageCount);
        sb.append(')');
        return sb.toString();
    }
}
