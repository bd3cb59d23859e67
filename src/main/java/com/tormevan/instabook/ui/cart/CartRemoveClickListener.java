/*
 * Dialog button listener that forwards the activity, the row position and the nullable item ID to
 * CartActivity.onRemoveConfirmed, whichever button was pressed.
 */
package com.tormevan.instabook.ui.cart;

import android.content.DialogInterface;

public final class CartRemoveClickListener implements DialogInterface.OnClickListener {
    public final CartActivity activity;

    /**
     * Boxed, so it may be null, and it is passed on as is.
     */
    public final Integer itemId;

    public final int position;

    public CartRemoveClickListener(CartActivity cartActivity, int position, Integer itemId) {
        this.activity = cartActivity;
        this.position = position;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CartActivity.onRemoveConfirmed(this.activity, this.position, this.itemId);
    }
}
