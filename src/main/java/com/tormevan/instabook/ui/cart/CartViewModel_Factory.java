package com.tormevan.instabook.ui.cart;

import app.prefs.PrefsStore;

import app.data.repo.AddressRepo;
import app.data.repo.AppRepo;
import app.data.repo.CartRepo;
import app.data.repo.ProductVariantRepo;

import ub.b_2;

import xb.a_2;

/**
 * Builds a new CartViewModel on every get(), taking each dependency from its provider at that
 * moment.
 */
public final class CartViewModel_Factory implements b_2 {
    private final a_2<AddressRepo> addressRepoProvider;

    private final a_2<AppRepo> appRepoProvider;

    private final a_2<CartRepo> cartRepoProvider;

    private final a_2<ProductVariantRepo> productVariantRepoProvider;

    private final a_2<PrefsStore> storageProvider;

    /**
     * Constructor parameter order differs from field order; get() passes them in CartViewModel's
     * order: cart, app, variant, address, storage.
     */
    public CartViewModel_Factory(a_2<CartRepo> cartRepoProvider, a_2<AppRepo> appRepoProvider, a_2<ProductVariantRepo> productVariantRepoProvider, a_2<AddressRepo> addressRepoProvider, a_2<PrefsStore> storageProvider) {
        this.cartRepoProvider = cartRepoProvider;
        this.appRepoProvider = appRepoProvider;
        this.productVariantRepoProvider = productVariantRepoProvider;
        this.addressRepoProvider = addressRepoProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        return new CartViewModel((CartRepo) this.cartRepoProvider.get(), (AppRepo) this.appRepoProvider.get(), (ProductVariantRepo) this.productVariantRepoProvider.get(), (AddressRepo) this.addressRepoProvider.get(), (PrefsStore) this.storageProvider.get());
    }
}
