package app.cart;

import java.util.concurrent.Callable;

public final class UpdateCartQuantityCallable implements Callable {
    public final CartProductImageDao dao;
    public final int id;

    public UpdateCartQuantityCallable(CartProductImageDao cartProductImageDao, int id) {
        this.dao = cartProductImageDao;
        this.id = id;
    }

    @Override
    public final Object call() {
        n1.e_2 statement = this.dao.deleteByDraftIdQuery.a();
        // id is bound to position 1 before b(); the statement returns through c() after i(), even
        // when u() throws.
        statement.O(1, this.id);
        j1.u_2 database = this.dao.database;
        database.b();
        try {
            statement.u();
            database.l();
            return yb.k_2.a;
        } finally {
            database.i();
            this.dao.deleteByDraftIdQuery.c(statement);
        }
    }
}
