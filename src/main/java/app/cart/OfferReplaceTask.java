/*
 * Inserts the given list through the product DAO's offerInsertAdapter inside one transaction and
 * returns Unit.
 */
package app.cart;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class OfferReplaceTask implements Callable<Unit> {
    public final ProductDaoImpl dao;
    /**
     * Raw List; its element type is not checked here.
     */
    public final List offers;

    public OfferReplaceTask(ProductDaoImpl productDaoImpl, List list) {
        this.dao = productDaoImpl;
        this.offers = list;
    }

    @Override
    public Unit call() {
        ProductDaoImpl productDaoImpl = this.dao;
        RoomDatabase roomDatabase = productDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            // A single insert call covers the whole list under one transaction, so any failure
            // leaves none of the rows committed.
            productDaoImpl.offerInsertAdapter.insert(this.offers);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
