package app.di;

import app.cart.CategoryDao;
import app.cart.ProductDao;

import com.tormevan.instabook.data.db.AppDatabase;
import com.tormevan.instabook.ui.imageSelector.ImageSelectViewModel;

/**
 * id 0 gives the CategoryDao, 1 the ProductDao, and any other id a count read from
 * ImageSelectViewModel. source is never read in get().
 */
public final class ViewModelDependencyProvider implements ub.b_2 {
    public final Object source;
    public final xb.a_2 provider;
    public final int id;

    public ViewModelDependencyProvider(Object module, xb.a_2 provider, int id) {
        this.id = id;
        this.source = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int id = this.id;
        xb.a_2 provider = this.provider;
        switch (id) {
            case 0:
                {
                    AppDatabase database = (AppDatabase) provider.get();
                    CategoryDao dao = database.categoryDao();
                    h6.a_2.m(dao);
                    return dao;
                }
            case 1:
                {
                    AppDatabase database = (AppDatabase) provider.get();
                    ProductDao dao = database.productDao();
                    h6.a_2.m(dao);
                    return dao;
                }
            default:
                {
                    // For these ids provider must yield an ImageSelectViewModel, not the database.
                    // The count is read anew on every call.
                    ImageSelectViewModel model = (ImageSelectViewModel) provider.get();
                    return model.getPreviousSelectionCount();
                }
        }
    }
}
