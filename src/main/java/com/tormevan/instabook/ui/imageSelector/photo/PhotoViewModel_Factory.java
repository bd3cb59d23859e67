package com.tormevan.instabook.ui.imageSelector.photo;

import app.data.repo.AppRepo;
import app.data.repo.ImageSelectProvider;
import app.datasource.AppRepoProvider;
import app.datasource.StorageProvider;
import app.di.ViewModelDependencyProvider;
import app.prefs.PrefsStore;

import com.tormevan.instabook.model.db.Product;

import gallery.PhotoDataSource;

import ub.b_2;

import xb.a_2;

public final class PhotoViewModel_Factory implements b_2 {
  private final a_2<PhotoDataSource> photoRepositoryProvider;

  private final a_2<AppRepo> appRepoProvider;

  private final a_2<PrefsStore> storageProvider;

  private final a_2<Product> productProvider;

  private final a_2<Integer> currentlySelectedCountProvider;

  public PhotoViewModel_Factory(a_2 photoRepositoryProvider,
      AppRepoProvider appRepoProvider, StorageProvider storageProvider,
      ImageSelectProvider productProvider, ViewModelDependencyProvider currentlySelectedCountProvider) {
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.appRepoProvider = appRepoProvider;
    this.storageProvider = storageProvider;
    this.productProvider = productProvider;
    this.currentlySelectedCountProvider = currentlySelectedCountProvider;
  }

  /**
   * Each call reads every provider again and builds a new PhotoViewModel. Nothing is cached
   * between calls.
   */
  @Override
  public final Object get() {
    PhotoDataSource photoRepository = photoRepositoryProvider.get();
    AppRepo appRepo = appRepoProvider.get();
    PrefsStore storage = storageProvider.get();
    Product product = productProvider.get();
    // A null count from the provider throws NullPointerException on unboxing.
    int currentlySelectedCount = currentlySelectedCountProvider.get().intValue();
    return new PhotoViewModel(photoRepository, appRepo, storage, product, currentlySelectedCount);
  }
}
