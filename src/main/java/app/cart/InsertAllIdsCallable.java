package app.cart;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts every item in $items with one statement from the cart image insert adapter, and returns
 * the executeInsert() results in the same order as the items.
 */
public final class InsertAllIdsCallable implements Callable {
    public final CartProductImageDao $database;
    public final List $items;

    public InsertAllIdsCallable(CartProductImageDao cartProductImageDao, List list) {
        this.$database = cartProductImageDao;
        this.$items = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase roomDatabase = this.$database.__db;
        roomDatabase.beginTransaction();
        ArrayList ret;
        try {
            CartProductImageInsertAdapter cartProductImageInsertAdapter = this.$database.__insertionAdapterOfCartProductImage;
            Collection collection = this.$items;
            // The statement is handed back with release() in the finally, even when an insert
            // throws partway through the list.
            SupportSQLiteStatement acquire = cartProductImageInsertAdapter.acquire();
            try {
                ret = new ArrayList(collection.size());
                int index = 0;
                for (Object obj : collection) {
                    cartProductImageInsertAdapter.bind(acquire, obj);
                    // ret.add(index, ...) keeps each result at its item's position. An empty list
                    // gives an empty result.
                    ret.add(index, Long.valueOf(acquire.executeInsert()));
                    index++;
                }
            } finally {
                cartProductImageInsertAdapter.release(acquire);
            }
            // Reached only when every item was inserted. On an exception only endTransaction()
            // runs.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        return ret;
    }
}
