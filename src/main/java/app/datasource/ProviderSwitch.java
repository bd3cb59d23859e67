/*
 * Dagger Factory that builds one of seven types from two providers, picked by selector. Each get()
 * reads the first provider, then the second, and returns a new instance.
 */
package app.datasource;

import android.content.Context;

import app.cartui.CartViewModel2;
import app.catalog.CatalogViewModel;
import app.changepassword.ChangePasswordViewModel;
import app.data.repo.AddressRepo;
import app.data.repo.AppRepo;
import app.data.repo.CategoryRepo;
import app.data.repo.ProductRepo;
import app.data.repo.ProductVariantRepo;
import app.data.repo.UserRepo;
import app.network.ApiService;
import app.network2.GoogleApi;
import app.prefs.PrefsStore;
import app.productvariant.ProductVariantViewModel;
import app.session.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderSwitch implements Factory {
    /**
     * Set once in the constructor, so a given factory instance always builds the same type.
     */
    public final int selector;
    public final Provider firstProvider;
    public final Provider secondProvider;

    @Override
    public final Object get() {
        Provider provider;
        Provider provider2;
        // Mapping: 0 ImageLibraryState(Context, PrefsStore), 1 GooglePhotosDataSource(GoogleApi,
        // PrefsStore), 2 AddressRepo(ApiService, AppRepo), 3 ChangePasswordViewModel(AppRepo,
        // UserRepo), 4 CartViewModel2(AppRepo, AppPreferences), 5 CatalogViewModel(ProductRepo,
        // CategoryRepo); any other selector, such as 6 or -1, gives ProductVariantViewModel.
        switch (selector) {
            case 0:
                provider = this.firstProvider;
                provider2 = this.secondProvider;
                // Types are checked only by these casts, so a provider supplying the wrong type
                // fails with ClassCastException at get(), not at construction.
                return new ImageLibraryState((Context) provider.get(), (PrefsStore) provider2.get());
            case 1:
                provider = this.firstProvider;
                provider2 = this.secondProvider;
                return new GooglePhotosDataSource((GoogleApi) provider.get(), (PrefsStore) provider2.get());
            case 2:
                provider = this.firstProvider;
                provider2 = this.secondProvider;
                return new AddressRepo((ApiService) provider.get(), (AppRepo) provider2.get());
            case 3:
                provider = this.firstProvider;
                provider2 = this.secondProvider;
                return new ChangePasswordViewModel((AppRepo) provider.get(), (UserRepo) provider2.get());
            case 4:
                provider = this.firstProvider;
                provider2 = this.secondProvider;
                return new CartViewModel2((AppRepo) provider.get(), (AppPreferences) provider2.get());
            case 5:
                provider = this.firstProvider;
                provider2 = this.secondProvider;
                return new CatalogViewModel((ProductRepo) provider.get(), (CategoryRepo) provider2.get());
            default:
                provider = this.firstProvider;
                provider2 = this.secondProvider;
                return new ProductVariantViewModel((ProductRepo) provider.get(), (ProductVariantRepo) provider2.get());
        }
    }

    /**
     * Argument order decides which provider becomes first and second, and it must match the
     * parameter order of the constructor the selector picks.
     */
    public ProviderSwitch(Provider provider, Provider provider2, int selector) {
        this.selector = selector;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }
}
