/*
 * Keeps a javax.inject Provider from which a ViewModelProvider.Factory can be obtained.
 */
package com.tormevan.instabook.ui.home;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector {

    private Provider<ViewModelProvider.Factory> viewModelProvider;

}
