package com.tormevan.instabook.ui.cart;

/**
 * Payload keys used by the cart adapter for partial item updates.
 */
public final class CartAdapterKt {

    /**
     * These keys must match the keys CartDiffUtil.c writes into its payload bundle.
     */
    private static final String PRICE = "price";

    private static final String QUANTITY = "quantity";
}
