package app.ui2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScopeKt;

import app.prefs.PrefsStore;

import app.data.repo.CategoryRepo;
import app.data.repo.ProductRepo;

public final class HomeViewModel2 extends ViewModel {
  public final ProductRepo productRepo;
  public final CategoryRepo categoryRepo;
  public final PrefsStore storage;
  public final MutableLiveData<String> titleLiveData;
  public final MutableLiveData<Boolean> loadingLiveData;
  public final MutableLiveData<Boolean> emptyLiveData;

  /**
   * The repositories and storage are only stored here; the constructor reads nothing from them.
   */
  public HomeViewModel2(ProductRepo productRepo, CategoryRepo categoryRepo, PrefsStore storage) {
    super();
    this.productRepo = productRepo;
    this.categoryRepo = categoryRepo;
    this.storage = storage;
    // All three holders start with no value until one is set.
    this.titleLiveData = new MutableLiveData<>();
    this.loadingLiveData = new MutableLiveData<>();
    this.emptyLiveData = new MutableLiveData<>();
  }

  @Override
  public final void onCleared() {
    CoroutineScopeKt.cancel(ViewModelKt.getViewModelScope(this), null);
  }

  /**
   * The onboarding screen observes the three holders under these names: routeLiveData turns true
   * when the full data load has finished, dispatchLiveData is true while it runs, and
   * callbackLiveData (also read as errorMessage) carries a failure message until it is shown.
   */
  public final MutableLiveData<Boolean> getRouteLiveData() {
    return this.emptyLiveData;
  }

  public final MutableLiveData<Boolean> getDispatchLiveData() {
    return this.loadingLiveData;
  }

  public final MutableLiveData<String> getCallbackLiveData() {
    return this.titleLiveData;
  }

  public final MutableLiveData<String> getErrorMessage() {
    return this.titleLiveData;
  }
}
