/*
 * Observer for the cart screen. Mode 0 forwards loading-state Booleans to
 * CartActivity.onLoadingChanged. Any other mode opens the order placement screen with the observed
 * address list.
 */
package com.tormevan.instabook.ui.cart;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.tormevan.instabook.ui.order.PlaceOrderActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CartCheckoutObserver implements Observer {

    public final int mode;
    public final CartActivity activity;

    public CartCheckoutObserver(CartActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onChanged(Object value) {
        int mode = this.mode;
        CartActivity activity = this.activity;
        switch (mode) {
            case 0:
                CartActivity.onLoadingChanged(activity, (Boolean) value);
                return;
            default:
                ArrayList addressList = (ArrayList) value;
                CartActivity.Companion companion = CartActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null list is ignored, so a cleared value does not open the screen.
                if (addressList != null) {
                    Intent intent = new Intent(activity, PlaceOrderActivity.class);
                    // The ArrayList goes into the intent as a Serializable extra under
                    // "address_list", so its elements must be serializable as well.
                    intent.putExtra("address_list", addressList);
                    activity.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
