/*
 * Holds a provider field for the view model factory and declares no methods.
 */
package com.tormevan.instabook.ui.imageSelector.photo;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

public final class BasePhotoFragment_MembersInjector  {
    private Provider<ViewModelProvider.Factory> viewModelProvider;
}
