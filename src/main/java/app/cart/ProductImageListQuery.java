/*
 * Reads product image rows into a list of ProductImage without a transaction. The four columns are
 * located by name, and the query handle is released once the cursor is closed.
 */
package app.cart;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.tormevan.instabook.model.db.ProductImage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProductImageListQuery implements Callable<List<ProductImage>> {
    public final ProductDaoImpl dao;



    public ProductImageListQuery(ProductDaoImpl productDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = productDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final List<ProductImage> call() throws Exception {
        RoomDatabase roomDatabase = this.dao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.statement;
        Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
        try {
            // Indexes are resolved once before the loop; a missing column throws here, and the
            // finally still closes the cursor and releases the query.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "imageUrl");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "productId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "isPrimary");
            // Sized to the row count; no rows gives an empty list.
            ArrayList<ProductImage> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Constructor order is id, productId, isPrimary, then imageUrl. imageUrl is the
                // only column that can map to null, and isPrimary stays a raw int.
                arrayList.add(new ProductImage(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2)));
            }
            return arrayList;
        } finally {
            query.close();
            // Released together with the cursor, so the handle is given back after every call, on
            // success or failure.
            roomSQLiteQuery.release();
        }
    }

    public final RoomSQLiteQuery statement;
}
