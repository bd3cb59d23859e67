package app.cart;

import java.util.concurrent.Callable;

public final class UpdateCartStatusCallable implements Callable {
    public final CartProductImageDao dao;
    public final int id;

    public UpdateCartStatusCallable(CartProductImageDao cartProductImageDao, int id) {
        this.dao = cartProductImageDao;
        this.id = id;
    }

    @Override
    public final Object call() {
        n1.e_2 statement = this.dao.markUploadedQuery.a();
        // Position 1 gets id before b() runs; c() hands the statement back after i(), whether or
        // not u() throws.
        statement.O(1, this.id);
        j1.u_2 database = this.dao.database;
        database.b();
        try {
            statement.u();
            database.l();
            return yb.k_2.a;
        } finally {
            database.i();
            this.dao.markUploadedQuery.c(statement);
        }
    }
}
