/*
 * Builds a new PhotoViewModel on each get call by pulling a value from each of the five providers
 * and passing them in constructor order. The constructor takes concrete provider types for four of
 * them and stores all five as typed Provider fields.
 */
package com.tormevan.instabook.ui.imageSelector.photo;

import app.data.repo.AppRepo;
import app.data.repo.ImageSelectProvider;
import app.datasource.ImageLibraryProviderSwitch;
import app.datasource.SingleProviderSwitch;
import app.di.ViewModelDependencyProvider;
import app.prefs.PrefsStore;

import com.tormevan.instabook.model.db.Product;

import gallery.PhotoDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoViewModel_Factory implements Factory {
  private final Provider<PhotoDataSource> photoRepositoryProvider;

  private final Provider<AppRepo> appRepoProvider;

  private final Provider<PrefsStore> storageProvider;

  private final Provider<Product> productProvider;

  private final Provider<Integer> currentlySelectedCountProvider;

  public PhotoViewModel_Factory(Provider photoRepositoryProvider,
      ImageLibraryProviderSwitch appRepoProvider, SingleProviderSwitch storageProvider,
      ImageSelectProvider productProvider, ViewModelDependencyProvider currentlySelectedCountProvider) {
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.appRepoProvider = appRepoProvider;
    this.storageProvider = storageProvider;
    this.productProvider = productProvider;
    this.currentlySelectedCountProvider = currentlySelectedCountProvider;
  }

  @Override
  public final Object get() {
    // Providers are read only inside get, so each view model receives the values current at its
    // creation, not those at factory construction.
    PhotoDataSource photoRepository = photoRepositoryProvider.get();
    AppRepo appRepo = appRepoProvider.get();
    PrefsStore storage = storageProvider.get();
    Product product = productProvider.get();
    // The Integer is unboxed, so the count provider must not yield null.
    int currentlySelectedCount = currentlySelectedCountProvider.get().intValue();
    return new PhotoViewModel(photoRepository, appRepo, storage, product, currentlySelectedCount);
  }
}
