/*
 * Builds one of two objects from the same three providers, chosen by classId: 0 yields a
 * CategoryRepo from a CategoryDao, a ProductDao and an ApiService, and any other value yields an
 * UploadViewModel from a CartRepo, an AddressRepo and a Context.
 */
package app.data.repo;

import android.content.Context;

import app.cart.CategoryDao;
import app.cart.ProductDao;
import app.network.ApiService;
import upload.UploadViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextServiceProvider implements Factory {
    public final int classId;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    @Override
    public final Object get() {
        // Each call pulls fresh values from the providers and returns a new object; a provider of
        // the wrong type for the classId fails with ClassCastException.
        switch (this.classId) {
            case 0:
                return new CategoryRepo((CategoryDao) this.firstProvider.get(), (ProductDao) this.secondProvider.get(), (ApiService) this.thirdProvider.get());
            default:
                return new UploadViewModel((CartRepo) this.firstProvider.get(), (AddressRepo) this.secondProvider.get(), (Context) this.thirdProvider.get());
        }
    }

    public ContextServiceProvider(Provider provider, Provider provider2, Provider provider3, int i) {
        this.classId = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }
}
