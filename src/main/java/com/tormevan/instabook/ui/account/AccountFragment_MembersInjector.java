/*
 * Holds two providers, one for a ViewModelProvider.Factory and one for a PrefsStore, and has no
 * methods.
 */
package com.tormevan.instabook.ui.account;

import androidx.lifecycle.ViewModelProvider;

import app.prefs.PrefsStore;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector {
    private Provider<ViewModelProvider.Factory> viewModelProvider;
    private Provider<PrefsStore> storageProvider;
}
