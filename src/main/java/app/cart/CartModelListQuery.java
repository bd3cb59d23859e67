/*
 * Reads cart rows into CartModel objects, each paired with its Offer, inside one transaction. The
 * cursor is walked twice. The first pass collects the distinct offer keys from column 12 and hands
 * them to the DAO's fetchOffers in a single call. The second pass builds each model and takes its
 * offer from the same map. The query handle is released only when the object is finalized.
 */
package app.cart;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.tormevan.instabook.model.CartModel;
import com.tormevan.instabook.model.db.Offer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CartModelListQuery implements Callable<List<CartModel>> {
    public final CartDaoImpl dao;

    public CartModelListQuery(CartDaoImpl cartDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = cartDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final List<CartModel> call() {
        Offer offer;
        CartDaoImpl cartDaoImpl = this.dao;
        RoomDatabase roomDatabase = cartDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            Cursor query = DBUtil.query(roomDatabase, this.statement, true);
            try {
                // Each non-null key is put with a null placeholder, so a key seen on many rows
                // becomes one entry before the whole set goes to fetchOffers.
                LongSparseArray<Offer> sparseArrayCompat = new LongSparseArray<>();
                while (query.moveToNext()) {
                    if (!query.isNull(12)) {
                        sparseArrayCompat.put(query.getLong(12), null);
                    }
                }
                // Rewinds to before the first row for the second pass; without it the next
                // moveToNext would return false at once and the list would come back empty.
                query.moveToPosition(-1);
                cartDaoImpl.fetchOffers(sparseArrayCompat);
                // Sized to the row count; an empty result gives an empty list, never null.
                ArrayList<CartModel> arrayList = new ArrayList<>(query.getCount());
                while (query.moveToNext()) {
                    int i = query.getInt(0);
                    int i2 = query.getInt(1);
                    String string = query.isNull(2) ? null : query.getString(2);
                    int i3 = query.getInt(3);
                    String string2 = query.isNull(4) ? null : query.getString(4);
                    String string3 = query.isNull(5) ? null : query.getString(5);
                    int i4 = query.getInt(6);
                    double d = query.getDouble(7);
                    String string4 = query.isNull(8) ? null : query.getString(8);
                    Double valueOf = query.isNull(9) ? null : Double.valueOf(query.getDouble(9));
                    Integer valueOf2 = query.isNull(10) ? null : Integer.valueOf(query.getInt(10));
                    Double valueOf3 = query.isNull(11) ? null : Double.valueOf(query.getDouble(11));
                    Integer valueOf4 = query.isNull(12) ? null : Integer.valueOf(query.getInt(12));
                    boolean z = query.getInt(13) != 0;
                    // A NULL key gives a null offer, and a key whose map entry is still the
                    // placeholder also gives null through get's default.
                    if (!query.isNull(12)) {
                        offer = sparseArrayCompat.get(query.getLong(12), null);
                    } else {
                        offer = null;
                    }
                    // Arguments follow the constructor's order, not the column order: columns 4
                    // and 5 come second and third, column 1 fourth, and the column 13 flag comes
                    // before the column 12 key.
                    arrayList.add(new CartModel(i, string2, string3, i2, d, string, i3, i4, string4, valueOf, valueOf2, valueOf3, z, valueOf4, offer));
                }
                roomDatabase.setTransactionSuccessful();
                return arrayList;
            } finally {
                query.close();
            }
        } finally {
            roomDatabase.endTransaction();
        }
    }

    public final RoomSQLiteQuery statement;

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
