package com.tormevan.instabook.ui.draft;

import app.data.repo.CartRepo;
import app.data.repo.DualServiceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() reads the cart repository provider and builds a new DraftViewModel.
 */
public final class DraftViewModel_Factory implements Factory {
    private final Provider<CartRepo> cartRepoProvider;

    /**
     * The provider must be the CartRepo binding (DualServiceProvider with id 0).
     */
    public DraftViewModel_Factory(DualServiceProvider cartRepoProvider) {
        this.cartRepoProvider = cartRepoProvider;
    }

    @Override
    public final Object get() {
        CartRepo cartRepo = this.cartRepoProvider.get();
        return new DraftViewModel(cartRepo);
    }
}
