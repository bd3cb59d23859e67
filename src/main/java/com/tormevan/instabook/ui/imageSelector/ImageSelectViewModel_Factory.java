package com.tormevan.instabook.ui.imageSelector;

import dagger.internal.Factory;

import gallery.PhotoSelection;

import javax.inject.Provider;

import app.data.repo.CartRepo;
import repo.CartRepoProvider;
import app.data.repo.CategoryRepo;
import repo.CategoryRepoProvider;
import app.data.repo.ProductRepo;
import repo.ProductRepoProvider;

/**
 * Builds an ImageSelectViewModel from four providers. Each get() call asks every provider once and
 * returns a new view model.
 */
public final class ImageSelectViewModel_Factory implements Factory {


  private final Provider<PhotoSelection> imageRepositoryProvider;

  private final Provider<ProductRepo> productRepoProvider;

  private final Provider<CartRepo> cartRepoProvider;

  private final Provider<CategoryRepo> categoryRepoProvider;

  public ImageSelectViewModel_Factory(Provider imageRepositoryProvider,
      ProductRepoProvider productRepoProvider, CartRepoProvider cartRepoProvider,
      CategoryRepoProvider categoryRepoProvider) {
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.productRepoProvider = productRepoProvider;
    this.cartRepoProvider = cartRepoProvider;
    this.categoryRepoProvider = categoryRepoProvider;
  }

  @Override
  public final Object get() {
    // Providers are read in the view model's constructor order. What they return is passed
    // straight into the constructor.
    PhotoSelection imageRepository = imageRepositoryProvider.get();
    ProductRepo productRepo = productRepoProvider.get();
    CartRepo cartRepo = cartRepoProvider.get();
    CategoryRepo categoryRepo = categoryRepoProvider.get();
    return new ImageSelectViewModel(imageRepository, productRepo, cartRepo, categoryRepo);
  }
}
