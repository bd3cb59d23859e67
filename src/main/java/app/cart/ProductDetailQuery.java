/*
 * Loads one ProductDetail, made of a product with its category and tech specs, inside a single
 * transaction. The cursor is scanned once to gather category ids and product ids into two sparse
 * maps, and the DAO's loadCategories and loadTechSpecs receive those maps. Only then is the first
 * row turned into a Product and joined with the map entries for its keys. Columns are found by
 * name, so the query may return them in any order. The query handle is released once the cursor
 * closes, on both success and failure.
 */
package app.cart;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.tormevan.instabook.model.db.Category;
import com.tormevan.instabook.model.db.Product;
import com.tormevan.instabook.model.db.ProductDetail;
import com.tormevan.instabook.model.db.ProductTechSpec;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ProductDetailQuery implements Callable<ProductDetail> {
    public final ProductDaoImpl dao;



    public ProductDetailQuery(ProductDaoImpl productDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = productDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final ProductDetail call() {
        int columnIndexOrThrow;
        int columnIndexOrThrow2;
        int columnIndexOrThrow3;
        int columnIndexOrThrow4;
        int columnIndexOrThrow5;
        int columnIndexOrThrow6;
        int columnIndexOrThrow7;
        int columnIndexOrThrow8;
        int columnIndexOrThrow9;
        int columnIndexOrThrow10;
        int columnIndexOrThrow11;
        int columnIndexOrThrow12;
        int columnIndexOrThrow13;
        Product product;
        ProductDetail productDetail;
        ProductDaoImpl dao = this.dao;
        RoomSQLiteQuery roomSQLiteQuery = this.statement;
        RoomDatabase roomDatabase = dao.database;
        // Opened before the query, so the main read and the two DAO loads called below all run
        // while this transaction is open.
        roomDatabase.beginTransaction();
        try {
            Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, true);
            try {
                // A missing column name throws here, before any row is read; the catch blocks then
                // close the cursor, release the query and end the transaction.
                columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name_ar");
                columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "description");
                columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "description_ar");
                columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "price");
                columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isActive");
                columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "sortOrder");
                columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "size");
                columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "size_ar");
                columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "productType");
                columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "thumbnailUrl");
                columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "altThumbnailUrl");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "minPageCount");
                int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "maxPageCount");
                int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "extraPagePrice");
                int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "minimumResolution");
                int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "deliveryCharge");
                int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "informationText");
                int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "informationText_ar");
                int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "pricingText");
                int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "pricingText_ar");
                int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "colorCodes");
                int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "uploadSize");
                int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "variantListJson");
                // Keyed by categoryId; every value starts as a null placeholder and is read back
                // after loadCategories runs.
                LongSparseArray<Category> sparseArrayCompat = new LongSparseArray<>();
                // Keyed by product id; each id gets one empty list, however many rows carry it.
                LongSparseArray<ArrayList<ProductTechSpec>> sparseArrayCompat2 = new LongSparseArray<>();
                while (query.moveToNext()) {
                    long j = query.getLong(columnIndexOrThrow15);
                    // put overwrites, so a category id seen on several rows leaves a single null
                    // entry.
                    sparseArrayCompat.put(j, null);
                    long j2 = query.getLong(columnIndexOrThrow);
                    // The get-then-put keeps an existing list for a repeated id instead of
                    // replacing it. Example: rows with ids 5, 5, 7 leave two entries, 5 and 7,
                    // each holding one empty list.
                    ArrayList<ProductTechSpec> arrayList = sparseArrayCompat2.get(j2, null);
                    if (arrayList == null) {
                        sparseArrayCompat2.put(j2, new ArrayList<>());
                    }
                }
                // After the scan the cursor sits past the last row; this rewinds it before the
                // maps are handed on.
                query.moveToPosition(-1);
                // Both loads run after the full scan, so each gets the complete key set in one
                // call rather than once per row.
                dao.loadCategories(sparseArrayCompat);
                dao.loadTechSpecs(sparseArrayCompat2);
                // Only the first row is used. An empty result gives a null ProductDetail, and
                // later rows serve only as extra keys in the two maps.
                if (query.moveToFirst()) {
                    // A Product is built unless all 26 mapped columns are NULL; in that case
                    // product is null, but the category and spec lookups still run for the row's
                    // keys.
                    if (!(query.isNull(columnIndexOrThrow) && query.isNull(columnIndexOrThrow2) && query.isNull(columnIndexOrThrow3) && query.isNull(columnIndexOrThrow4) && query.isNull(columnIndexOrThrow5) && query.isNull(columnIndexOrThrow6) && query.isNull(columnIndexOrThrow7) && query.isNull(columnIndexOrThrow8) && query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11) && query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16) && query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18) && query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21) && query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23) && query.isNull(columnIndexOrThrow24) && query.isNull(columnIndexOrThrow25) && query.isNull(columnIndexOrThrow26) && query.isNull(columnIndexOrThrow27))) {
                        int i = query.getInt(columnIndexOrThrow);
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        double d = query.getDouble(columnIndexOrThrow6);
                        // isActive is stored as an integer; any nonzero value reads as true, so 2
                        // also means true.
                        boolean z = query.getInt(columnIndexOrThrow7) != 0;
                        int i2 = query.getInt(columnIndexOrThrow8);
                        String string5 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                        String string6 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                        String string7 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                        String string8 = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                        String string9 = query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13);
                        // categoryId is read as an int for the Product and as a long for the map
                        // lookup below; both refer to the same value within int range.
                        int i3 = query.getInt(columnIndexOrThrow15);
                        Integer valueOf = query.isNull(columnIndexOrThrow16) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow16));
                        Integer valueOf2 = query.isNull(columnIndexOrThrow17) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow17));
                        Double valueOf3 = query.isNull(columnIndexOrThrow18) ? null : Double.valueOf(query.getDouble(columnIndexOrThrow18));
                        int i4 = query.getInt(columnIndexOrThrow19);
                        Double valueOf4 = query.isNull(columnIndexOrThrow20) ? null : Double.valueOf(query.getDouble(columnIndexOrThrow20));
                        String string10 = query.isNull(columnIndexOrThrow21) ? null : query.getString(columnIndexOrThrow21);
                        String string11 = query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22);
                        String string12 = query.isNull(columnIndexOrThrow23) ? null : query.getString(columnIndexOrThrow23);
                        String string13 = query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24);
                        String string14 = query.isNull(columnIndexOrThrow25) ? null : query.getString(columnIndexOrThrow25);
                        int i5 = query.getInt(columnIndexOrThrow26);
                        String string15 = query.isNull(columnIndexOrThrow27) ? null : query.getString(columnIndexOrThrow27);
                        // The variant JSON text, which may be null, goes to the DAO's
                        // variantConverter, and the parsed result becomes the last constructor
                        // argument.
                        product = new Product(i, string, string2, string3, string4, d, z, i2, string5, string6, string7, string8, string9, i3, valueOf, valueOf2, valueOf3, i4, valueOf4, string10, string11, string12, string13, string14, i5, dao.variantConverter.parseVariants(string15));
                    } else {
                        product = null;
                    }
                    // Looked up by the row's categoryId; if the entry is still the null
                    // placeholder, category is null.
                    Category category = sparseArrayCompat.get(query.getLong(columnIndexOrThrow15), null);
                    ArrayList<ProductTechSpec> arrayList2 = sparseArrayCompat2.get(query.getLong(columnIndexOrThrow), null);
                    // Falls back to an empty list when no entry exists, so the detail always
                    // carries a non-null spec list.
                    if (arrayList2 == null) {
                        arrayList2 = new ArrayList<>();
                    }
                    ArrayList<ProductTechSpec> arrayList3 = arrayList2;
                    productDetail = new ProductDetail(product, category, arrayList3);
                } else {
                    productDetail = null;
                }
                // Marked successful only after the detail is built; a throw from any step above
                // skips this, and endTransaction rolls back.
                roomDatabase.setTransactionSuccessful();
            } catch (Throwable th) {
                query.close();
                roomSQLiteQuery.release();
                throw th;
            }
            query.close();
            roomSQLiteQuery.release();
        } catch (Throwable th2) {
            roomDatabase.endTransaction();
            throw th2;
        }
        // Ending the transaction last matches the failure path's order: cursor first, then query,
        // then transaction.
        roomDatabase.endTransaction();
        return productDetail;
    }

    /**
     * Owned by this task and released at the end of each call, whether it succeeds or fails.
     */
    public final RoomSQLiteQuery statement;
}
