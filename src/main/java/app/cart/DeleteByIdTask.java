/*
 * Runs the cart DAO's shared deleteByIdStatement for one id inside a transaction and returns Unit.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByIdTask implements Callable<Unit> {
    public final CartDaoImpl dao;


    public DeleteByIdTask(CartDaoImpl cartDaoImpl, int i) {
        this.dao = cartDaoImpl;
        this.id = i;
    }

    @Override
    public Unit call() {
        CartDaoImpl cartDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = cartDaoImpl.deleteByIdStatement;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // Binds the id to the first placeholder (placeholder indexes start at 1) before the
        // transaction opens; the int widens to long without loss.
        acquire.bindLong(1, this.id);
        RoomDatabase roomDatabase = cartDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            // Released after endTransaction, so the shared statement is handed back even when
            // execution throws.
            sharedSQLiteStatement.release(acquire);
        }
    }

    /**
     * Fixed at construction, so every call on this instance targets the same id.
     */
    public final int id;
}
