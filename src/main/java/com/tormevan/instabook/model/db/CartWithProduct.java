/*
 * Immutable pairing of a Cart with a Product. toString, hashCode and equals delegate to both
 * members, so two pairs match only when both carts and both products are equal by their own
 * equals.
 */
package com.tormevan.instabook.model.db;

import kotlin.jvm.internal.Intrinsics;

public final class CartWithProduct {

    private final Cart cart;

    private final Product product;


    public CartWithProduct(Cart cart, Product product) {
        super();

        this.cart = cart;
        this.product = product;
    }


    public final Cart getCart() {
        return this.cart;
    }

    public final Product getProduct() {
        return this.product;
    }


    @Override
    public String toString() {
        return "CartWithProduct(cart=" + this.cart + ", product=" + this.product + ")";
    }


    @Override
    public int hashCode() {
        // Both members are dereferenced, so neither may be null. Cart.hashCode ignores thumbnail,
        // font and upload state, so pairs differing only in those hash alike and compare equal.
        int result = this.cart.hashCode();
        result = result * 31 + this.product.hashCode();
        return result;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CartWithProduct)) {
            return false;
        } else {
            CartWithProduct cartWithProduct = (CartWithProduct)other;
            if (!Intrinsics.areEqual(this.cart, cartWithProduct.cart)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.product, cartWithProduct.product);
            }
        }
    }
}
