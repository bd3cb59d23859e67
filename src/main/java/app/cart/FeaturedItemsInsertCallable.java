package app.cart;

import java.util.List;
import java.util.concurrent.Callable;

public final class FeaturedItemsInsertCallable implements Callable {
    public final CategoryDaoImpl dao;
    public final List featuredItems;

    public FeaturedItemsInsertCallable(CategoryDaoImpl categoryDaoImpl, List list) {
        this.dao = categoryDaoImpl;
        this.featuredItems = list;
    }

    @Override
    public final Object call() {
        CategoryDaoImpl dao = this.dao;
        j1.u_2 database = dao.database;
        // l() is reached only if e() processes every featured item without throwing; i() runs
        // regardless.
        database.b();
        try {
            dao.featuredItemInsertionAdapter.e(this.featuredItems);
            database.l();
            return yb.k_2.a;
        } finally {
            database.i();
        }
    }
}
