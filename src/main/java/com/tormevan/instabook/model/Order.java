/*
 * Order record whose fields carry Gson naming, with the thumbnailURL key mapped onto
 * thumbnailPath; it has no explicit constructor, and signedUrl is the only field with a setter.
 * The localized getters choose the Arabic or the default text from AppSession.language at call
 * time, so the same instance can return different text after the session language changes. equals,
 * hashCode and toString cover the same thirteen fields and leave out signedUrl and timeStamp.
 */
package com.tormevan.instabook.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import app.session.AppSession;

public final class Order {
    private String productName;
    private String arProductName;
    private String productType;
    private String orderID;
    private String status;
    private String arStatus;
    private double price;
    private int quantity;
    private int pageCount;
    private Double deliveryCharge;
    private Double totalPrice;
    @SerializedName(value = "thumbnailURL")
    private String thumbnailPath;
    /**
     * signedUrl is outside equals and hashCode, so setSignedUrl can change it without changing the
     * order's equality or hash.
     */
    private String signedUrl;
    private String statusOn;
    /**
     * timeStamp is public and, like signedUrl, takes no part in equals, hashCode or toString.
     */
    public String timeStamp;

    /**
     * Only an exact "ar" selects arProductName. Any other value, including a null language,
     * returns productName, and the chosen field is returned even if it is null.
     */
    public final String getLocalizedProductName() {
        return Intrinsics.areEqual(AppSession.language, "ar") ? arProductName :
                productName;
    }

    /**
     * Follows the same rule as the product name: exactly "ar" gives arStatus, and anything else
     * gives status.
     */
    public final String getLocalizedStatus() {
        return Intrinsics.areEqual(AppSession.language,
                "ar") ?
                arStatus : status;
    }

    @Override
    public String toString() {
        return "Order(" +
                "productName=" + productName +
                ", arProductName=" + arProductName +
                ", productType=" + productType +
                ", orderID=" + orderID +
                ", status=" + status +
                ", arStatus=" + arStatus +
                ", price=" + price +
                ", quantity=" + quantity +
                ", pageCount=" + pageCount +
                ", deliveryCharge=" + deliveryCharge +
                ", totalPrice=" + totalPrice +
                ", thumbnailPath=" + thumbnailPath +
                ", statusOn=" + statusOn +
                ')';
    }

    @Override
    public int hashCode() {
        // Every object field is null-checked, and a null field hashes as 0.
        int result = productName != null ? productName.hashCode() : 0;
        result = 31 * result + (arProductName != null ? arProductName.hashCode() : 0);
        result = 31 * result + (productType != null ? productType.hashCode() : 0);
        result = 31 * result + (orderID != null ? orderID.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (arStatus != null ? arStatus.hashCode() : 0);
        // Mixes the 64-bit pattern of price into an int by xoring its high and low halves, the
        // same scheme Double.hashCode uses. A price of 0.0 adds nothing, while -0.0 has only the
        // sign bit set and hashes differently.
        long temp = Double.doubleToLongBits(price);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + quantity;
        result = 31 * result + pageCount;
        result = 31 * result + (deliveryCharge != null ? deliveryCharge.hashCode() : 0);
        result = 31 * result + (totalPrice != null ? totalPrice.hashCode() : 0);
        result = 31 * result + (thumbnailPath != null ? thumbnailPath.hashCode() : 0);
        result = 31 * result + (statusOn != null ? statusOn.hashCode() : 0);
        return result;
    }

    public String getOrderID() {
        return orderID;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSignedUrl() {
        return signedUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusOn() {
        return statusOn;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setSignedUrl(String signedUrl) {
        this.signedUrl = signedUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Order)) return false;
        Order order = (Order) o;
        if (!Intrinsics.areEqual(productName, order.productName))
            return false;
        if (!Intrinsics.areEqual(arProductName, order.arProductName))
            return false;
        if (!Intrinsics.areEqual(productType, order.productType))
            return false;
        if (!Intrinsics.areEqual(orderID, order.orderID)) return false;
        if (!Intrinsics.areEqual(status, order.status)) return false;
        if (!Intrinsics.areEqual(arStatus, order.arStatus))
            return false;
        // Boxing both prices makes areEqual use Double.equals, which compares bit patterns: NaN
        // matches NaN and 0.0 differs from -0.0, which is consistent with the hash.
        if (!Intrinsics.areEqual((Object) price, (Object) order.price)) return false;
        if (quantity != order.quantity) return false;
        if (pageCount != order.pageCount) return false;
        if (!Intrinsics.areEqual(deliveryCharge, order.deliveryCharge)) return false;
        if (!Intrinsics.areEqual(totalPrice, order.totalPrice)) return false;
        if (!Intrinsics.areEqual(thumbnailPath, order.thumbnailPath))
            return false;
        return Intrinsics.areEqual(statusOn, order.statusOn);
    }
}
