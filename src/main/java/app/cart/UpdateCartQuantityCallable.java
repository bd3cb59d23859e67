/*
 * Runs CartProductImageDao's deleteByDraftIdQuery with this.id bound to its first placeholder,
 * inside its own transaction, and returns Unit.INSTANCE once it commits.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import java.util.concurrent.Callable;

public final class UpdateCartQuantityCallable implements Callable {
    public final CartProductImageDao dao;
    /**
     * id is the single value this callable supplies; it fills placeholder 1 of the shared
     * statement.
     */
    public final int id;

    public UpdateCartQuantityCallable(CartProductImageDao cartProductImageDao, int id) {
        this.dao = cartProductImageDao;
        this.id = id;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.deleteByDraftIdQuery.acquire();
        // id is bound to position 1 before beginTransaction(); the statement returns through
        // release() after endTransaction(), even when executeUpdateDelete() throws.
        statement.bindLong(1, this.id);
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            // The row count from executeUpdateDelete() is dropped, so an id with no matching rows
            // still commits and returns Unit.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
            this.dao.deleteByDraftIdQuery.release(statement);
        }
    }
}
