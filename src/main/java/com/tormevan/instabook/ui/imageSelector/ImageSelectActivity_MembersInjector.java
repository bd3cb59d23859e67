/*
 * Holds one injected provider of ViewModelProvider.Factory instances.
 */
package com.tormevan.instabook.ui.imageSelector;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

public final class ImageSelectActivity_MembersInjector {
  private Provider<ViewModelProvider.Factory> viewModelProvider;

}
