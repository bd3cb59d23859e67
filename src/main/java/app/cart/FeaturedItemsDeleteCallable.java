package app.cart;

import java.util.concurrent.Callable;

public final class FeaturedItemsDeleteCallable implements Callable {
    public final CategoryDaoImpl dao;

    public FeaturedItemsDeleteCallable(CategoryDaoImpl categoryDaoImpl) {
        this.dao = categoryDaoImpl;
    }

    @Override
    public final Object call() {
        // The statement is taken before b() and released through c() after i(), so u() throwing
        // still returns it.
        n1.e_2 statement = this.dao.featuredItemDeleteStatement.a();
        j1.u_2 database = this.dao.database;
        database.b();
        try {
            statement.u();
            database.l();
            return yb.k_2.a;
        } finally {
            database.i();
            this.dao.featuredItemDeleteStatement.c(statement);
        }
    }
}
