/*
 * Shares four provider slots between two constructions, so what each slot must supply depends on
 * classId: slot one gives a CartDao or a CategoryRepo, slot two a DraftDao or a ProductRepo, slot
 * three a CartDao2 or a CartRepo, and slot four a ContextDataSource or an AppPreferences.
 */
package app.data.repo;

import app.cart.CartDao;
import app.cart.CartDao2;
import app.cart.DraftDao;
import app.imagepreview.IxritraViewModel;
import app.session.AppPreferences;
import app.datasource.ContextDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A shared factory for two types. classId 0 builds a CartRepo, and any other value builds a
 * IxritraViewModel. Every get() returns a new instance.
 */
public final class DualServiceProvider implements Factory {
    public final int classId;
    public final Provider firstProvider;
    public final Provider fourthProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    @Override
    public final Object get() {
        // The locals only rename the fields: provider4 is firstProvider and provider is
        // fourthProvider, so the arguments still run first to fourth.
        Provider provider = this.fourthProvider;
        Provider provider2 = this.thirdProvider;
        Provider provider3 = this.secondProvider;
        Provider provider4 = this.firstProvider;
        switch (this.classId) {
            case 0:
                return new CartRepo((CartDao) provider4.get(), (DraftDao) provider3.get(), (CartDao2) provider2.get(), (ContextDataSource) provider.get());
            default:
                return new IxritraViewModel((CategoryRepo) provider4.get(), (ProductRepo) provider3.get(), (CartRepo) provider2.get(), (AppPreferences) provider.get());
        }
    }

    /**
     * Providers bind to first through fourth in argument order, and the trailing int picks the
     * class.
     */
    public DualServiceProvider(Provider provider, Provider provider2, Provider provider3, Provider provider4, int i) {
        this.classId = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
    }
}
