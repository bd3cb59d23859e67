/*
 * Builds ImageSelectViewModel instances for Dagger from four injected providers. The constructor
 * stores the providers. Each get call asks every provider for a value, in constructor order, and
 * passes the four values to a new view model. Because get always constructs a new view model,
 * callers that need one shared instance must cache it themselves.
 */
package com.tormevan.instabook.ui.imageSelector;

import dagger.internal.Factory;

import gallery.PhotoSelection;

import javax.inject.Provider;

import app.data.repo.CartRepo;
import app.data.repo.DualServiceProvider;
import app.data.repo.CategoryRepo;
import app.data.repo.ContextServiceProvider;
import app.data.repo.ProductRepo;
import app.data.repo.ImageSelectProvider;

public final class ImageSelectViewModel_Factory implements Factory {


  private final Provider<PhotoSelection> imageRepositoryProvider;

  private final Provider<ProductRepo> productRepoProvider;

  private final Provider<CartRepo> cartRepoProvider;

  private final Provider<CategoryRepo> categoryRepoProvider;

  /**
   * The first parameter is a raw Provider stored as a Provider of PhotoSelection, so the element
   * type it supplies is not checked when it is assigned.
   */
  public ImageSelectViewModel_Factory(Provider imageRepositoryProvider,
      ImageSelectProvider productRepoProvider, DualServiceProvider cartRepoProvider,
      ContextServiceProvider categoryRepoProvider) {
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.productRepoProvider = productRepoProvider;
    this.cartRepoProvider = cartRepoProvider;
    this.categoryRepoProvider = categoryRepoProvider;
  }

  @Override
  public final Object get() {
    PhotoSelection imageRepository = imageRepositoryProvider.get();
    ProductRepo productRepo = productRepoProvider.get();
    CartRepo cartRepo = cartRepoProvider.get();
    CategoryRepo categoryRepo = categoryRepoProvider.get();
    return new ImageSelectViewModel(imageRepository, productRepo, cartRepo, categoryRepo);
  }
}
