/*
 * Dagger factory for three bindings chosen by id. Ids 0 and 1 fetch the cart and draft DAOs from
 * the upstream AppDatabase. Any other id builds an AddAddressViewModel from an address repository
 * and an app repository. The two-provider constructor fixes id 2 and keeps the app repository
 * provider in source, the field that otherwise holds the module.
 */
package app.di;

import app.cart.CartDao;
import app.cart.DraftDao;
import app.data.repo.AddressRepo;
import app.data.repo.AppRepo;

import com.tormevan.instabook.data.db.AppDatabase;

import addaddress.AddAddressViewModel;

import app.di.LocalModule;

public final class DaoProvider implements dagger.internal.Factory {
    public final Object source;
    public final javax.inject.Provider provider;
    public final int id;

    public DaoProvider(LocalModule module, javax.inject.Provider provider, int id) {
        this.id = id;
        this.source = module;
        this.provider = provider;
    }

    public DaoProvider(javax.inject.Provider addressRepoProvider, javax.inject.Provider appRepoProvider) {
        this.id = 2;
        this.provider = addressRepoProvider;
        this.source = appRepoProvider;
    }

    @Override
    public final Object get() {
        int id = this.id;
        javax.inject.Provider provider = this.provider;
        Object source = this.source;
        switch (id) {
            case 0:
                {
                    AppDatabase database = (AppDatabase) provider.get();
                    CartDao dao = database.cartDao();
                    // Rejects a null DAO with a NullPointerException; case 1 applies the same
                    // check.
                    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
                    return dao;
                }
            case 1:
                {
                    AppDatabase database = (AppDatabase) provider.get();
                    DraftDao dao = database.draftDao();
                    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
                    return dao;
                }
            default:
                {
                    AddressRepo addressRepo = (AddressRepo) provider.get();
                    // Requires source to be a Provider, which only the two-provider constructor
                    // guarantees. A fresh view model is made on every call.
                    AppRepo appRepo = (AppRepo) ((javax.inject.Provider) source).get();
                    return new AddAddressViewModel(addressRepo, appRepo);
                }
        }
    }
}
