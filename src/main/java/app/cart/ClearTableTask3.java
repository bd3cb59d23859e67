/*
 * Runs the cart DAO's shared resetUploadedStatement inside a transaction and returns Unit.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearTableTask3 implements Callable<Unit> {
    public final CartDaoImpl dao;

    public ClearTableTask3(CartDaoImpl cartDaoImpl) {
        this.dao = cartDaoImpl;
    }

    @Override
    public Unit call() {
        CartDaoImpl cartDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = cartDaoImpl.resetUploadedStatement;
        // Acquired before the transaction opens; the finally releases it after endTransaction
        // whether execution succeeds or throws.
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        RoomDatabase roomDatabase = cartDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // Without this mark, endTransaction discards the update; a throw above skips it.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            sharedSQLiteStatement.release(acquire);
        }
    }
}
