/*
 * Saves a list of featured items in one transaction through CategoryDaoImpl's
 * featuredItemInsertionAdapter, whose INSERT OR REPLACE overwrites rows that clash on a key.
 * insertFeaturedItems runs it through CoroutinesRoom.
 */
package app.cart;

import androidx.room.RoomDatabase;
import kotlin.Unit;
import java.util.List;
import java.util.concurrent.Callable;

public final class FeaturedItemsInsertCallable implements Callable {
    public final CategoryDaoImpl dao;
    public final List featuredItems;

    public FeaturedItemsInsertCallable(CategoryDaoImpl categoryDaoImpl, List list) {
        this.dao = categoryDaoImpl;
        this.featuredItems = list;
    }

    @Override
    public final Object call() {
        CategoryDaoImpl dao = this.dao;
        RoomDatabase database = dao.database;
        // setTransactionSuccessful() is reached only if insert() processes every featured item
        // without throwing; endTransaction() runs regardless.
        database.beginTransaction();
        try {
            // An empty list makes no inserts, yet the empty transaction still commits and returns
            // Unit.
            dao.featuredItemInsertionAdapter.insert(this.featuredItems);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
