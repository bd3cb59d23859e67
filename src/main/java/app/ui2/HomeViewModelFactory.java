/*
 * Builds a HomeViewModel2 by pulling a product repository, a category repository and a preference
 * store from three injected providers.
 */
package app.ui2;

import app.prefs.PrefsStore;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.data.repo.CategoryRepo;
import app.data.repo.ContextServiceProvider;
import app.data.repo.ProductRepo;
import app.data.repo.ImageSelectProvider;

public final class HomeViewModelFactory implements Factory {
  public final Provider<ProductRepo> productRepoProvider;
  public final Provider<CategoryRepo> categoryRepoProvider;
  public final Provider<PrefsStore> storageProvider;

  /**
   * The concrete factories are kept only as javax.inject.Provider instances; get() uses nothing
   * else from them.
   */
  public HomeViewModelFactory(ImageSelectProvider productRepoProvider, ContextServiceProvider categoryRepoProvider, Provider storageProvider) {
    this.productRepoProvider = productRepoProvider;
    this.categoryRepoProvider = categoryRepoProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public final Object get() {
    // The providers are asked again on every get(), so whether two view models share repositories
    // depends on those providers.
    ProductRepo productRepository = productRepoProvider.get();
    CategoryRepo categoryRepository = categoryRepoProvider.get();
    // The raw Provider is read through a Provider<PrefsStore> field, so a result that is not a
    // PrefsStore fails with ClassCastException at this line.
    PrefsStore storage = storageProvider.get();
    return new HomeViewModel2(productRepository, categoryRepository, storage);
  }
}
