/*
 * Implements ProductVariantDao on one RoomDatabase. Insert and delete are callables run by
 * CoroutinesRoom.execute with the write flag set, each opening its own transaction and using the
 * adapter or statement built in the constructor. The read binds its query before execution and
 * runs without a transaction. Lookup and removal both match on cart_item_id, while the insert
 * writes whatever cart_item_id the variant carries.
 */
package app.cart;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.tormevan.instabook.model.db.ProductVariant;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * ProductVariant storage, keyed by cart_item_id for reads and deletes. Writes and the read go
 * through CoroutinesRoom.execute.
 */
public final class ProductVariantDaoImpl implements ProductVariantDao {
    /**
     * Each write callable here wraps its work in a transaction on this database, and the read
     * queries it directly.
     */
    public final RoomDatabase __db;
    /**
     * Holds the delete-by-cart_item_id SQL. deleteByCartItemId acquires it, binds the id and
     * releases it on every call.
     */
    public final ProductVariantDeleteStatement __deleteStatement;
    /**
     * Only insertVariant uses this adapter. It acquires a statement per call and releases it in a
     * finally.
     */
    public final ProductVariantInsertAdapter __insertionAdapterOfProductVariant;

    /**
     * Both helpers are built on the same database, so their statements run on its connection and
     * inside its transactions.
     */
    public ProductVariantDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfProductVariant = new ProductVariantInsertAdapter(roomDatabase);
        this.__deleteStatement = new ProductVariantDeleteStatement(roomDatabase);
        // created but never kept
        new AtomicBoolean(false);
    }

    @Override // app.cart.ProductVariantDao
    public Object deleteByCartItemId(final int cartItemId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // The statement is taken and bound before beginTransaction(). release() in the
                // finally hands it back after endTransaction(), even if executeUpdateDelete()
                // throws.
                SupportSQLiteStatement acquire = ProductVariantDaoImpl.this.__deleteStatement.acquire();
                // This is the only placeholder in the delete SQL.
                acquire.bindLong(1, cartItemId);
                ProductVariantDaoImpl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    // Skipped when executeUpdateDelete() throws.
                    ProductVariantDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Commits if setTransactionSuccessful() ran, and otherwise rolls the delete
                    // back.
                    ProductVariantDaoImpl.this.__db.endTransaction();
                    ProductVariantDaoImpl.this.__deleteStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override // app.cart.ProductVariantDao
    public Object insertVariant(final ProductVariant productVariant, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // Here beginTransaction() comes before the statement is taken, the reverse of
                // deleteByCartItemId. In both orders the statement is returned inside a finally.
                ProductVariantDaoImpl.this.__db.beginTransaction();
                try {
                    ProductVariantInsertAdapter productVariantInsertAdapter = ProductVariantDaoImpl.this.__insertionAdapterOfProductVariant;
                    SupportSQLiteStatement acquire = productVariantInsertAdapter.acquire();
                    try {
                        // The adapter fills placeholders 1–22 from the variant's fields.
                        productVariantInsertAdapter.bind(acquire, productVariant);
                        // The result of executeInsert() is discarded, so callers only ever get
                        // Unit.INSTANCE. A constraint failure raises out of call() and skips
                        // setTransactionSuccessful().
                        acquire.executeInsert();
                    } finally {
                        productVariantInsertAdapter.release(acquire);
                    }
                    // Reached only after executeInsert() and release() have both completed without
                    // throwing.
                    ProductVariantDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Rolls the insert back when setTransactionSuccessful() was skipped.
                    ProductVariantDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.cart.ProductVariantDao
    public Object getVariantByCartItemId(int cartItemId, Continuation<? super ProductVariant> continuation) {
        // Acquired and bound on the calling thread. The callable releases it after reading, so it
        // serves a single execution.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ProductVariant WHERE cart_item_id = ?", 1);
        acquire.bindLong(1, (long) cartItemId);
        // Room uses the CancellationSignal to cancel the running query if the caller's coroutine
        // is cancelled. The false flag keeps the read outside a transaction.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<ProductVariant>() {
            @Override // java.util.concurrent.Callable
            public ProductVariant call() {
                String priceTextAr;
                RoomDatabase roomDatabase = ProductVariantDaoImpl.this.__db;
                RoomSQLiteQuery roomSQLiteQuery = acquire;
                Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
                try {
                    // Indices are looked up by name, so column order in the table does not matter.
                    // A missing column throws here.
                    int variantIdIndex = CursorUtil.getColumnIndexOrThrow(query, "product_variants_id");
                    int productIdIndex = CursorUtil.getColumnIndexOrThrow(query, "product_id");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int typeTextIndex = CursorUtil.getColumnIndexOrThrow(query, "type_text");
                    int typeTextArIndex = CursorUtil.getColumnIndexOrThrow(query, "type_text_ar");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(query, "size");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "image_url");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(query, "description");
                    int descriptionArIndex = CursorUtil.getColumnIndexOrThrow(query, "description_ar");
                    int priceIndex = CursorUtil.getColumnIndexOrThrow(query, "price");
                    int offerPriceIndex = CursorUtil.getColumnIndexOrThrow(query, "offer_price");
                    int extraPagePriceIndex = CursorUtil.getColumnIndexOrThrow(query, "extra_page_price");
                    int priceTextIndex = CursorUtil.getColumnIndexOrThrow(query, "price_text");
                    int priceTextArIndex = CursorUtil.getColumnIndexOrThrow(query, "price_text_ar");
                    int minimumWidthIndex = CursorUtil.getColumnIndexOrThrow(query, "minimum_width");
                    int minimumHeightIndex = CursorUtil.getColumnIndexOrThrow(query, "minimum_height");
                    int informationTextIndex = CursorUtil.getColumnIndexOrThrow(query, "information_text");
                    int informationTextArIndex = CursorUtil.getColumnIndexOrThrow(query, "information_text_ar");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(query, "created_at");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "updated_at");
                    int cartItemIdIndex = CursorUtil.getColumnIndexOrThrow(query, "cart_item_id");
                    ProductVariant productVariant = null;
                    // The query has no ORDER BY, so when several rows share the cart_item_id,
                    // SQLite decides which one comes first.
                    if (query.moveToFirst()) {
                        int variantId = query.getInt(variantIdIndex);
                        int productId = query.getInt(productIdIndex);
                        // Starts as null and is filled only when the column holds a value.
                        String updatedAt = null;
                        String type = query.isNull(typeIndex) ? null : query.getString(typeIndex);
                        String typeText = query.isNull(typeTextIndex) ? null : query.getString(typeTextIndex);
                        String typeTextAr = query.isNull(typeTextArIndex) ? null : query.getString(typeTextArIndex);
                        String size = query.isNull(sizeIndex) ? null : query.getString(sizeIndex);
                        String imageUrl = query.isNull(imageUrlIndex) ? null : query.getString(imageUrlIndex);
                        String description = query.isNull(descriptionIndex) ? null : query.getString(descriptionIndex);
                        String descriptionAr = query.isNull(descriptionArIndex) ? null : query.getString(descriptionArIndex);
                        // The prices are read with getDouble, so a NULL price comes back as 0.0
                        // rather than null.
                        double price = query.getDouble(priceIndex);
                        double offerPrice = query.getDouble(offerPriceIndex);
                        double extraPagePrice = query.getDouble(extraPagePriceIndex);
                        String priceText = query.isNull(priceTextIndex) ? null : query.getString(priceTextIndex);
                        if (query.isNull(priceTextArIndex)) {
                            priceTextAr = null;
                        } else {
                            priceTextAr = query.getString(priceTextArIndex);
                        }
                        String minimumWidth = query.isNull(minimumWidthIndex) ? null : query.getString(minimumWidthIndex);
                        String minimumHeight = query.isNull(minimumHeightIndex) ? null : query.getString(minimumHeightIndex);
                        String informationText = query.isNull(informationTextIndex) ? null : query.getString(informationTextIndex);
                        String informationTextAr = query.isNull(informationTextArIndex) ? null : query.getString(informationTextArIndex);
                        // status is read with getInt, so a NULL status reads as 0.
                        int status = query.getInt(statusIndex);
                        String createdAt = query.isNull(createdAtIndex) ? null : query.getString(createdAtIndex);
                        if (!query.isNull(updatedAtIndex)) {
                            updatedAt = query.getString(updatedAtIndex);
                        }
                        // cart_item_id is read inline as the last argument. The argument order
                        // must match the ProductVariant constructor.
                        productVariant = new ProductVariant(variantId, productId, type, typeText, typeTextAr, size, imageUrl, description, descriptionAr, price, offerPrice, extraPagePrice, priceText, priceTextAr, minimumWidth, minimumHeight, informationText, informationTextAr, status, createdAt, updatedAt, query.getInt(cartItemIdIndex));
                    }
                    return productVariant;
                } finally {
                    // The cursor is closed first and the query released next, on both the return
                    // path and the exception path.
                    query.close();
                    roomSQLiteQuery.release();
                }
            }
        }, continuation);
    }
}
