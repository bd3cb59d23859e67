/*
 * Empties the FeaturedItem table by running CategoryDaoImpl's shared delete from FeaturedItem
 * statement once in its own transaction. CategoryDaoImpl.deleteFeaturedItems runs it and receives
 * Unit.INSTANCE.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import java.util.concurrent.Callable;

public final class FeaturedItemsDeleteCallable implements Callable {
    public final CategoryDaoImpl dao;

    public FeaturedItemsDeleteCallable(CategoryDaoImpl categoryDaoImpl) {
        this.dao = categoryDaoImpl;
    }

    @Override
    public final Object call() {
        // The statement is taken before beginTransaction() and released through release() after
        // endTransaction(), so executeUpdateDelete() throwing still returns it.
        SupportSQLiteStatement statement = this.dao.featuredItemDeleteStatement.acquire();
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            // The number of removed rows is ignored; an already empty table still commits and
            // returns Unit.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
            this.dao.featuredItemDeleteStatement.release(statement);
        }
    }
}
