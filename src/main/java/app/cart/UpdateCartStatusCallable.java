/*
 * Runs CartProductImageDao's markUploadedQuery with this.id bound to its first placeholder, in a
 * transaction of its own, and returns Unit.INSTANCE once it commits.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import java.util.concurrent.Callable;

public final class UpdateCartStatusCallable implements Callable {
    public final CartProductImageDao dao;
    /**
     * id is the single value bound by this callable; it fills placeholder 1 of markUploadedQuery.
     */
    public final int id;

    public UpdateCartStatusCallable(CartProductImageDao cartProductImageDao, int id) {
        this.dao = cartProductImageDao;
        this.id = id;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.markUploadedQuery.acquire();
        // Position 1 gets id before beginTransaction() runs; release() hands the statement back
        // after endTransaction(), whether or not executeUpdateDelete() throws.
        statement.bindLong(1, this.id);
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            // The number of rows changed is ignored, so an id that matches no row still commits
            // and returns Unit.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
            this.dao.markUploadedQuery.release(statement);
        }
    }
}
