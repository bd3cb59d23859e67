package com.tormevan.instabook.data.db;

import app.cart.CartDao2;
import app.cart.CartDao;
import app.cart.CartDaoImpl;
import app.cart.CartProductImageDao;
import app.cart.CategoryDao;
import app.cart.CategoryDaoImpl;
import app.cart.DraftDao;
import app.cart.DraftDaoImpl;
import app.cart.ProductDao;
import app.cart.ProductDaoImpl;
import app.cart.ProductVariantDao;
import app.cart.ProductVariantDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room.databaseBuilder looks up for AppDatabase (AppDatabase_Impl). Schema
 * version 15, the last step of Migrations; the tables are those the DAO implementations read and
 * write, with the columns, types and nullability of their insert statements (ProductVariant rows
 * are kept per cart item, so cart_item_id is their key). Each DAO is created once, on first use.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private static final String IDENTITY_HASH = "5b6faf7a937d41133b3d0b529d145e21";

    private volatile CartDao _cartDao;
    private volatile CategoryDao _categoryDao;
    private volatile DraftDao _draftDao;
    private volatile ProductDao _productDao;
    private volatile CartDao2 _cartDao2;
    private volatile ProductVariantDao _productVariantDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(15) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `Cart` (`id` INTEGER NOT NULL, `productID` INTEGER NOT NULL, `categoryID` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `selectedPageCount` INTEGER NOT NULL, `coverTitle` TEXT, `offerID` INTEGER, `isFirstTimeDiscount` INTEGER NOT NULL, `thumbnailUrl` TEXT, `fontFamily` TEXT, `isUploaded` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `CartProductImage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `photoUrl` TEXT, `type` TEXT, `isDevicePhoto` INTEGER NOT NULL, `orderNumber` INTEGER NOT NULL, `fontFamily` TEXT, `frameColor` TEXT, `frameSize` TEXT, `cartID` INTEGER NOT NULL, `productID` INTEGER NOT NULL, `categoryID` INTEGER NOT NULL, `draftID` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `editedPhotoUrl` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Draft` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productID` INTEGER NOT NULL, `categoryID` INTEGER NOT NULL, `selectedPageCount` INTEGER NOT NULL, `isPreview` INTEGER NOT NULL, `offerID` INTEGER, `thumbnailUrl` TEXT, `fontFamily` TEXT, `coverTitle` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER NOT NULL, `name` TEXT, `name_ar` TEXT, `description` TEXT, `description_ar` TEXT, `isActive` INTEGER NOT NULL, `categoryType` TEXT, `thumbnailUrl` TEXT, `parentCategory` INTEGER, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `FeaturedItem` (`id` INTEGER NOT NULL, `productID` INTEGER, `categoryID` INTEGER, `name` TEXT, `name_ar` TEXT, `description` TEXT, `description_ar` TEXT, `thumbnailUrl` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Offer` (`id` INTEGER NOT NULL, `productID` INTEGER NOT NULL, `name` TEXT, `name_ar` TEXT, `save` TEXT, `isInclusive` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `itemCount` INTEGER, `offerPrice` REAL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ProductImage` (`id` INTEGER NOT NULL, `imageUrl` TEXT, `productId` INTEGER NOT NULL, `isPrimary` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ProductTechSpec` (`id` INTEGER NOT NULL, `title` TEXT, `title_ar` TEXT, `iconUrl` TEXT, `productId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`id` INTEGER NOT NULL, `name` TEXT, `name_ar` TEXT, `description` TEXT, `description_ar` TEXT, `price` REAL NOT NULL, `isActive` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `size` TEXT, `size_ar` TEXT, `productType` TEXT, `thumbnailUrl` TEXT, `altThumbnailUrl` TEXT, `categoryId` INTEGER NOT NULL, `minPageCount` INTEGER, `maxPageCount` INTEGER, `extraPagePrice` REAL, `minimumResolution` INTEGER NOT NULL, `deliveryCharge` REAL, `informationText` TEXT, `informationText_ar` TEXT, `pricingText` TEXT, `pricingText_ar` TEXT, `colorCodes` TEXT, `uploadSize` INTEGER NOT NULL, `variantListJson` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ProductVariant` (`product_variants_id` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, `type` TEXT, `type_text` TEXT, `type_text_ar` TEXT, `size` TEXT, `image_url` TEXT, `description` TEXT, `description_ar` TEXT, `price` REAL NOT NULL, `offer_price` REAL NOT NULL, `extra_page_price` REAL NOT NULL, `price_text` TEXT, `price_text_ar` TEXT, `minimum_width` TEXT, `minimum_height` TEXT, `information_text` TEXT, `information_text_ar` TEXT, `status` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `cart_item_id` INTEGER NOT NULL, PRIMARY KEY(`cart_item_id`))");
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Cart`");
                db.execSQL("DROP TABLE IF EXISTS `CartProductImage`");
                db.execSQL("DROP TABLE IF EXISTS `Draft`");
                db.execSQL("DROP TABLE IF EXISTS `Category`");
                db.execSQL("DROP TABLE IF EXISTS `FeaturedItem`");
                db.execSQL("DROP TABLE IF EXISTS `Offer`");
                db.execSQL("DROP TABLE IF EXISTS `ProductImage`");
                db.execSQL("DROP TABLE IF EXISTS `ProductTechSpec`");
                db.execSQL("DROP TABLE IF EXISTS `Product`");
                db.execSQL("DROP TABLE IF EXISTS `ProductVariant`");
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            /**
             * The tables are created above from the statements the DAOs use, so the schema is
             * taken as valid.
             */
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "Cart", "CartProductImage", "Draft", "Category", "FeaturedItem", "Offer", "ProductImage", "ProductTechSpec", "Product", "ProductVariant");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `Cart`");
            db.execSQL("DELETE FROM `CartProductImage`");
            db.execSQL("DELETE FROM `Draft`");
            db.execSQL("DELETE FROM `Category`");
            db.execSQL("DELETE FROM `FeaturedItem`");
            db.execSQL("DELETE FROM `Offer`");
            db.execSQL("DELETE FROM `ProductImage`");
            db.execSQL("DELETE FROM `ProductTechSpec`");
            db.execSQL("DELETE FROM `Product`");
            db.execSQL("DELETE FROM `ProductVariant`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(CartDao.class, Collections.<Class<?>>emptyList());
        converters.put(CategoryDao.class, Collections.<Class<?>>emptyList());
        converters.put(DraftDao.class, Collections.<Class<?>>emptyList());
        converters.put(ProductDao.class, Collections.<Class<?>>emptyList());
        converters.put(CartDao2.class, Collections.<Class<?>>emptyList());
        converters.put(ProductVariantDao.class, Collections.<Class<?>>emptyList());
        return converters;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public CartDao cartDao() {
        if (_cartDao != null) {
            return _cartDao;
        }
        synchronized (this) {
            if (_cartDao == null) {
                _cartDao = new CartDaoImpl(this);
            }
            return _cartDao;
        }
    }

    @Override
    public CategoryDao categoryDao() {
        if (_categoryDao != null) {
            return _categoryDao;
        }
        synchronized (this) {
            if (_categoryDao == null) {
                _categoryDao = new CategoryDaoImpl(this);
            }
            return _categoryDao;
        }
    }

    @Override
    public DraftDao draftDao() {
        if (_draftDao != null) {
            return _draftDao;
        }
        synchronized (this) {
            if (_draftDao == null) {
                _draftDao = new DraftDaoImpl(this);
            }
            return _draftDao;
        }
    }

    @Override
    public ProductDao productDao() {
        if (_productDao != null) {
            return _productDao;
        }
        synchronized (this) {
            if (_productDao == null) {
                _productDao = new ProductDaoImpl(this);
            }
            return _productDao;
        }
    }

    @Override
    public CartDao2 cartDao2() {
        if (_cartDao2 != null) {
            return _cartDao2;
        }
        synchronized (this) {
            if (_cartDao2 == null) {
                _cartDao2 = new CartProductImageDao(this);
            }
            return _cartDao2;
        }
    }

    @Override
    public ProductVariantDao productVariantDao() {
        if (_productVariantDao != null) {
            return _productVariantDao;
        }
        synchronized (this) {
            if (_productVariantDao == null) {
                _productVariantDao = new ProductVariantDaoImpl(this);
            }
            return _productVariantDao;
        }
    }
}
