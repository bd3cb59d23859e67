/*
 * Writes one Cart row through the cart DAO's insertion adapter inside a database transaction, and
 * returns Unit so it can run as a Callable.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tormevan.instabook.model.db.Cart;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CartInsertTask implements Callable<Unit> {
    public final Cart cart;
    public final CartDaoImpl dao;


    public CartInsertTask(CartDaoImpl cartDaoImpl, Cart cart) {
        this.dao = cartDaoImpl;
        this.cart = cart;
    }

    @Override
    public Unit call() {
        CartDaoImpl cartDaoImpl = this.dao;
        RoomDatabase roomDatabase = cartDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            // The statement is released in its own finally, so it goes back to the adapter even
            // when binding or execution throws, and this happens before the transaction is ended.
            SupportSQLiteStatement acquire = cartDaoImpl.insertionAdapterOfCart.acquire();
            try {
                cartDaoImpl.insertionAdapterOfCart.bind(acquire, this.cart);
                acquire.executeUpdateDelete();
            } finally {
                cartDaoImpl.insertionAdapterOfCart.release(acquire);
            }
            // When anything above throws, this call is skipped and endTransaction rolls the write
            // back.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
