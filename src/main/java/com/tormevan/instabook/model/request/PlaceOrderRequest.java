/*
 * Describes an order placed from the cart. Total price, delivery address id, cart items, delivery
 * charge and a first-time-discount flag come from the caller. The user id and device id are read
 * from AppSession during construction, and platform, payment type and offer code are fixed
 * strings. A user must already be in AppSession.user, because the constructor checks it is
 * non-null and reads its id. Only the five-argument constructor builds an instance; equals and
 * hashCode cover all ten fields.
 */
package com.tormevan.instabook.model.request;


import com.tormevan.instabook.model.User;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.session.AppSession;

public final class PlaceOrderRequest {
    private final double total_price;
    private final int delivery_address_id;
    private final List<CartRequestItem> cartItems;
    private final String delivery_charge; @SerializedName("is_first_time_discount") private final boolean isFirstTimeDiscount; private final int user_id;
    private final String platform;
    private final String device_id;
    private final String payment_type;
    private final String offer_code;

    public final List<CartRequestItem> getCartItems() {
        return this.cartItems;
    }

    public PlaceOrderRequest(double total_price, int delivery_address_id, ArrayList<CartRequestItem> cartItems, String delivery_charge, boolean isFirstTimeDiscount) {
        this.total_price = total_price;
        this.delivery_address_id = delivery_address_id;
        // The list reference is stored as passed, so later changes the caller makes to it show up
        // in this request.
        this.cartItems = cartItems;
        this.delivery_charge = delivery_charge;
        this.isFirstTimeDiscount = isFirstTimeDiscount;
        User user = AppSession.user;
        // Throws when the session holds no user, so no request can be built without one; the id is
        // read once and later session changes do not alter it.
        Intrinsics.checkNotNull(user);
        this.user_id = user.getUserID();
        this.platform = "Android";
        // hashCode dereferences device_id, so hashing needs this call to return a non-null value.
        String deviceId = AppSession.getDeviceId();
        this.device_id = deviceId;
        // Every request carries payment type COD and an empty offer code, whatever the cart holds.
        this.payment_type = "COD";
        this.offer_code = "";
    }

    // Always throws; instances need the full constructor.
    public PlaceOrderRequest() {
        throw null;
    }

    public int hashCode() {
        // The total is folded from its 64 bits by XOR of the high and low halves, as
        // Double.hashCode does; delivery_charge is the only field null-checked in this method.
        long bits = Double.doubleToLongBits(this.total_price);
        int result = (int)(bits ^ bits >>> 32);
        result = result * 31 + this.delivery_address_id;
        result = result * 31 + this.cartItems.hashCode();
        result = result * 31 + (this.delivery_charge == null ? 0 : this.delivery_charge.hashCode());
        result = result * 31 + (this.isFirstTimeDiscount ? 1 : 0);
        result = result * 31 + this.user_id;
        result = result * 31 + this.platform.hashCode();
        result = result * 31 + this.device_id.hashCode();
        result = result * 31 + this.payment_type.hashCode();
        result = result * 31 + this.offer_code.hashCode();
        return result;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlaceOrderRequest)) return false;

        PlaceOrderRequest that = (PlaceOrderRequest) o;

        // The cast picks the Object overload, so the totals are compared as boxed Doubles with
        // equals, by bit pattern.
        if (!Intrinsics.areEqual((Object) this.total_price, that.total_price)) return false;
        if (this.delivery_address_id != that.delivery_address_id) return false;
        if (!Intrinsics.areEqual(this.cartItems, that.cartItems)) return false;
        if (!Intrinsics.areEqual(this.delivery_charge, that.delivery_charge)) return false;
        if (this.isFirstTimeDiscount != that.isFirstTimeDiscount) return false;
        if (this.user_id != that.user_id) return false;
        if (!Intrinsics.areEqual(this.platform, that.platform)) return false;
        if (!Intrinsics.areEqual(this.device_id, that.device_id)) return false;
        if (!Intrinsics.areEqual(this.payment_type, that.payment_type)) return false;

        return Intrinsics.areEqual(this.offer_code, that.offer_code);
    }

    public String toString() {
        StringBuilder p = new StringBuilder("PlaceOrderRequest(total_price=");
        p.append(this.total_price);
        p.append(", delivery_address_id=");
        p.append(this.delivery_address_id);
        p.append(", cartItems=");
        p.append(this.cartItems);
        p.append(", delivery_charge=");
        p.append(this.delivery_charge);
        p.append(", isFirstTimeDiscount=");
        p.append(this.isFirstTimeDiscount);
        p.append(", user_id=");
        p.append(this.user_id);
        p.append(", platform=");
        p.append(this.platform);
        p.append(", device_id=");
        p.append(this.device_id);
        p.append(", payment_type=");
        p.append(this.payment_type);
        p.append(", offer_code=");
        return p.append(this.offer_code).append(')').toString();
    }
}
