/*
 * Runs CartProductImageDao's deleteByCartIdQuery with this.id bound to its first placeholder,
 * inside a transaction of its own, and returns Unit.INSTANCE once it commits.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import java.util.concurrent.Callable;

public final class UpdateCartItemCallable implements Callable {
    public final CartProductImageDao dao;
    /**
     * id is the only value this callable binds; it goes to placeholder 1 of the shared statement.
     */
    public final int id;

    public UpdateCartItemCallable(CartProductImageDao cartProductImageDao, int id) {
        this.dao = cartProductImageDao;
        this.id = id;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.deleteByCartIdQuery.acquire();
        // Position 1 is bound with id before beginTransaction(); the statement goes back through
        // release() after endTransaction(), even if executeUpdateDelete() throws.
        statement.bindLong(1, this.id);
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            // The affected-row count is discarded, so an id that matches nothing still commits and
            // returns Unit.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
            this.dao.deleteByCartIdQuery.release(statement);
        }
    }
}
