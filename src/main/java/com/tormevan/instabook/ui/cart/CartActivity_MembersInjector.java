/*
 * Holds one javax.inject provider of ViewModelProvider.Factory instances.
 */
package com.tormevan.instabook.ui.cart;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

public final class CartActivity_MembersInjector {

    private Provider<ViewModelProvider.Factory> viewModelProvider;
}
