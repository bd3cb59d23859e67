package app.cart;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.tormevan.instabook.model.db.Category;
import com.tormevan.instabook.model.db.Offer;
import com.tormevan.instabook.model.db.Product;
import com.tormevan.instabook.model.db.ProductTechSpec;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style DAO for the Product table and its child tables (ProductImage, ProductTechSpec,
 * Offer). It owns one insert adapter and one delete-all statement per child table, all built on
 * the same database handle.
 */
public final class ProductDaoImpl implements ProductDao {
    public final j1.u_2 database;
    public final ProductImageDeleteAll imageDeleteAll;
    public final ProductImageInsertAdapter imageInsertAdapter;
    public final OfferDeleteAll offerDeleteAll;
    public final OfferInsertAdapter offerInsertAdapter;
    public final j1.h_2 productInsertAdapter;
    public final ProductTechSpecDeleteAll techSpecDeleteAll;
    public final ProductTechSpecInsertAdapter techSpecInsertAdapter;
    /**
     * Used in both directions: it serializes the variant list into the variantListJson column on
     * insert and parses it back on every Product read.
     */
    public final ProductVariantListConverter variantConverter = new ProductVariantListConverter();

    public ProductDaoImpl(j1.u_2 database) {
        this.database = database;
        // The binder below must keep bind indices in step with the column list in the SQL.
        // Shifting one index writes values into the wrong columns without any error.
        this.productInsertAdapter = new j1.h_2(database) {
            @Override
            public final String b() {
                // 26 columns and 26 placeholders, in the same order as the bind indices below.
                // INSERT OR REPLACE deletes any row that conflicts on a uniqueness constraint and
                // writes the new one in its place.
                return "INSERT OR REPLACE INTO `Product` (`id`,`name`,`name_ar`,`description`,`description_ar`,`price`,`isActive`,`sortOrder`,`size`,`size_ar`,`productType`,`thumbnailUrl`,`altThumbnailUrl`,`categoryId`,`minPageCount`,`maxPageCount`,`extraPagePrice`,`minimumResolution`,`deliveryCharge`,`informationText`,`informationText_ar`,`pricingText`,`pricingText_ar`,`colorCodes`,`uploadSize`,`variantListJson`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void d(n1.e_2 statement, Object o) {
                Product product = (Product) o;
                // Bind positions are 1-based. Note the argument order: O takes the index first,
                // but Y and t take the value first and the index second.
                statement.O(1, product.getId());
                // Nullable strings are bound as SQL NULL rather than skipped. Leaving a slot
                // unbound would keep whatever value it held from the previous row.
                if (product.getName() == null) {
                    statement.w(2);
                } else {
                    statement.Y(product.getName(), 2);
                }
                if (product.getNameAr() == null) {
                    statement.w(3);
                } else {
                    statement.Y(product.getNameAr(), 3);
                }
                if (product.getDescription() == null) {
                    statement.w(4);
                } else {
                    statement.Y(product.getDescription(), 4);
                }
                if (product.getDescriptionAr() == null) {
                    statement.w(5);
                } else {
                    statement.Y(product.getDescriptionAr(), 5);
                }
                // Price is a primitive double, so it is never NULL. Only extraPagePrice and
                // deliveryCharge can be NULL.
                statement.t(product.getPrice(), 6);
                // Booleans are stored as 1 or 0. Readers treat any nonzero value as true.
                statement.O(7, product.isActive() ? 1L : 0L);
                statement.O(8, product.getSortOrder());
                if (product.getSize() == null) {
                    statement.w(9);
                } else {
                    statement.Y(product.getSize(), 9);
                }
                if (product.getSizeAr() == null) {
                    statement.w(10);
                } else {
                    statement.Y(product.getSizeAr(), 10);
                }
                if (product.getProductType() == null) {
                    statement.w(11);
                } else {
                    statement.Y(product.getProductType(), 11);
                }
                if (product.getThumbnailUrl() == null) {
                    statement.w(12);
                } else {
                    statement.Y(product.getThumbnailUrl(), 12);
                }
                if (product.getAltThumbnailUrl() == null) {
                    statement.w(13);
                } else {
                    statement.Y(product.getAltThumbnailUrl(), 13);
                }
                // categoryId, minimumResolution and uploadSize are bound with no null check; the
                // read paths also read them as plain ints.
                statement.O(14, product.getCategoryId());
                // Nullable page counts are unboxed only after the null check, so a null never
                // reaches intValue().
                if (product.getMinPageCount() == null) {
                    statement.w(15);
                } else {
                    statement.O(15, product.getMinPageCount().intValue());
                }
                if (product.getMaxPageCount() == null) {
                    statement.w(16);
                } else {
                    statement.O(16, product.getMaxPageCount().intValue());
                }
                if (product.getExtraPagePrice() == null) {
                    statement.w(17);
                } else {
                    statement.t(product.getExtraPagePrice(), 17);
                }
                statement.O(18, product.getMinimumResolution());
                if (product.getDeliveryCharge() == null) {
                    statement.w(19);
                } else {
                    statement.t(product.getDeliveryCharge(), 19);
                }
                if (product.getInformationText() == null) {
                    statement.w(20);
                } else {
                    statement.Y(product.getInformationText(), 20);
                }
                if (product.getInformationTextAr() == null) {
                    statement.w(21);
                } else {
                    statement.Y(product.getInformationTextAr(), 21);
                }
                if (product.getPricingText() == null) {
                    statement.w(22);
                } else {
                    statement.Y(product.getPricingText(), 22);
                }
                if (product.getPricingTextAr() == null) {
                    statement.w(23);
                } else {
                    statement.Y(product.getPricingTextAr(), 23);
                }
                if (product.getColorCodes() == null) {
                    statement.w(24);
                } else {
                    statement.Y(product.getColorCodes(), 24);
                }
                statement.O(25, product.getUploadSize());
                // A null serializer result is stored as NULL. The read paths pass NULL back to
                // toVariantList as null.
                String json = ProductDaoImpl.this.variantConverter.serializer.g(product.getVariantList());
                if (json == null) {
                    statement.w(26);
                } else {
                    statement.Y(json, 26);
                }
            }
        };
        this.imageInsertAdapter = new ProductImageInsertAdapter(database);
        this.techSpecInsertAdapter = new ProductTechSpecInsertAdapter(database);
        this.offerInsertAdapter = new OfferInsertAdapter(database);
        this.imageDeleteAll = new ProductImageDeleteAll(database);
        this.techSpecDeleteAll = new ProductTechSpecDeleteAll(database);
        this.offerDeleteAll = new OfferDeleteAll(database);
    }

    /**
     * Fills combinedMap with Category rows for its keys. An empty map returns without querying.
     * Maps larger than 999 keys are split and handled recursively.
     */
    public final void loadCategories(s.e_2<Category> combinedMap) {
        if (combinedMap.h()) {
            return;
        }
        // Keeps each IN list within SQLite's default limit of 999 bound parameters. Example: 2500
        // keys run as batches of 999, 999 and 502.
        if (combinedMap.o() > 999) {
            // Load in batches of at most 999 keys
            s.e_2<Category> batch = new s.e_2<>(999);
            int size = combinedMap.o();
            int i = 0;
            int count = 0;
            while (i < size) {
                // Each batch gets the key with a null value. After the recursive load, the batch
                // is passed to combinedMap.k.
                batch.j(combinedMap.i(i), null);
                i++;
                if (++count == 999) {
                    loadCategories(batch);
                    combinedMap.k(batch);
                    batch = new s.e_2<>(999);
                    count = 0;
                }
            }
            // Flushes the final partial batch. When the size is an exact multiple of 999, count is
            // 0 here and nothing runs twice.
            if (count > 0) {
                loadCategories(batch);
                combinedMap.k(batch);
            }
        } else {
            // The column order here is relied on by the fixed positions 0–9 read below. Reordering
            // the SELECT means updating those reads too.
            StringBuilder sb = androidx.lifecycle.k_2.f("SELECT `id`,`name`,`name_ar`,`description`,`description_ar`,`isActive`,`categoryType`,`thumbnailUrl`,`parentCategory`,`sortOrder` FROM `Category` WHERE `id` IN (");
            int keyCount = combinedMap.o();
            ad.f.g(keyCount, sb);
            sb.append(")");
            j1.w_2 query = j1.w_2.e(sb.toString(), keyCount + 0);
            // SQLite parameters start at 1, so key i of the map goes to argument i + 1.
            int argIndex = 1;
            for (int index = 0; index < combinedMap.o(); index++) {
                query.O(argIndex, combinedMap.i(index));
                argIndex++;
            }
            Cursor cursor = l1.c_2.a(this.database, query, false);
            try {
                int idColumn = l1.b_2.a(cursor, "id");
                // If the result has no id column, no row can be matched to a key. The method
                // returns with the map unfilled, and finally still closes the cursor.
                if (idColumn == -1) {
                    return;
                }
                while (cursor.moveToNext()) {
                    long key = cursor.getLong(idColumn);
                    if (combinedMap.q) {
                        combinedMap.f();
                    }
                    // Only rows whose key is in the map are filled in
                    if (ic.s_2.d(combinedMap.r, combinedMap.t, key) >= 0) {
                        // Text and parentCategory columns may be NULL and are mapped to null.
                        // isActive is true for any nonzero value.
                        combinedMap.j(key, new Category(cursor.getInt(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.getInt(5) != 0, cursor.isNull(6) ? null : cursor.getString(6), cursor.isNull(7) ? null : cursor.getString(7), cursor.isNull(8) ? null : Integer.valueOf(cursor.getInt(8)), cursor.getInt(9)));
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Appends ProductTechSpec rows to the list stored under each product id in combinedMap. It is
     * empty-safe and batched at 999 keys, the same as loadCategories.
     */
    public final void loadTechSpecs(s.e_2<ArrayList<ProductTechSpec>> combinedMap) {
        if (combinedMap.h()) {
            return;
        }
        if (combinedMap.o() > 999) {
            // Load in batches of at most 999 keys
            s.e_2<ArrayList<ProductTechSpec>> batch = new s.e_2<>(999);
            int size = combinedMap.o();
            int i = 0;
            int count = 0;
            while (i < size) {
                // Unlike loadCategories, each key is copied together with combinedMap.p(i).
                // Nothing is passed back to combinedMap after the recursive call.
                batch.j(combinedMap.i(i), combinedMap.p(i));
                i++;
                if (++count == 999) {
                    loadTechSpecs(batch);
                    batch = new s.e_2<>(999);
                    count = 0;
                }
            }
            if (count > 0) {
                loadTechSpecs(batch);
            }
        } else {
            // The result is filtered on productId, not id. Positions 0–4 below follow this SELECT
            // order.
            StringBuilder sb = androidx.lifecycle.k_2.f("SELECT `id`,`title`,`title_ar`,`iconUrl`,`productId` FROM `ProductTechSpec` WHERE `productId` IN (");
            int keyCount = combinedMap.o();
            ad.f.g(keyCount, sb);
            sb.append(")");
            j1.w_2 query = j1.w_2.e(sb.toString(), keyCount + 0);
            int argIndex = 1;
            for (int index = 0; index < combinedMap.o(); index++) {
                query.O(argIndex, combinedMap.i(index));
                argIndex++;
            }
            Cursor cursor = l1.c_2.a(this.database, query, false);
            try {
                int productIdColumn = l1.b_2.a(cursor, "productId");
                if (productIdColumn == -1) {
                    return;
                }
                while (cursor.moveToNext()) {
                    // Rows for which no list comes back for their productId are skipped. They are
                    // not added to the map.
                    ArrayList<ProductTechSpec> specs = combinedMap.g(cursor.getLong(productIdColumn), null);
                    if (specs != null) {
                        specs.add(new ProductTechSpec(cursor.getInt(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.getInt(4)));
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    @Override
    public final Object deleteOffers(OffersUpdateContinuation continuation) {
        return h6.a_2.w(this.database, new DeleteOffersCallable(this), continuation);
    }

    @Override
    public final Object deleteOffersForProduct(int i, ProductDetailsContinuation continuation) {
        j1.w_2 query = j1.w_2.e("select * from ProductImage where productId == ? and isPrimary == 0", 1);
        query.O(1, i);
        return h6.a_2.x(this.database, false, new CancellationSignal(), new ProductImagesCallable(this, query), continuation);
    }

    @Override
    public final Object deleteProductImages(ProductImagesUpdateContinuation continuation) {
        return h6.a_2.w(this.database, new DeleteProductImagesCallable(this), continuation);
    }

    @Override
    public final Object deleteTechSpecs(TechSpecsUpdateContinuation continuation) {
        return h6.a_2.w(this.database, new DeleteTechSpecsCallable(this), continuation);
    }

    @Override
    public final Object getOffers(int i, bc.d_2<? super List<Offer>> continuation) {
        // Only offers with isActive = 1 are returned. Inactive ones stay in the table but are
        // hidden from this query.
        final j1.w_2 query = j1.w_2.e("select * from Offer where productID == ? and isActive == 1", 1);
        query.O(1, i);
        return h6.a_2.x(this.database, false, new CancellationSignal(), new Callable<List<Offer>>() {
            @Override
            public List<Offer> call() {
                Cursor cursor = l1.c_2.a(ProductDaoImpl.this.database, query, false);
                try {
                    int idColumn = l1.b_2.b(cursor, "id");
                    int productIdColumn = l1.b_2.b(cursor, "productID");
                    int nameColumn = l1.b_2.b(cursor, "name");
                    int nameArColumn = l1.b_2.b(cursor, "name_ar");
                    int saveColumn = l1.b_2.b(cursor, "save");
                    int isInclusiveColumn = l1.b_2.b(cursor, "isInclusive");
                    int isActiveColumn = l1.b_2.b(cursor, "isActive");
                    int itemCountColumn = l1.b_2.b(cursor, "itemCount");
                    int offerPriceColumn = l1.b_2.b(cursor, "offerPrice");
                    // Sized to the row count up front. A product with no active offers yields an
                    // empty list, never null.
                    ArrayList<Offer> offers = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        offers.add(new Offer(cursor.getInt(idColumn), cursor.getInt(productIdColumn), cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn), cursor.isNull(nameArColumn) ? null : cursor.getString(nameArColumn), cursor.isNull(saveColumn) ? null : cursor.getString(saveColumn), cursor.getInt(isInclusiveColumn) != 0, cursor.getInt(isActiveColumn) != 0, cursor.isNull(itemCountColumn) ? null : Integer.valueOf(cursor.getInt(itemCountColumn)), cursor.isNull(offerPriceColumn) ? null : Double.valueOf(cursor.getDouble(offerPriceColumn))));
                    }
                    return offers;
                } finally {
                    // Runs whether mapping succeeds or throws, so the cursor is never left open.
                    cursor.close();
                    query.l();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getOffersForProduct(int i, ProductDetailsContinuation continuation) {
        j1.w_2 query = j1.w_2.e("select * from Product where id == ?", 1);
        query.O(1, i);
        return h6.a_2.x(this.database, true, new CancellationSignal(), new ProductDetailsCallable(this, query), continuation);
    }

    @Override
    public final Object getProductById(int i, bc.d_2<? super Product> continuation) {
        final j1.w_2 query = j1.w_2.e("select * from Product where id == ?", 1);
        query.O(1, i);
        return h6.a_2.x(this.database, false, new CancellationSignal(), new Callable<Product>() {
            @Override
            public Product call() {
                Cursor cursor = l1.c_2.a(ProductDaoImpl.this.database, query, false);
                try {
                    // select * leaves column order to the table definition, so every column is
                    // looked up by name.
                    int idColumn = l1.b_2.b(cursor, "id");
                    int nameColumn = l1.b_2.b(cursor, "name");
                    int nameArColumn = l1.b_2.b(cursor, "name_ar");
                    int descriptionColumn = l1.b_2.b(cursor, "description");
                    int descriptionArColumn = l1.b_2.b(cursor, "description_ar");
                    int priceColumn = l1.b_2.b(cursor, "price");
                    int isActiveColumn = l1.b_2.b(cursor, "isActive");
                    int sortOrderColumn = l1.b_2.b(cursor, "sortOrder");
                    int sizeColumn = l1.b_2.b(cursor, "size");
                    int sizeArColumn = l1.b_2.b(cursor, "size_ar");
                    int productTypeColumn = l1.b_2.b(cursor, "productType");
                    int thumbnailUrlColumn = l1.b_2.b(cursor, "thumbnailUrl");
                    int altThumbnailUrlColumn = l1.b_2.b(cursor, "altThumbnailUrl");
                    int categoryIdColumn = l1.b_2.b(cursor, "categoryId");
                    int minPageCountColumn = l1.b_2.b(cursor, "minPageCount");
                    int maxPageCountColumn = l1.b_2.b(cursor, "maxPageCount");
                    int extraPagePriceColumn = l1.b_2.b(cursor, "extraPagePrice");
                    int minimumResolutionColumn = l1.b_2.b(cursor, "minimumResolution");
                    int deliveryChargeColumn = l1.b_2.b(cursor, "deliveryCharge");
                    int informationTextColumn = l1.b_2.b(cursor, "informationText");
                    int informationTextArColumn = l1.b_2.b(cursor, "informationText_ar");
                    int pricingTextColumn = l1.b_2.b(cursor, "pricingText");
                    int pricingTextArColumn = l1.b_2.b(cursor, "pricingText_ar");
                    int colorCodesColumn = l1.b_2.b(cursor, "colorCodes");
                    int uploadSizeColumn = l1.b_2.b(cursor, "uploadSize");
                    int variantListJsonColumn = l1.b_2.b(cursor, "variantListJson");
                    Product product;
                    // Only the first row is read. Any further rows with the same id would be
                    // ignored.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idColumn);
                        String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                        String nameAr = cursor.isNull(nameArColumn) ? null : cursor.getString(nameArColumn);
                        String description = cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn);
                        String descriptionAr = cursor.isNull(descriptionArColumn) ? null : cursor.getString(descriptionArColumn);
                        double price = cursor.getDouble(priceColumn);
                        boolean active = cursor.getInt(isActiveColumn) != 0;
                        product = new Product(id, name, nameAr, description, descriptionAr, price, active, cursor.getInt(sortOrderColumn), cursor.isNull(sizeColumn) ? null : cursor.getString(sizeColumn), cursor.isNull(sizeArColumn) ? null : cursor.getString(sizeArColumn), cursor.isNull(productTypeColumn) ? null : cursor.getString(productTypeColumn), cursor.isNull(thumbnailUrlColumn) ? null : cursor.getString(thumbnailUrlColumn), cursor.isNull(altThumbnailUrlColumn) ? null : cursor.getString(altThumbnailUrlColumn), cursor.getInt(categoryIdColumn), cursor.isNull(minPageCountColumn) ? null : Integer.valueOf(cursor.getInt(minPageCountColumn)), cursor.isNull(maxPageCountColumn) ? null : Integer.valueOf(cursor.getInt(maxPageCountColumn)), cursor.isNull(extraPagePriceColumn) ? null : Double.valueOf(cursor.getDouble(extraPagePriceColumn)), cursor.getInt(minimumResolutionColumn), cursor.isNull(deliveryChargeColumn) ? null : Double.valueOf(cursor.getDouble(deliveryChargeColumn)), cursor.isNull(informationTextColumn) ? null : cursor.getString(informationTextColumn), cursor.isNull(informationTextArColumn) ? null : cursor.getString(informationTextArColumn), cursor.isNull(pricingTextColumn) ? null : cursor.getString(pricingTextColumn), cursor.isNull(pricingTextArColumn) ? null : cursor.getString(pricingTextArColumn), cursor.isNull(colorCodesColumn) ? null : cursor.getString(colorCodesColumn), cursor.getInt(uploadSizeColumn), ProductDaoImpl.this.variantConverter.toVariantList(cursor.isNull(variantListJsonColumn) ? null : cursor.getString(variantListJsonColumn)));
                    } else {
                        product = null;
                    }
                    return product;
                } finally {
                    cursor.close();
                    query.l();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getProductsByCategory(int i, bc.d_2<? super List<Product>> continuation) {
        // A bare isActive is true for any nonzero value. Results are sorted by sortOrder
        // ascending. A category with no active products yields an empty list.
        final j1.w_2 query = j1.w_2.e("select * from Product where categoryId == ? and isActive order by sortOrder asc", 1);
        query.O(1, i);
        return h6.a_2.x(this.database, false, new CancellationSignal(), new Callable<List<Product>>() {
            @Override
            public List<Product> call() {
                Cursor cursor = l1.c_2.a(ProductDaoImpl.this.database, query, false);
                try {
                    int idColumn = l1.b_2.b(cursor, "id");
                    int nameColumn = l1.b_2.b(cursor, "name");
                    int nameArColumn = l1.b_2.b(cursor, "name_ar");
                    int descriptionColumn = l1.b_2.b(cursor, "description");
                    int descriptionArColumn = l1.b_2.b(cursor, "description_ar");
                    int priceColumn = l1.b_2.b(cursor, "price");
                    int isActiveColumn = l1.b_2.b(cursor, "isActive");
                    int sortOrderColumn = l1.b_2.b(cursor, "sortOrder");
                    int sizeColumn = l1.b_2.b(cursor, "size");
                    int sizeArColumn = l1.b_2.b(cursor, "size_ar");
                    int productTypeColumn = l1.b_2.b(cursor, "productType");
                    int thumbnailUrlColumn = l1.b_2.b(cursor, "thumbnailUrl");
                    int altThumbnailUrlColumn = l1.b_2.b(cursor, "altThumbnailUrl");
                    int categoryIdColumn = l1.b_2.b(cursor, "categoryId");
                    int minPageCountColumn = l1.b_2.b(cursor, "minPageCount");
                    int maxPageCountColumn = l1.b_2.b(cursor, "maxPageCount");
                    int extraPagePriceColumn = l1.b_2.b(cursor, "extraPagePrice");
                    int minimumResolutionColumn = l1.b_2.b(cursor, "minimumResolution");
                    int deliveryChargeColumn = l1.b_2.b(cursor, "deliveryCharge");
                    int informationTextColumn = l1.b_2.b(cursor, "informationText");
                    int informationTextArColumn = l1.b_2.b(cursor, "informationText_ar");
                    int pricingTextColumn = l1.b_2.b(cursor, "pricingText");
                    int pricingTextArColumn = l1.b_2.b(cursor, "pricingText_ar");
                    int colorCodesColumn = l1.b_2.b(cursor, "colorCodes");
                    int uploadSizeColumn = l1.b_2.b(cursor, "uploadSize");
                    int variantListJsonColumn = l1.b_2.b(cursor, "variantListJson");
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
                        Integer minPageCount = cursor.isNull(minPageCountColumn) ? null : Integer.valueOf(cursor.getInt(minPageCountColumn));
                        Integer maxPageCount = cursor.isNull(maxPageCountColumn) ? null : Integer.valueOf(cursor.getInt(maxPageCountColumn));
                        Double extraPagePrice = cursor.isNull(extraPagePriceColumn) ? null : Double.valueOf(cursor.getDouble(extraPagePriceColumn));
                        int minimumResolution = cursor.getInt(minimumResolutionColumn);
                        products.add(new Product(id, name, nameAr, description, descriptionAr, price, active, sortOrder, size, sizeAr, productType, thumbnailUrl, altThumbnailUrl, categoryId, minPageCount, maxPageCount, extraPagePrice, minimumResolution, cursor.isNull(deliveryChargeColumn) ? null : Double.valueOf(cursor.getDouble(deliveryChargeColumn)), cursor.isNull(informationTextColumn) ? null : cursor.getString(informationTextColumn), cursor.isNull(informationTextArColumn) ? null : cursor.getString(informationTextArColumn), cursor.isNull(pricingTextColumn) ? null : cursor.getString(pricingTextColumn), cursor.isNull(pricingTextArColumn) ? null : cursor.getString(pricingTextArColumn), cursor.isNull(colorCodesColumn) ? null : cursor.getString(colorCodesColumn), cursor.getInt(uploadSizeColumn), ProductDaoImpl.this.variantConverter.toVariantList(cursor.isNull(variantListJsonColumn) ? null : cursor.getString(variantListJsonColumn))));
                    }
                    return products;
                } finally {
                    cursor.close();
                    query.l();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertOffers(List list, OffersUpdateContinuation continuation) {
        return h6.a_2.w(this.database, new InsertOffersCallable(this, list), continuation);
    }

    @Override
    public final Object insertProductImages(List list, ProductImagesUpdateContinuation continuation) {
        return h6.a_2.w(this.database, new InsertProductImagesCallable(this, list), continuation);
    }

    @Override
    public final Object insertProducts(List list, ProductsUpdateContinuation continuation) {
        return h6.a_2.w(this.database, new InsertProductsCallable(this, list), continuation);
    }

    @Override
    public final Object insertTechSpecs(List list, TechSpecsUpdateContinuation continuation) {
        return h6.a_2.w(this.database, new InsertTechSpecsCallable(this, list), continuation);
    }
}
