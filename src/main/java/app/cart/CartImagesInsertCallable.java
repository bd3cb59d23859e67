package app.cart;

import java.util.List;
import java.util.concurrent.Callable;

public final class CartImagesInsertCallable implements Callable {
    public final ProductDaoImpl dao;
    public final List images;

    public CartImagesInsertCallable(ProductDaoImpl productDaoImpl, List list) {
        this.dao = productDaoImpl;
        this.images = list;
    }

    @Override
    public final Object call() {
        ProductDaoImpl dao = this.dao;
        j1.u_2 database = dao.database;
        // l() is reached only if every image in the list goes through e() without throwing; i()
        // runs in either case.
        database.b();
        try {
            dao.productInsertAdapter.e(this.images);
            database.l();
            return yb.k_2.a;
        } finally {
            database.i();
        }
    }
}
