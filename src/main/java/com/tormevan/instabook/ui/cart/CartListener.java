package com.tormevan.instabook.ui.cart;

import com.tormevan.instabook.model.CartModel;
import com.tormevan.instabook.model.db.ProductVariant;

/**
 * Callbacks from cart rows. A null variantPID means no variant was chosen.
 */
public interface CartListener {
    void onItemRemoved(int itemId);

    void onVariantChanged(int itemId, Integer variantPID);

    /**
     * The edit button of a cart row; its screen handles it as onItemRemoved with the cart id.
     */
    default void onEdit(CartModel cartItem) {
        onItemRemoved(cartItem.getCartID());
    }

    /**
     * The remove button of a cart row; its screen handles it as onVariantChanged with the cart id
     * and the id of the chosen variant (null for none).
     */
    default void onRemove(CartModel cartItem, ProductVariant productVariant) {
        onVariantChanged(cartItem.getCartID(), productVariant != null ? productVariant.getProductVariantsId() : null);
    }
}
