/*
 * Inserts the given list through the product DAO's techSpecInsertAdapter inside one transaction
 * and returns Unit.
 */
package app.cart;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class OfferInsertTask implements Callable<Unit> {
    public final ProductDaoImpl dao;
    /**
     * A raw List, so nothing here checks its element type.
     */
    public final List offers;

    public OfferInsertTask(ProductDaoImpl productDaoImpl, List list) {
        this.dao = productDaoImpl;
        this.offers = list;
    }

    @Override
    public Unit call() {
        ProductDaoImpl productDaoImpl = this.dao;
        RoomDatabase roomDatabase = productDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            // All rows go in through one insert call inside the transaction, so a failure partway
            // rolls back the whole list instead of leaving some rows written.
            productDaoImpl.techSpecInsertAdapter.insert(this.offers);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
