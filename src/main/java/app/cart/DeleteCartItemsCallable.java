/*
 * Runs CartProductImageDao's deleteNotInCartQuery statement once, with nothing bound, inside its
 * own transaction. It borrows the shared statement with acquire(), returns it with release(), and
 * yields Unit.INSTANCE once committed.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import java.util.concurrent.Callable;

public final class DeleteCartItemsCallable implements Callable {
    public final CartProductImageDao dao;

    public DeleteCartItemsCallable(CartProductImageDao cartProductImageDao) {
        this.dao = cartProductImageDao;
    }

    @Override
    public final Object call() {
        // The statement is taken before beginTransaction() and handed back after endTransaction(),
        // so it is returned even when executeUpdateDelete() throws.
        SupportSQLiteStatement statement = this.dao.deleteNotInCartQuery.acquire();
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            // The count of removed rows returned by executeUpdateDelete() is discarded, so callers
            // cannot tell whether anything was deleted.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
            this.dao.deleteNotInCartQuery.release(statement);
        }
    }
}
