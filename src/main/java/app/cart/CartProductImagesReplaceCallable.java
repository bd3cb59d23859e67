package app.cart;

import java.util.List;
import java.util.concurrent.Callable;

public final class CartProductImagesReplaceCallable implements Callable {
    public final ProductDaoImpl dao;
    public final List images;

    public CartProductImagesReplaceCallable(ProductDaoImpl productDaoImpl, List list) {
        this.dao = productDaoImpl;
        this.images = list;
    }

    @Override
    public final Object call() {
        ProductDaoImpl dao = this.dao;
        j1.u_2 database = dao.database;
        // l() is reached only when e() handles the whole image list without throwing; the finally
        // runs i() regardless.
        database.b();
        try {
            dao.imageInsertAdapter.e(this.images);
            database.l();
            return yb.k_2.a;
        } finally {
            database.i();
        }
    }
}
