package com.tormevan.instabook.ui.cart;

import androidx.lifecycle.c1_2;

import xb.a_2;

/**
 * Holds the view-model provider used for CartActivity member injection.
 */
public final class CartActivity_MembersInjector {

    private a_2<c1_2.b_2> viewModelProvider;
}
