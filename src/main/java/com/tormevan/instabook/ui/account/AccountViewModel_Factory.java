package com.tormevan.instabook.ui.account;

import app.datasource.ProviderSwitch;
import app.data.repo.AddressRepo;
import app.data.repo.AppRepo;
import app.session.AppPreferences;

import ub.b_2;

import xb.a_2;

/**
 * Each get() reads all three providers and builds a new AccountViewModel, so instances are never
 * shared.
 */
public final class AccountViewModel_Factory implements b_2 {
    private final a_2<AppRepo> appRepoProvider;
    private final a_2<AddressRepo> addressRepoProvider;
    private final a_2<AppPreferences> appManagerProvider;

    @Override
    public Object get() {
        AppRepo appRepo = this.appRepoProvider.get();
        AddressRepo addressRepo = this.addressRepoProvider.get();
        AppPreferences appManager = this.appManagerProvider.get();
        return new AccountViewModel(appRepo, addressRepo, appManager);
    }

    /**
     * These raw provider types bypass generic checks. Each must supply the type its field
     * declares, or get() fails with ClassCastException.
     */
    public AccountViewModel_Factory(a_2 appRepoProvider, ProviderSwitch addressRepoProvider, a_2 appManagerProvider) {
        this.appRepoProvider = appRepoProvider;
        this.addressRepoProvider = addressRepoProvider;
        this.appManagerProvider = appManagerProvider;
    }
}
