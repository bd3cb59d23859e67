/*
 * Runs CartProductImageDao's shared clearUploadedQuery statement once, with no arguments, inside
 * its own transaction, and returns Unit.INSTANCE when the transaction commits. The statement is
 * borrowed with acquire() and returned with release() around each call.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import java.util.concurrent.Callable;

public final class DeleteCartCallable implements Callable {
    public final CartProductImageDao dao;

    public DeleteCartCallable(CartProductImageDao cartProductImageDao) {
        this.dao = cartProductImageDao;
    }

    @Override
    public final Object call() {
        // Nothing is bound. The statement is taken before beginTransaction() and handed back after
        // endTransaction(), even if executeUpdateDelete() throws.
        SupportSQLiteStatement statement = this.dao.clearUploadedQuery.acquire();
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            // executeUpdateDelete() returns the number of rows affected, but that count is dropped
            // and callers get only Unit.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
            this.dao.clearUploadedQuery.release(statement);
        }
    }
}
