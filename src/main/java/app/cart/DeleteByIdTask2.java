/*
 * Runs the cart DAO's shared markUploadedStatement for a single id inside a transaction and
 * returns Unit.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByIdTask2 implements Callable<Unit> {
    public final CartDaoImpl dao;


    public DeleteByIdTask2(CartDaoImpl cartDaoImpl, int i) {
        this.dao = cartDaoImpl;
        this.id = i;
    }

    @Override
    public Unit call() {
        CartDaoImpl cartDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = cartDaoImpl.markUploadedStatement;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // The id fills placeholder 1, bound before beginTransaction; widening the int to long
        // keeps its value.
        acquire.bindLong(1, this.id);
        RoomDatabase roomDatabase = cartDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            // The finally ends the transaction, then returns the statement to its owner, whether
            // or not the update threw.
            sharedSQLiteStatement.release(acquire);
        }
    }

    /**
     * Set once in the constructor, so repeated calls always bind this same value.
     */
    public final int id;
}
