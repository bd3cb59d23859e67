/*
 * Observer for the cart screen. Mode 0 shows error messages. Mode 1 forwards the observed Address
 * to CartActivity.onAddressChanged. Any other mode forwards the observed Double total to
 * CartActivity.onTotalChanged.
 */
package com.tormevan.instabook.ui.cart;

import androidx.lifecycle.Observer;

import com.tormevan.instabook.R;
import com.tormevan.instabook.model.Address;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import app.util.CoroutineUtils;

public final class CartStateObserver implements Observer {

    public final int mode;
    public final CartActivity activity;

    public CartStateObserver(CartActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onChanged(Object value) {
        int mode = this.mode;
        CartActivity cartActivity = this.activity;
        switch (mode) {
            case 0:
                String message = (String) value;
                CartActivity.Companion companion = CartActivity.Companion;
                Intrinsics.checkNotNullParameter(cartActivity, "this$0");
                // A null message means there is nothing to show. A non-null one is shown in a
                // snackbar in the primary color and then cleared in the view model.
                if (message != null) {
                    CoroutineUtils.showSnackbar(ContextCompat.getColor(cartActivity, R.color.colorPrimary), cartActivity, message);
                    cartActivity.getViewModel().clearError();
                    return;
                }
                return;
            case 1:
                CartActivity.onAddressChanged(cartActivity, (Address) value);
                return;
            default:
                CartActivity.onTotalChanged(cartActivity, (Double) value);
                return;
        }
    }
}
