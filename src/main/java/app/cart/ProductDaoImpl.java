/*
 * Reads and writes product catalog data through Room: it holds insert-or-replace adapters for
 * products, images, tech specs and offers, delete-all statements for images, tech specs and
 * offers, and the converter that stores a product's variant list as JSON, all built once in the
 * constructor on one RoomDatabase. Each overridden DAO method hands a Callable to
 * CoroutinesRoom.execute, which runs it and resumes the continuation with its result; the write
 * methods and getProductDetail request a transaction. The two load helpers fill caller-owned
 * LongSparseArray maps keyed by id, splitting key sets above 999 into batches.
 */
package app.cart;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import android.database.Cursor;
import android.os.CancellationSignal;

import com.tormevan.instabook.model.db.Category;
import com.tormevan.instabook.model.db.Offer;
import com.tormevan.instabook.model.db.Product;
import com.tormevan.instabook.model.db.ProductTechSpec;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProductDaoImpl implements ProductDao {
    /**
     * The one database that every adapter, statement and query in this DAO is bound to.
     */
    public final RoomDatabase database;
    /**
     * The delete-all statements and insert adapters are built once in the constructor and kept
     * public on the DAO; every task object created below receives this DAO as its first argument.
     */
    public final ProductImageDeleteAll imageDeleteAll;
    public final ProductImageInsertAdapter imageInsertAdapter;
    public final OfferDeleteAll offerDeleteAll;
    public final OfferInsertAdapter offerInsertAdapter;
    /**
     * Typed as the base adapter class, since the product adapter is an anonymous subclass built in
     * the constructor.
     */
    public final EntityInsertionAdapter productInsertAdapter;
    public final ProductTechSpecDeleteAll techSpecDeleteAll;
    public final ProductTechSpecInsertAdapter techSpecInsertAdapter;
    /**
     * Used in both directions: its gson instance turns a product's variant list into JSON when
     * writing, and parseVariants turns the stored JSON back into a list when reading.
     */
    public final ProductVariantListConverter variantConverter = new ProductVariantListConverter();

    public ProductDaoImpl(RoomDatabase database) {
        this.database = database;
        // The product adapter is defined inline so its bind can reach this DAO's variantConverter;
        // the field initializer above has already run by the time this constructor body executes.
        this.productInsertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // Twenty-six columns; bind index n below must match the nth column listed here, so
                // adding or moving a column means changing both places.
                return "INSERT OR REPLACE INTO `Product` (`id`,`name`,`name_ar`,`description`,`description_ar`,`price`,`isActive`,`sortOrder`,`size`,`size_ar`,`productType`,`thumbnailUrl`,`altThumbnailUrl`,`categoryId`,`minPageCount`,`maxPageCount`,`extraPagePrice`,`minimumResolution`,`deliveryCharge`,`informationText`,`informationText_ar`,`pricingText`,`pricingText_ar`,`colorCodes`,`uploadSize`,`variantListJson`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object o) {
                Product product = (Product) o;
                statement.bindLong(1, product.getId());
                if (product.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, product.getName());
                }
                if (product.getNameAr() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, product.getNameAr());
                }
                if (product.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, product.getDescription());
                }
                if (product.getDescriptionAr() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, product.getDescriptionAr());
                }
                // price, isActive, sortOrder, categoryId, minimumResolution and uploadSize are
                // bound unconditionally with no null check, unlike the optional fields around
                // them.
                statement.bindDouble(6, product.getPrice());
                // true is stored as 1 and false as 0; getProductsByCategory filters on this column
                // by its truth value.
                statement.bindLong(7, product.isActive() ? 1L : 0L);
                statement.bindLong(8, product.getSortOrder());
                if (product.getSize() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, product.getSize());
                }
                if (product.getSizeAr() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, product.getSizeAr());
                }
                if (product.getProductType() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, product.getProductType());
                }
                if (product.getThumbnailUrl() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, product.getThumbnailUrl());
                }
                if (product.getAltThumbnailUrl() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, product.getAltThumbnailUrl());
                }
                statement.bindLong(14, product.getCategoryId());
                // The page counts are boxed Integers that may be null; a present value is unboxed
                // and widened to long for binding, so 24 binds as 24L.
                if (product.getMinPageCount() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, product.getMinPageCount().intValue());
                }
                if (product.getMaxPageCount() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, product.getMaxPageCount().intValue());
                }
                // Optional prices bind as SQL NULL when absent, so a missing extra page price or
                // delivery charge stays distinct from 0.0.
                if (product.getExtraPagePrice() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindDouble(17, product.getExtraPagePrice());
                }
                statement.bindLong(18, product.getMinimumResolution());
                if (product.getDeliveryCharge() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindDouble(19, product.getDeliveryCharge());
                }
                if (product.getInformationText() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, product.getInformationText());
                }
                if (product.getInformationTextAr() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, product.getInformationTextAr());
                }
                if (product.getPricingText() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, product.getPricingText());
                }
                if (product.getPricingTextAr() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, product.getPricingTextAr());
                }
                if (product.getColorCodes() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, product.getColorCodes());
                }
                statement.bindLong(25, product.getUploadSize());
                // The variant list is stored as JSON text in the variantListJson column; the read
                // methods restore it through parseVariants.
                String json = ProductDaoImpl.this.variantConverter.gson.toJson(product.getVariantList());
                if (json == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, json);
                }
            }
        };
        // The remaining adapters and delete statements are separate classes that need only the
        // database.
        this.imageInsertAdapter = new ProductImageInsertAdapter(database);
        this.techSpecInsertAdapter = new ProductTechSpecInsertAdapter(database);
        this.offerInsertAdapter = new OfferInsertAdapter(database);
        this.imageDeleteAll = new ProductImageDeleteAll(database);
        this.techSpecDeleteAll = new ProductTechSpecDeleteAll(database);
        this.offerDeleteAll = new OfferDeleteAll(database);
    }

    /**
     * Fills a caller-owned map whose keys are category ids, setting each found key's value to a
     * Category read from the table. In the single-query path, keys with no matching row keep their
     * existing value; in the batched path the copy-back sets them to null. An empty map returns at
     * once without touching the database.
     */
    public final void loadCategories(LongSparseArray<Category> combinedMap) {
        if (combinedMap.isEmpty()) {
            return;
        }
        // Above 999 keys the IN list is split so no single query binds more than 999 parameters,
        // the long-standing SQLite default limit. For example, 2,100 keys give batches of 999, 999
        // and 102.
        if (combinedMap.size() > 999) {
            // Load in batches of at most 999 keys
            LongSparseArray<Category> batch = new LongSparseArray<>(999);
            // putAll below only rewrites keys already in the map, so the size and key order read
            // here stay valid for the whole loop.
            int size = combinedMap.size();
            int i = 0;
            int count = 0;
            while (i < size) {
                // Only the key is copied, with a null value; the recursive call replaces that
                // value with the loaded Category for every id it finds.
                batch.put(combinedMap.keyAt(i), null);
                i++;
                // count is the size of the current batch; when it reaches 999 the batch is loaded
                // and a fresh one is started.
                if (++count == 999) {
                    loadCategories(batch);
                    // The batch is a separate map, so its results must be copied back; every key
                    // in the batch, found or still null, is written over the caller's entry.
                    combinedMap.putAll(batch);
                    batch = new LongSparseArray<>(999);
                    count = 0;
                }
            }
            // Loads the leftover partial batch, such as the last 102 of 2,100 keys; it is skipped
            // when the size is an exact multiple of 999.
            if (count > 0) {
                loadCategories(batch);
                combinedMap.putAll(batch);
            }
        } else {
            // The select lists its columns in the exact order the Category constructor below reads
            // them, by position 0 to 9.
            StringBuilder sb = new StringBuilder("SELECT `id`,`name`,`name_ar`,`description`,`description_ar`,`isActive`,`categoryType`,`thumbnailUrl`,`parentCategory`,`sortOrder` FROM `Category` WHERE `id` IN (");
            int keyCount = combinedMap.size();
            // Appends one ? per key, comma separated, so three keys give IN (?,?,?).
            StringUtil.appendPlaceholders(sb, keyCount);
            sb.append(")");
            // The argument count equals the key count, one bound id per placeholder.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sb.toString(), keyCount + 0);
            int argIndex = 1;
            // Placeholders are one-based, so key index 0 binds to argument 1.
            for (int index = 0; index < combinedMap.size(); index++) {
                query.bindLong(argIndex, combinedMap.keyAt(index));
                argIndex++;
            }
            Cursor cursor = DBUtil.query(this.database, query, false);
            try {
                int idColumn = CursorUtil.getColumnIndex(cursor, "id");
                // Without an id column no row can be matched to a key, so the map is left
                // unchanged; the finally block still closes the cursor.
                if (idColumn == -1) {
                    return;
                }
                while (cursor.moveToNext()) {
                    long key = cursor.getLong(idColumn);
                    // Only rows whose key is in the map are filled in
                    if (combinedMap.containsKey(key)) {
                        // Columns are read by fixed position matching the select list;
                        // parentCategory at position 8 is the only nullable integer and becomes a
                        // boxed Integer or null, and isActive is true for any nonzero value.
                        combinedMap.put(key, new Category(cursor.getInt(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.getInt(5) != 0, cursor.isNull(6) ? null : cursor.getString(6), cursor.isNull(7) ? null : cursor.getString(7), cursor.isNull(8) ? null : Integer.valueOf(cursor.getInt(8)), cursor.getInt(9)));
                    }
                }
            } finally {
                // Closing in finally releases the cursor even when a row conversion throws.
                cursor.close();
            }
        }
    }

    /**
     * Appends ProductTechSpec rows to lists already held in a caller-owned map keyed by product
     * id, one list per product. The caller must put a list, possibly empty, under each key; rows
     * whose key maps to null are dropped. Several specs for one product all land in that product's
     * list, in cursor order.
     */
    public final void loadTechSpecs(LongSparseArray<ArrayList<ProductTechSpec>> combinedMap) {
        if (combinedMap.isEmpty()) {
            return;
        }
        if (combinedMap.size() > 999) {
            // Load in batches of at most 999 keys
            LongSparseArray<ArrayList<ProductTechSpec>> batch = new LongSparseArray<>(999);
            int size = combinedMap.size();
            int i = 0;
            int count = 0;
            while (i < size) {
                // The batch holds the very same list objects as combinedMap, so specs added during
                // the recursive call appear in the caller's lists and, unlike loadCategories, no
                // copy-back is needed.
                batch.put(combinedMap.keyAt(i), combinedMap.valueAt(i));
                i++;
                // Batches close at 999 keys, so 1,500 keys give one query of 999 ids and one of
                // 501.
                if (++count == 999) {
                    loadTechSpecs(batch);
                    batch = new LongSparseArray<>(999);
                    count = 0;
                }
            }
            if (count > 0) {
                loadTechSpecs(batch);
            }
        } else {
            // Rows are matched by productId rather than id, because one product can own many
            // specs.
            StringBuilder sb = new StringBuilder("SELECT `id`,`title`,`title_ar`,`iconUrl`,`productId` FROM `ProductTechSpec` WHERE `productId` IN (");
            int keyCount = combinedMap.size();
            StringUtil.appendPlaceholders(sb, keyCount);
            sb.append(")");
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sb.toString(), keyCount + 0);
            int argIndex = 1;
            for (int index = 0; index < combinedMap.size(); index++) {
                query.bindLong(argIndex, combinedMap.keyAt(index));
                argIndex++;
            }
            Cursor cursor = DBUtil.query(this.database, query, false);
            try {
                // If productId is absent from the result no row can be grouped, so the lists stay
                // as they were.
                int productIdColumn = CursorUtil.getColumnIndex(cursor, "productId");
                if (productIdColumn == -1) {
                    return;
                }
                while (cursor.moveToNext()) {
                    // get with a null default yields null for a product id not in the map, and the
                    // check below skips that row.
                    ArrayList<ProductTechSpec> specs = combinedMap.get(cursor.getLong(productIdColumn), null);
                    if (specs != null) {
                        // Fields are read by position in the select order: id, title, title_ar,
                        // iconUrl, productId.
                        specs.add(new ProductTechSpec(cursor.getInt(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.getInt(4)));
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Runs the task inside a transaction (second argument true) and resumes the continuation once
     * the task completes.
     */
    @Override
    public final Object deleteOffers(OffersUpdateContinuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ClearTableTask4(this), continuation);
    }

    /**
     * Builds the query for images of product i whose isPrimary is 0 and hands it to
     * ProductImageListQuery outside a transaction, with a new CancellationSignal that
     * CoroutinesRoom can use to cancel the read if the coroutine is cancelled.
     */
    @Override
    public final Object getNonPrimaryImages(int i, ProductDetailsContinuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from ProductImage where productId == ? and isPrimary == 0", 1);
        query.bindLong(1, i);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new ProductImageListQuery(this, query), continuation);
    }

    /**
     * Follows the same pattern as deleteOffers: a task holding this DAO runs inside a transaction.
     */
    @Override
    public final Object deleteProductImages(ProductImagesUpdateContinuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ClearTableTask(this), continuation);
    }

    @Override
    public final Object deleteTechSpecs(TechSpecsUpdateContinuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ClearTableTask2(this), continuation);
    }

    /**
     * Returns the active offers of product i as a list, which is empty when none match; the
     * Callable captures the query and releases it in its finally block after the cursor closes.
     */
    @Override
    public final Object getOffers(int i, Continuation<? super List<Offer>> continuation) {
        // isActive is compared to 1, the value OfferInsertAdapter stores for true.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Offer where productID == ? and isActive == 1", 1);
        query.bindLong(1, i);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<Offer>>() {
            @Override
            public List<Offer> call() {
                Cursor cursor = DBUtil.query(ProductDaoImpl.this.database, query, false);
                try {
                    // Column indices are looked up by name because select * does not fix the
                    // column order in the SQL text; a missing column throws before any row is
                    // read.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int productIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "productID");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int nameArColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name_ar");
                    int saveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "save");
                    int isInclusiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isInclusive");
                    int isActiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
                    int itemCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "itemCount");
                    int offerPriceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "offerPrice");
                    // Sized from the cursor's row count so the list does not need to regrow.
                    ArrayList<Offer> offers = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The nullable item count and offer price come back as boxed values or
                        // null, mirroring how OfferInsertAdapter binds them.
                        offers.add(new Offer(cursor.getInt(idColumn), cursor.getInt(productIdColumn), cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn), cursor.isNull(nameArColumn) ? null : cursor.getString(nameArColumn), cursor.isNull(saveColumn) ? null : cursor.getString(saveColumn), cursor.getInt(isInclusiveColumn) != 0, cursor.getInt(isActiveColumn) != 0, cursor.isNull(itemCountColumn) ? null : Integer.valueOf(cursor.getInt(itemCountColumn)), cursor.isNull(offerPriceColumn) ? null : Double.valueOf(cursor.getDouble(offerPriceColumn))));
                    }
                    return offers;
                } finally {
                    cursor.close();
                    // The query is released only after the cursor is closed, which returns the
                    // pooled RoomSQLiteQuery for reuse.
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Looks up product i and hands the query to ProductDetailQuery; unlike getProductById, it
     * requests a transaction through the second argument.
     */
    @Override
    public final Object getProductDetail(int i, ProductDetailsContinuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Product where id == ?", 1);
        query.bindLong(1, i);
        return CoroutinesRoom.execute(this.database, true, new CancellationSignal(), new ProductDetailQuery(this, query), continuation);
    }

    /**
     * Returns the product whose id is i, or null when no row matches; only the first row is read.
     */
    @Override
    public final Object getProductById(int i, Continuation<? super Product> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Product where id == ?", 1);
        query.bindLong(1, i);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<Product>() {
            @Override
            public Product call() {
                Cursor cursor = DBUtil.query(ProductDaoImpl.this.database, query, false);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int nameArColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name_ar");
                    int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int descriptionArColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description_ar");
                    int priceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int isActiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
                    int sortOrderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                    int sizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int sizeArColumn = CursorUtil.getColumnIndexOrThrow(cursor, "size_ar");
                    int productTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "productType");
                    int thumbnailUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
                    int altThumbnailUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "altThumbnailUrl");
                    int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int minPageCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "minPageCount");
                    int maxPageCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "maxPageCount");
                    int extraPagePriceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "extraPagePrice");
                    int minimumResolutionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "minimumResolution");
                    int deliveryChargeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryCharge");
                    int informationTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "informationText");
                    int informationTextArColumn = CursorUtil.getColumnIndexOrThrow(cursor, "informationText_ar");
                    int pricingTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pricingText");
                    int pricingTextArColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pricingText_ar");
                    int colorCodesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "colorCodes");
                    int uploadSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uploadSize");
                    int variantListJsonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "variantListJson");
                    Product product;
                    // moveToFirst is false on an empty result, which leads to the null return
                    // below.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idColumn);
                        String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                        String nameAr = cursor.isNull(nameArColumn) ? null : cursor.getString(nameArColumn);
                        String description = cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn);
                        String descriptionAr = cursor.isNull(descriptionArColumn) ? null : cursor.getString(descriptionArColumn);
                        double price = cursor.getDouble(priceColumn);
                        boolean active = cursor.getInt(isActiveColumn) != 0;
                        // The variant list is rebuilt from JSON by the same converter that wrote
                        // it; a NULL column reaches parseVariants as null.
                        product = new Product(id, name, nameAr, description, descriptionAr, price, active, cursor.getInt(sortOrderColumn), cursor.isNull(sizeColumn) ? null : cursor.getString(sizeColumn), cursor.isNull(sizeArColumn) ? null : cursor.getString(sizeArColumn), cursor.isNull(productTypeColumn) ? null : cursor.getString(productTypeColumn), cursor.isNull(thumbnailUrlColumn) ? null : cursor.getString(thumbnailUrlColumn), cursor.isNull(altThumbnailUrlColumn) ? null : cursor.getString(altThumbnailUrlColumn), cursor.getInt(categoryIdColumn), cursor.isNull(minPageCountColumn) ? null : Integer.valueOf(cursor.getInt(minPageCountColumn)), cursor.isNull(maxPageCountColumn) ? null : Integer.valueOf(cursor.getInt(maxPageCountColumn)), cursor.isNull(extraPagePriceColumn) ? null : Double.valueOf(cursor.getDouble(extraPagePriceColumn)), cursor.getInt(minimumResolutionColumn), cursor.isNull(deliveryChargeColumn) ? null : Double.valueOf(cursor.getDouble(deliveryChargeColumn)), cursor.isNull(informationTextColumn) ? null : cursor.getString(informationTextColumn), cursor.isNull(informationTextArColumn) ? null : cursor.getString(informationTextArColumn), cursor.isNull(pricingTextColumn) ? null : cursor.getString(pricingTextColumn), cursor.isNull(pricingTextArColumn) ? null : cursor.getString(pricingTextArColumn), cursor.isNull(colorCodesColumn) ? null : cursor.getString(colorCodesColumn), cursor.getInt(uploadSizeColumn), ProductDaoImpl.this.variantConverter.parseVariants(cursor.isNull(variantListJsonColumn) ? null : cursor.getString(variantListJsonColumn)));
                    } else {
                        product = null;
                    }
                    return product;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the active products of category i as one Product per row, ordered by ascending
     * sortOrder; the list is empty when none match.
     */
    @Override
    public final Object getProductsByCategory(int i, Continuation<? super List<Product>> continuation) {
        // The bare isActive test keeps rows whose value is nonzero, so the 1 the adapter writes
        // for true passes.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Product where categoryId == ? and isActive order by sortOrder asc", 1);
        query.bindLong(1, i);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<Product>>() {
            @Override
            public List<Product> call() {
                Cursor cursor = DBUtil.query(ProductDaoImpl.this.database, query, false);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int nameArColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name_ar");
                    int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int descriptionArColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description_ar");
                    int priceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    int isActiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
                    int sortOrderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
                    int sizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int sizeArColumn = CursorUtil.getColumnIndexOrThrow(cursor, "size_ar");
                    int productTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "productType");
                    int thumbnailUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
                    int altThumbnailUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "altThumbnailUrl");
                    int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                    int minPageCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "minPageCount");
                    int maxPageCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "maxPageCount");
                    int extraPagePriceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "extraPagePrice");
                    int minimumResolutionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "minimumResolution");
                    int deliveryChargeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryCharge");
                    int informationTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "informationText");
                    int informationTextArColumn = CursorUtil.getColumnIndexOrThrow(cursor, "informationText_ar");
                    int pricingTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pricingText");
                    int pricingTextArColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pricingText_ar");
                    int colorCodesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "colorCodes");
                    int uploadSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uploadSize");
                    int variantListJsonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "variantListJson");
                    ArrayList<Product> products = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idColumn);
                        String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                        String nameAr = cursor.isNull(nameArColumn) ? null : cursor.getString(nameArColumn);
                        String description = cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn);
                        String descriptionAr = cursor.isNull(descriptionArColumn) ? null : cursor.getString(descriptionArColumn);
                        double price = cursor.getDouble(priceColumn);
                        boolean active = cursor.getInt(isActiveColumn) != 0;
                        int sortOrder = cursor.getInt(sortOrderColumn);
                        String size = cursor.isNull(sizeColumn) ? null : cursor.getString(sizeColumn);
                        String sizeAr = cursor.isNull(sizeArColumn) ? null : cursor.getString(sizeArColumn);
                        String productType = cursor.isNull(productTypeColumn) ? null : cursor.getString(productTypeColumn);
                        String thumbnailUrl = cursor.isNull(thumbnailUrlColumn) ? null : cursor.getString(thumbnailUrlColumn);
                        String altThumbnailUrl = cursor.isNull(altThumbnailUrlColumn) ? null : cursor.getString(altThumbnailUrlColumn);
                        int categoryId = cursor.getInt(categoryIdColumn);
                        // Nullable numeric columns are tested with isNull first, so a NULL stays
                        // null instead of being read as a number.
                        Integer minPageCount = cursor.isNull(minPageCountColumn) ? null : Integer.valueOf(cursor.getInt(minPageCountColumn));
                        Integer maxPageCount = cursor.isNull(maxPageCountColumn) ? null : Integer.valueOf(cursor.getInt(maxPageCountColumn));
                        Double extraPagePrice = cursor.isNull(extraPagePriceColumn) ? null : Double.valueOf(cursor.getDouble(extraPagePriceColumn));
                        int minimumResolution = cursor.getInt(minimumResolutionColumn);
                        // The arguments follow the Product constructor's parameter order, which is
                        // the same order as the adapter's column list.
                        products.add(new Product(id, name, nameAr, description, descriptionAr, price, active, sortOrder, size, sizeAr, productType, thumbnailUrl, altThumbnailUrl, categoryId, minPageCount, maxPageCount, extraPagePrice, minimumResolution, cursor.isNull(deliveryChargeColumn) ? null : Double.valueOf(cursor.getDouble(deliveryChargeColumn)), cursor.isNull(informationTextColumn) ? null : cursor.getString(informationTextColumn), cursor.isNull(informationTextArColumn) ? null : cursor.getString(informationTextArColumn), cursor.isNull(pricingTextColumn) ? null : cursor.getString(pricingTextColumn), cursor.isNull(pricingTextArColumn) ? null : cursor.getString(pricingTextArColumn), cursor.isNull(colorCodesColumn) ? null : cursor.getString(colorCodesColumn), cursor.getInt(uploadSizeColumn), ProductDaoImpl.this.variantConverter.parseVariants(cursor.isNull(variantListJsonColumn) ? null : cursor.getString(variantListJsonColumn))));
                    }
                    return products;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Passes the list and this DAO to OfferReplaceTask and runs it inside a transaction, so the
     * write is committed as one unit or rolled back if the task throws.
     */
    @Override
    public final Object insertOffers(List list, OffersUpdateContinuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new OfferReplaceTask(this, list), continuation);
    }

    /**
     * As with insertOffers, the list and this DAO go to the named task, which runs inside a
     * transaction.
     */
    @Override
    public final Object insertProductImages(List list, ProductImagesUpdateContinuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new CartProductImagesReplaceCallable(this, list), continuation);
    }

    /**
     * Runs CartImagesInsertCallable with this DAO and the list in a transaction; the continuation
     * resumes with its result.
     */
    @Override
    public final Object insertProducts(List list, ProductsUpdateContinuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new CartImagesInsertCallable(this, list), continuation);
    }

    /**
     * Runs OfferInsertTask with this DAO and the list in a transaction.
     */
    @Override
    public final Object insertTechSpecs(List list, TechSpecsUpdateContinuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new OfferInsertTask(this, list), continuation);
    }
}
