package app.cart;

import com.tormevan.instabook.model.db.Cart;

import java.util.concurrent.Callable;

public final class CartInsertCallable implements Callable {
    public final CartDaoImpl dao;
    public final Cart cart;

    public CartInsertCallable(CartDaoImpl cartDaoImpl, Cart cart) {
        this.dao = cartDaoImpl;
        this.cart = cart;
    }

    @Override
    public final Object call() {
        CartDaoImpl dao = this.dao;
        j1.u_2 database = dao.database;
        database.b();
        try {
            CartInsertionAdapter adapter = dao.insertAdapter;
            Cart cart = this.cart;
            n1.e_2 statement = adapter.a();
            long rowId;
            // The inner finally hands the statement back through c() even if binding or g0()
            // throws, and this happens before the outer finally reaches i().
            try {
                adapter.d(statement, cart);
                rowId = statement.g0();
            } finally {
                adapter.c(statement);
            }
            database.l();
            // The row id is boxed to Long on return.
            return rowId;
        } finally {
            database.i();
        }
    }
}
