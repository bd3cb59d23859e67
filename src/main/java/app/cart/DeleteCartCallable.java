package app.cart;

import java.util.concurrent.Callable;

public final class DeleteCartCallable implements Callable {
    public final CartProductImageDao dao;

    public DeleteCartCallable(CartProductImageDao cartProductImageDao) {
        this.dao = cartProductImageDao;
    }

    @Override
    public final Object call() {
        // Nothing is bound. The statement is taken before b() and handed back after i(), even if
        // u() throws.
        n1.e_2 statement = this.dao.clearUploadedQuery.a();
        j1.u_2 database = this.dao.database;
        database.b();
        try {
            statement.u();
            database.l();
            return yb.k_2.a;
        } finally {
            database.i();
            this.dao.clearUploadedQuery.c(statement);
        }
    }
}
