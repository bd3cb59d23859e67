package app.cart;

import java.util.concurrent.Callable;

public final class UpdateCartItemCallable implements Callable {
    public final CartProductImageDao dao;
    public final int id;

    public UpdateCartItemCallable(CartProductImageDao cartProductImageDao, int id) {
        this.dao = cartProductImageDao;
        this.id = id;
    }

    @Override
    public final Object call() {
        n1.e_2 statement = this.dao.deleteByCartIdQuery.a();
        // Position 1 is bound with id before b(); the statement goes back through c() after i(),
        // even if u() throws.
        statement.O(1, this.id);
        j1.u_2 database = this.dao.database;
        database.b();
        try {
            statement.u();
            database.l();
            return yb.k_2.a;
        } finally {
            database.i();
            this.dao.deleteByCartIdQuery.c(statement);
        }
    }
}
