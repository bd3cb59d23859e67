/*
 * Factory for three bindings keyed by id. Ids 0 and 1 return the category and product DAOs from
 * the upstream AppDatabase. Any other id reads a count from an upstream ImageSelectViewModel. The
 * upstream provider must yield an AppDatabase or that view model to match the id.
 */
package app.di;

import app.cart.CategoryDao;
import app.cart.ProductDao;

import com.tormevan.instabook.data.db.AppDatabase;
import com.tormevan.instabook.ui.imageSelector.ImageSelectViewModel;

public final class ViewModelDependencyProvider implements dagger.internal.Factory {
    public final Object source;
    public final javax.inject.Provider provider;
    public final int id;

    public ViewModelDependencyProvider(Object module, javax.inject.Provider provider, int id) {
        this.id = id;
        this.source = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int id = this.id;
        javax.inject.Provider provider = this.provider;
        switch (id) {
            case 0:
                {
                    AppDatabase database = (AppDatabase) provider.get();
                    CategoryDao dao = database.categoryDao();
                    // Null DAOs are rejected with a NullPointerException, here and in case 1.
                    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
                    return dao;
                }
            case 1:
                {
                    AppDatabase database = (AppDatabase) provider.get();
                    ProductDao dao = database.productDao();
                    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
                    return dao;
                }
            default:
                {
                    ImageSelectViewModel model = (ImageSelectViewModel) provider.get();
                    // Returns whatever getPreviousSelectionCount yields, not the view model
                    // itself, so this binding's type follows that method. Each call asks the view
                    // model again.
                    return model.getPreviousSelectionCount();
                }
        }
    }
}
