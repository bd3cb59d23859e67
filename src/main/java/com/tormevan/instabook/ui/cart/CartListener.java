package com.tormevan.instabook.ui.cart;

/**
 * Callbacks from cart rows. A null variantPID means no variant was chosen.
 */
public interface CartListener {
    void onItemRemoved(int itemId);

    void onVariantChanged(int itemId, Integer variantPID);
}
