/*
 * Dagger factory that builds a new CartViewModel on each get() call, taking one instance from each
 * of its five providers. Whether those instances are shared or freshly created depends on the
 * scope of each binding.
 */
package com.tormevan.instabook.ui.cart;

import app.prefs.PrefsStore;

import app.data.repo.AddressRepo;
import app.data.repo.AppRepo;
import app.data.repo.CartRepo;
import app.data.repo.ProductVariantRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartViewModel_Factory implements Factory {
    private final Provider<AddressRepo> addressRepoProvider;

    private final Provider<AppRepo> appRepoProvider;

    private final Provider<CartRepo> cartRepoProvider;

    private final Provider<ProductVariantRepo> productVariantRepoProvider;

    private final Provider<PrefsStore> storageProvider;

    public CartViewModel_Factory(Provider<CartRepo> cartRepoProvider, Provider<AppRepo> appRepoProvider, Provider<ProductVariantRepo> productVariantRepoProvider, Provider<AddressRepo> addressRepoProvider, Provider<PrefsStore> storageProvider) {
        this.cartRepoProvider = cartRepoProvider;
        this.appRepoProvider = appRepoProvider;
        this.productVariantRepoProvider = productVariantRepoProvider;
        this.addressRepoProvider = addressRepoProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        // Arguments are passed in the order cart, app, variant, address, storage. This differs
        // from the field order and must match the parameter order of the CartViewModel
        // constructor.
        return new CartViewModel((CartRepo) this.cartRepoProvider.get(), (AppRepo) this.appRepoProvider.get(), (ProductVariantRepo) this.productVariantRepoProvider.get(), (AddressRepo) this.addressRepoProvider.get(), (PrefsStore) this.storageProvider.get());
    }
}
