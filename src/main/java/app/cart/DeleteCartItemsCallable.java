package app.cart;

import java.util.concurrent.Callable;

public final class DeleteCartItemsCallable implements Callable {
    public final CartProductImageDao dao;

    public DeleteCartItemsCallable(CartProductImageDao cartProductImageDao) {
        this.dao = cartProductImageDao;
    }

    @Override
    public final Object call() {
        // The statement is taken before b() and handed back after i(), so it is returned even when
        // u() throws.
        n1.e_2 statement = this.dao.deleteNotInCartQuery.a();
        j1.u_2 database = this.dao.database;
        database.b();
        try {
            statement.u();
            database.l();
            return yb.k_2.a;
        } finally {
            database.i();
            this.dao.deleteNotInCartQuery.c(statement);
        }
    }
}
