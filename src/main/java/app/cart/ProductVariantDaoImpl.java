package app.cart;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.tormevan.instabook.model.db.ProductVariant;
import bc.d_2;
import h6.a_2;
import j1.u_2;
import j1.w_2;
import l1.b_2;
import l1.c_2;
import n1.e_2;
import yb.k_2;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * ProductVariant storage, keyed by cart_item_id for reads and deletes. Writes go through a_2.w,
 * and the read goes through a_2.x.
 */
public final class ProductVariantDaoImpl implements ProductVariantDao {
    public final u_2 __db;
    public final ProductVariantDeleteStatement __deleteStatement;
    public final ProductVariantInsertAdapter __insertionAdapterOfProductVariant;

    public ProductVariantDaoImpl(u_2 roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfProductVariant = new ProductVariantInsertAdapter(roomDatabase);
        this.__deleteStatement = new ProductVariantDeleteStatement(roomDatabase);
        // created but never kept
        new AtomicBoolean(false);
    }

    @Override // app.cart.ProductVariantDao
    public Object deleteByCartItemId(final int cartItemId, d_2<? super k_2> continuation) {
        return a_2.w(this.__db, new Callable<k_2>() {
            @Override // java.util.concurrent.Callable
            public k_2 call() {
                // The statement is taken and bound before b(). c() in the finally hands it back
                // after i(), even if u() throws.
                e_2 acquire = ProductVariantDaoImpl.this.__deleteStatement.a();
                // cartItemId is the only parameter. Every variant row with this cart_item_id is
                // removed, not just one.
                acquire.O(1, cartItemId);
                ProductVariantDaoImpl.this.__db.b();
                try {
                    acquire.u();
                    // Skipped when u() throws.
                    ProductVariantDaoImpl.this.__db.l();
                    return k_2.a;
                } finally {
                    ProductVariantDaoImpl.this.__db.i();
                    ProductVariantDaoImpl.this.__deleteStatement.c(acquire);
                }
            }
        }, continuation);
    }

    @Override // app.cart.ProductVariantDao
    public Object insertVariant(final ProductVariant productVariant, d_2<? super k_2> continuation) {
        return a_2.w(this.__db, new Callable<k_2>() {
            @Override // java.util.concurrent.Callable
            public k_2 call() {
                // Here b() comes before the statement is taken, the reverse of deleteByCartItemId.
                // In both orders the statement is returned inside a finally.
                ProductVariantDaoImpl.this.__db.b();
                try {
                    ProductVariantInsertAdapter productVariantInsertAdapter = ProductVariantDaoImpl.this.__insertionAdapterOfProductVariant;
                    e_2 acquire = productVariantInsertAdapter.a();
                    try {
                        productVariantInsertAdapter.d(acquire, productVariant);
                        // The result of g0() is discarded, so callers only ever get k_2.a. A
                        // constraint failure raises out of call() and skips l().
                        acquire.g0();
                    } finally {
                        productVariantInsertAdapter.c(acquire);
                    }
                    ProductVariantDaoImpl.this.__db.l();
                    return k_2.a;
                } finally {
                    ProductVariantDaoImpl.this.__db.i();
                }
            }
        }, continuation);
    }

    @Override // app.cart.ProductVariantDao
    public Object getVariantByCartItemId(int cartItemId, d_2<? super ProductVariant> continuation) {
        // Filters on cart_item_id, not on product_variants_id.
        w_2 acquire = w_2.e("SELECT * FROM ProductVariant WHERE cart_item_id = ?", 1);
        acquire.O(1, (long) cartItemId);
        return a_2.x(this.__db, false, new CancellationSignal(), new Callable<ProductVariant>() {
            @Override // java.util.concurrent.Callable
            public ProductVariant call() {
                String priceTextAr;
                u_2 roomDatabase = ProductVariantDaoImpl.this.__db;
                w_2 roomSQLiteQuery = acquire;
                // Columns are looked up by name, so a column renamed in the table must also be
                // renamed in these lookups.
                Cursor query = c_2.a(roomDatabase, roomSQLiteQuery, false);
                try {
                    int variantIdIndex = b_2.b(query, "product_variants_id");
                    int productIdIndex = b_2.b(query, "product_id");
                    int typeIndex = b_2.b(query, "type");
                    int typeTextIndex = b_2.b(query, "type_text");
                    int typeTextArIndex = b_2.b(query, "type_text_ar");
                    int sizeIndex = b_2.b(query, "size");
                    int imageUrlIndex = b_2.b(query, "image_url");
                    int descriptionIndex = b_2.b(query, "description");
                    int descriptionArIndex = b_2.b(query, "description_ar");
                    int priceIndex = b_2.b(query, "price");
                    int offerPriceIndex = b_2.b(query, "offer_price");
                    int extraPagePriceIndex = b_2.b(query, "extra_page_price");
                    int priceTextIndex = b_2.b(query, "price_text");
                    int priceTextArIndex = b_2.b(query, "price_text_ar");
                    int minimumWidthIndex = b_2.b(query, "minimum_width");
                    int minimumHeightIndex = b_2.b(query, "minimum_height");
                    int informationTextIndex = b_2.b(query, "information_text");
                    int informationTextArIndex = b_2.b(query, "information_text_ar");
                    int statusIndex = b_2.b(query, "status");
                    int createdAtIndex = b_2.b(query, "created_at");
                    int updatedAtIndex = b_2.b(query, "updated_at");
                    int cartItemIdIndex = b_2.b(query, "cart_item_id");
                    ProductVariant productVariant = null;
                    // Only the first matching row is read. Later rows with the same cart_item_id
                    // are ignored, and when there is no row the result stays null.
                    if (query.moveToFirst()) {
                        int variantId = query.getInt(variantIdIndex);
                        int productId = query.getInt(productIdIndex);
                        String updatedAt = null;
                        String type = query.isNull(typeIndex) ? null : query.getString(typeIndex);
                        String typeText = query.isNull(typeTextIndex) ? null : query.getString(typeTextIndex);
                        String typeTextAr = query.isNull(typeTextArIndex) ? null : query.getString(typeTextArIndex);
                        String size = query.isNull(sizeIndex) ? null : query.getString(sizeIndex);
                        String imageUrl = query.isNull(imageUrlIndex) ? null : query.getString(imageUrlIndex);
                        String description = query.isNull(descriptionIndex) ? null : query.getString(descriptionIndex);
                        String descriptionAr = query.isNull(descriptionArIndex) ? null : query.getString(descriptionArIndex);
                        // price, offer_price and extra_page_price are read without an isNull
                        // check, so a stored null comes back as a number, not null.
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
                        // status is also read as a plain int with no null check, and so is
                        // cart_item_id below.
                        int status = query.getInt(statusIndex);
                        String createdAt = query.isNull(createdAtIndex) ? null : query.getString(createdAtIndex);
                        if (!query.isNull(updatedAtIndex)) {
                            updatedAt = query.getString(updatedAtIndex);
                        }
                        // The argument order must match ProductVariant's constructor: 22 values,
                        // with cart_item_id last, read inline.
                        productVariant = new ProductVariant(variantId, productId, type, typeText, typeTextAr, size, imageUrl, description, descriptionAr, price, offerPrice, extraPagePrice, priceText, priceTextAr, minimumWidth, minimumHeight, informationText, informationTextAr, status, createdAt, updatedAt, query.getInt(cartItemIdIndex));
                    }
                    return productVariant;
                } finally {
                    // Close and release run even if a read throws.
                    query.close();
                    roomSQLiteQuery.l();
                }
            }
        }, continuation);
    }
}
