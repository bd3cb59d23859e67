package app.ui2;

import app.prefs.PrefsStore;

import app.data.repo.CategoryRepo;
import repo.CategoryRepoFactory;
import app.data.repo.ProductRepo;
import repo.ProductRepoFactory;

public final class HomeViewModelFactory implements ub.b_2 {
  public final xb.a_2<ProductRepo> productRepoProvider;
  public final xb.a_2<CategoryRepo> categoryRepoProvider;
  public final xb.a_2<PrefsStore> storageProvider;

  /**
   * The concrete factories are kept only as xb.a_2 providers; get() uses nothing else from them.
   */
  public HomeViewModelFactory(ProductRepoFactory productRepoProvider, CategoryRepoFactory categoryRepoProvider, xb.a_2 storageProvider) {
    this.productRepoProvider = productRepoProvider;
    this.categoryRepoProvider = categoryRepoProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Each call asks every provider again and builds a new HomeViewModel2, with arguments in
   * constructor order: products, categories, storage.
   */
  @Override
  public final Object get() {
    ProductRepo productRepository = productRepoProvider.get();
    CategoryRepo categoryRepository = categoryRepoProvider.get();
    PrefsStore storage = storageProvider.get();
    return new HomeViewModel2(productRepository, categoryRepository, storage);
  }
}
