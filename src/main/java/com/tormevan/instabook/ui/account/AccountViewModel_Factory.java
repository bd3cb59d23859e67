/*
 * Dagger factory that creates AccountViewModel. Each call to get takes the app repository, the
 * address repository and the preferences from their providers, in that order, and builds a new
 * view model.
 */
package com.tormevan.instabook.ui.account;

import app.datasource.ProviderSwitch;
import app.data.repo.AddressRepo;
import app.data.repo.AppRepo;
import app.session.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountViewModel_Factory implements Factory {
    private final Provider<AppRepo> appRepoProvider;
    private final Provider<AddressRepo> addressRepoProvider;
    private final Provider<AppPreferences> appManagerProvider;

    @Override
    public Object get() {
        AppRepo appRepo = this.appRepoProvider.get();
        AddressRepo addressRepo = this.addressRepoProvider.get();
        AppPreferences appManager = this.appManagerProvider.get();
        return new AccountViewModel(appRepo, addressRepo, appManager);
    }

    /**
     * The address provider arrives as a ProviderSwitch and is stored in the Provider-typed field.
     */
    public AccountViewModel_Factory(Provider appRepoProvider, ProviderSwitch addressRepoProvider, Provider appManagerProvider) {
        this.appRepoProvider = appRepoProvider;
        this.addressRepoProvider = addressRepoProvider;
        this.appManagerProvider = appManagerProvider;
    }
}
