/*
 * Observer for the cart screen whose mode picks the reaction to an observed Boolean. Mode 0 opens
 * the upload screen when the value is true. Any other mode opens sign-up for a result when the
 * value is false.
 */
package com.tormevan.instabook.ui.cart;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.tormevan.instabook.ui.signup.SignUpActivity;
import com.tormevan.instabook.ui.upload.UploadActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CartAuthObserver implements Observer {

    public final int mode;
    public final CartActivity activity;

    public CartAuthObserver(CartActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onChanged(Object value) {
        int mode = this.mode;
        CartActivity activity = this.activity;
        switch (mode) {
            case 0:
                Boolean openUpload = (Boolean) value;
                CartActivity.Companion companion = CartActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null value throws here rather than being treated as false.
                Intrinsics.checkNotNullExpressionValue(openUpload, "it");
                if (openUpload.booleanValue()) {
                    activity.startActivity(new Intent(activity, UploadActivity.class));
                    return;
                }
                return;
            default:
                Boolean isLoggedIn = (Boolean) value;
                CartActivity.Companion companion2 = CartActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (!isLoggedIn.booleanValue()) {
                    // Request code 101 identifies this sign-up launch when its result comes back
                    // to the activity. A null value would already have thrown at booleanValue
                    // above.
                    activity.startActivityForResult(new Intent(activity, SignUpActivity.class), 101);
                    return;
                }
                return;
        }
    }
}
