/*
 * Builds an OrderRepo for classId 0 or a SplashViewModel for any other id from five providers,
 * returning a new object on each get(). The slots are read first to fifth for both: an ApiService
 * or AppRepo, a CartDao or CategoryRepo, a CartDao2 or ProductRepo, an AppPreferences or
 * PrefsStore, then an AppRepo or AppPreferences.
 */
package app.data.repo;

import app.cart.CartDao;
import app.cart.CartDao2;
import app.network.ApiService;
import app.prefs.PrefsStore;
import app.session.AppPreferences;
import app.splash.SplashViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceBundleProvider implements Factory {
    public final int classId;
    public final Provider fifthProvider;
    public final Provider firstProvider;
    public final Provider fourthProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    @Override
    public final Object get() {
        // The locals reverse the numbering, so provider5 is firstProvider; the arguments still go
        // first to fifth.
        Provider provider = this.fifthProvider;
        Provider provider2 = this.fourthProvider;
        Provider provider3 = this.thirdProvider;
        Provider provider4 = this.secondProvider;
        Provider provider5 = this.firstProvider;
        switch (this.classId) {
            case 0:
                return new OrderRepo((ApiService) provider5.get(), (CartDao) provider4.get(), (CartDao2) provider3.get(), (AppPreferences) provider2.get(), (AppRepo) provider.get());
            default:
                return new SplashViewModel((AppRepo) provider5.get(), (CategoryRepo) provider4.get(), (ProductRepo) provider3.get(), (PrefsStore) provider2.get(), (AppPreferences) provider.get());
        }
    }

    /**
     * Providers bind to first through fifth in argument order, and the trailing int picks the
     * class.
     */
    public ServiceBundleProvider(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, int i) {
        this.classId = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
    }
}
