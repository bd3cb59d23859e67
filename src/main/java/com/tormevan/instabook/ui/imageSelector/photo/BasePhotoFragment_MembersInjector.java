package com.tormevan.instabook.ui.imageSelector.photo;

import androidx.lifecycle.ViewModelProvider;

import xb.a_2;

/**
 * Holds the provider for the view model factory field.
 */
public final class BasePhotoFragment_MembersInjector  {
    private a_2<ViewModelProvider.Factory> viewModelProvider;
}
