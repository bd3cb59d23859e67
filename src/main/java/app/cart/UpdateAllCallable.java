/*
 * Applies a batch of cart image updates through the DAO's update adapter and returns Unit.
 */
package app.cart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

/**
 * Updates each item in $items with one reused statement. All updates sit inside a single
 * beginTransaction()/setTransactionSuccessful()/endTransaction() bracket.
 */
public final class UpdateAllCallable implements Callable {
    public final CartProductImageDao $database;
    public final List $items;

    /**
     * Keeps the list as given. The items are read only when call() runs.
     */
    public UpdateAllCallable(CartProductImageDao cartProductImageDao, ArrayList arrayList) {
        this.$database = cartProductImageDao;
        this.$items = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase roomDatabase = this.$database.__db;
        roomDatabase.beginTransaction();
        try {
            CartProductImageUpdateAdapter cartProductImageUpdateAdapter = this.$database.__updateAdapterOfCartProductImage;
            Iterable iterable = this.$items;
            SupportSQLiteStatement acquire = cartProductImageUpdateAdapter.acquire();
            try {
                // Each bind overwrites the previous item's values on the same statement before it
                // runs. An empty list runs no updates and still commits.
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    cartProductImageUpdateAdapter.bind(acquire, iterator.next());
                    acquire.executeUpdateDelete();
                }
            } finally {
                cartProductImageUpdateAdapter.release(acquire);
            }
            // Skipped if any update throws, so endTransaction() also rolls back the earlier
            // updates in this batch.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
