/*
 * Inserts one Cart row inside its own transaction using the insert adapter held by CartDaoImpl,
 * and returns the new row id. The adapter's statement is borrowed with acquire(), bound from the
 * cart and executed. It is handed back before the transaction is marked successful and ended.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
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
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            CartInsertAdapter adapter = dao.insertAdapter;
            Cart cart = this.cart;
            SupportSQLiteStatement statement = adapter.acquire();
            long rowId;
            // The inner finally hands the statement back through release() even if binding or
            // executeInsert() throws, and this happens before the outer finally reaches
            // endTransaction().
            try {
                adapter.bind(statement, cart);
                // executeInsert() gives the rowid of the new row, or -1 if no row was inserted.
                rowId = statement.executeInsert();
            } finally {
                adapter.release(statement);
            }
            database.setTransactionSuccessful();
            // The long is boxed to a Long because call() returns Object.
            return rowId;
        } finally {
            database.endTransaction();
        }
    }
}
