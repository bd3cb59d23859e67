package app.cart;

import java.util.List;
import java.util.concurrent.Callable;

public final class CategoriesInsertCallable implements Callable {
    public final CategoryDaoImpl dao;
    public final List categories;

    public CategoriesInsertCallable(CategoryDaoImpl categoryDaoImpl, List list) {
        this.dao = categoryDaoImpl;
        this.categories = list;
    }

    @Override
    public final Object call() {
        CategoryDaoImpl dao = this.dao;
        j1.u_2 database = dao.database;
        // l() runs only after every category goes through e() without throwing; i() runs either
        // way.
        database.b();
        try {
            dao.categoryInsertionAdapter.e(this.categories);
            database.l();
            return yb.k_2.a;
        } finally {
            database.i();
        }
    }
}
