/*
 * Runs the cart DAO's shared deleteAllStatement inside a transaction and returns Unit.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearCartTask implements Callable<Unit> {
    public final CartDaoImpl dao;

    public ClearCartTask(CartDaoImpl cartDaoImpl) {
        this.dao = cartDaoImpl;
    }

    @Override
    public Unit call() {
        CartDaoImpl cartDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = cartDaoImpl.deleteAllStatement;
        // Acquired before the transaction begins and released in the finally after endTransaction,
        // so the shared statement is handed back even if the delete throws.
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        RoomDatabase roomDatabase = cartDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // Skipped if execution throws, in which case endTransaction rolls the delete back.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            sharedSQLiteStatement.release(acquire);
        }
    }
}
