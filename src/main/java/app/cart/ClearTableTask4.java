/*
 * Executes the product DAO's shared offerDeleteAll statement in a transaction and returns Unit.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearTableTask4 implements Callable<Unit> {
    public final ProductDaoImpl dao;

    public ClearTableTask4(ProductDaoImpl productDaoImpl) {
        this.dao = productDaoImpl;
    }

    @Override
    public Unit call() {
        ProductDaoImpl productDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = productDaoImpl.offerDeleteAll;
        // Acquired ahead of the try; the finally closes the transaction and then releases the
        // statement, so it's returned even after a failed delete.
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        RoomDatabase roomDatabase = productDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // Only a delete that completed gets committed; any exception above leaves this unset
            // and the work is rolled back.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            sharedSQLiteStatement.release(acquire);
        }
    }
}
