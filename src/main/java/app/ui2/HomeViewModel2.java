package app.ui2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.i0_2;

import app.prefs.PrefsStore;

import app.data.repo.CategoryRepo;
import app.data.repo.ProductRepo;

public final class HomeViewModel2 extends ViewModel {
  public final ProductRepo productRepo;
  public final CategoryRepo categoryRepo;
  public final PrefsStore storage;
  public final i0_2<String> titleLiveData;
  public final i0_2<Boolean> loadingLiveData;
  public final i0_2<Boolean> emptyLiveData;

  /**
   * The repositories and storage are only stored here; the constructor reads nothing from them.
   */
  public HomeViewModel2(ProductRepo productRepo, CategoryRepo categoryRepo, PrefsStore storage) {
    super();
    this.productRepo = productRepo;
    this.categoryRepo = categoryRepo;
    this.storage = storage;
    // All three holders start with no value until one is set.
    this.titleLiveData = new i0_2<>();
    this.loadingLiveData = new i0_2<>();
    this.emptyLiveData = new i0_2<>();
  }

  @Override
  public final void onCleared() {
    h6.a_2.k(h6.a_2.E(this));
  }
}
