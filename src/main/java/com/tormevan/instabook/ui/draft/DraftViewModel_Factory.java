package com.tormevan.instabook.ui.draft;

import app.data.repo.CartRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DraftViewModel on every get(), with the CartRepo its provider gives at that moment.
 */
public final class DraftViewModel_Factory implements Factory {
    private final Provider<CartRepo> cartRepoProvider;

    public DraftViewModel_Factory(Provider<CartRepo> cartRepoProvider) {
        this.cartRepoProvider = cartRepoProvider;
    }

    @Override
    public final Object get() {
        return new DraftViewModel((CartRepo) this.cartRepoProvider.get());
    }
}
