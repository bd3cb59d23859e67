/*
 * Observer for the cart screen. Mode 0 passes each new cart list to
 * CartActivity.onCartListChanged. Any other mode opens the add-delivery-address screen whenever
 * the observed Boolean is true.
 */
package com.tormevan.instabook.ui.cart;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.tormevan.instabook.ui.addDeliveryAddress.AddDeliveryAddressActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CartItemsObserver implements Observer {

    public final int mode;
    public final CartActivity activity;

    public CartItemsObserver(CartActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onChanged(Object value) {
        int mode = this.mode;
        CartActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The value is cast to a raw List, and its element type is left to
                // onCartListChanged.
                CartActivity.onCartListChanged(activity, (List) value);
                return;
            default:
                Boolean openAddAddress = (Boolean) value;
                CartActivity.Companion companion = CartActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null Boolean throws here, and false leaves the screen where it is.
                Intrinsics.checkNotNullExpressionValue(openAddAddress, "it");
                if (openAddAddress.booleanValue()) {
                    Intent intent = new Intent(activity, AddDeliveryAddressActivity.class);
                    intent.putExtra("address_identifier", "");
                    activity.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
