/*
 * Dagger factory that builds HomeViewModel instances from injected providers of a CategoryRepo, a
 * CartRepo and a Context.
 */
package com.tormevan.instabook.ui.home;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.repo.CartRepo;
import app.data.repo.CategoryRepo;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {

    private final Provider<CategoryRepo> categoryRepoProvider;

    private final Provider<CartRepo> cartRepoProvider;

    private final Provider<Context> contextProvider;

    public HomeViewModel_Factory(Provider<CategoryRepo> categoryRepoProvider, Provider<CartRepo> cartRepoProvider,
            Provider<Context> contextProvider) {
        this.categoryRepoProvider = categoryRepoProvider;
        this.cartRepoProvider = cartRepoProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final HomeViewModel get() {
        // Each call reads all three providers again and constructs a new HomeViewModel, so nothing
        // is cached here. The instances passed in are whatever the providers return at that
        // moment.
        HomeViewModel instance = new HomeViewModel(categoryRepoProvider.get(), cartRepoProvider.get(), contextProvider.get());
        return instance;
    }
}
