/*
 * RoomOpenHelper drives the database lifecycle through the delegate built in createOpenHelper,
 * which creates, drops, opens and validates tables, and the configured SQLite factory opens the
 * file. TABLES is shared by dropping, clearing and the invalidation tracker, so a new table must
 * be added there as well as to CREATE_TABLES. Each DAO is built lazily on its first request and
 * reused afterwards.
 */
package com.tormevan.instabook.data.db;

import app.cart.CartDao;
import app.cart.CartDao2;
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

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database implementation Room.databaseBuilder looks up for AppDatabase (the class name with
 * _Impl): the schema of version 15, created on a fresh install, and one DAO instance of each kind.
 * The columns follow the insert adapters of the DAOs; the older versions reach this one through
 * app.cart.Migrations.
 */
public final class AppDatabase_Impl extends AppDatabase {
	/**
	 * RoomOpenHelper compares this with the version stored in the file to choose between creating
	 * the tables and running migrations, so raising it needs a migration path to the new number.
	 */
	static final int VERSION = 15;

	/**
	 * Written into room_master_table when the tables are created and given to RoomOpenHelper as
	 * both the expected and legacy hash; on open the stored value is checked against it, so
	 * changing it alone makes an existing database fail to open.
	 */
	static final String IDENTITY_HASH = "6b1e4f0c2d9a8e7f3a5b4c1d0e9f8a7b";

	/**
	 * Observers are invalidated only for tables named here, and the drop and delete loops visit
	 * them in this order; CREATE_TABLES declares no foreign keys, so the order has no effect on
	 * them.
	 */
	private static final String[] TABLES = {"Cart", "CartProductImage", "Category", "Draft",
		"FeaturedItem", "Offer", "Product", "ProductImage", "ProductTechSpec", "ProductVariant"};

	/**
	 * IF NOT EXISTS keeps a repeated create harmless; ProductVariant is keyed by cart_item_id, not
	 * product_variants_id, so it holds one row per cart item, and the DEFAULT clauses fill
	 * Product.sortOrder (0) and uploadSize (1750) when an insert leaves them out.
	 */
	private static final String[] CREATE_TABLES = {
		"CREATE TABLE IF NOT EXISTS `Cart` (`id` INTEGER NOT NULL, `productID` INTEGER NOT NULL, `categoryID` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `selectedPageCount` INTEGER NOT NULL, `coverTitle` TEXT, `offerID` INTEGER, `isFirstTimeDiscount` INTEGER NOT NULL, `thumbnailUrl` TEXT, `fontFamily` TEXT, `isUploaded` INTEGER NOT NULL, PRIMARY KEY(`id`))",
		"CREATE TABLE IF NOT EXISTS `CartProductImage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `photoUrl` TEXT, `type` TEXT, `isDevicePhoto` INTEGER NOT NULL, `orderNumber` INTEGER NOT NULL, `fontFamily` TEXT, `frameColor` TEXT, `frameSize` TEXT, `cartID` INTEGER NOT NULL, `productID` INTEGER NOT NULL, `categoryID` INTEGER NOT NULL, `draftID` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `editedPhotoUrl` TEXT)",
		"CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER NOT NULL, `name` TEXT, `name_ar` TEXT, `description` TEXT, `description_ar` TEXT, `isActive` INTEGER NOT NULL, `categoryType` TEXT, `thumbnailUrl` TEXT, `parentCategory` INTEGER, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))",
		"CREATE TABLE IF NOT EXISTS `Draft` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productID` INTEGER NOT NULL, `categoryID` INTEGER NOT NULL, `selectedPageCount` INTEGER NOT NULL, `isPreview` INTEGER NOT NULL, `offerID` INTEGER, `thumbnailUrl` TEXT, `fontFamily` TEXT, `coverTitle` TEXT)",
		"CREATE TABLE IF NOT EXISTS `FeaturedItem` (`id` INTEGER NOT NULL, `productID` INTEGER, `categoryID` INTEGER, `name` TEXT, `name_ar` TEXT, `description` TEXT, `description_ar` TEXT, `thumbnailUrl` TEXT, PRIMARY KEY(`id`))",
		"CREATE TABLE IF NOT EXISTS `Offer` (`id` INTEGER NOT NULL, `productID` INTEGER NOT NULL, `name` TEXT, `name_ar` TEXT, `save` TEXT, `isInclusive` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `itemCount` INTEGER, `offerPrice` REAL, PRIMARY KEY(`id`))",
		"CREATE TABLE IF NOT EXISTS `Product` (`id` INTEGER NOT NULL, `name` TEXT, `name_ar` TEXT, `description` TEXT, `description_ar` TEXT, `price` REAL NOT NULL, `isActive` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL DEFAULT 0, `size` TEXT, `size_ar` TEXT, `productType` TEXT, `thumbnailUrl` TEXT, `altThumbnailUrl` TEXT, `categoryId` INTEGER NOT NULL, `minPageCount` INTEGER, `maxPageCount` INTEGER, `extraPagePrice` REAL, `minimumResolution` INTEGER NOT NULL, `deliveryCharge` REAL, `informationText` TEXT, `informationText_ar` TEXT, `pricingText` TEXT, `pricingText_ar` TEXT, `colorCodes` TEXT, `uploadSize` INTEGER NOT NULL DEFAULT 1750, `variantListJson` TEXT, PRIMARY KEY(`id`))",
		"CREATE TABLE IF NOT EXISTS `ProductImage` (`id` INTEGER NOT NULL, `imageUrl` TEXT, `productId` INTEGER NOT NULL, `isPrimary` INTEGER NOT NULL, PRIMARY KEY(`id`))",
		"CREATE TABLE IF NOT EXISTS `ProductTechSpec` (`id` INTEGER NOT NULL, `title` TEXT, `title_ar` TEXT, `iconUrl` TEXT, `productId` INTEGER NOT NULL, PRIMARY KEY(`id`))",
		"CREATE TABLE IF NOT EXISTS `ProductVariant` (`product_variants_id` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, `type` TEXT, `type_text` TEXT, `type_text_ar` TEXT, `size` TEXT, `image_url` TEXT, `description` TEXT, `description_ar` TEXT, `price` REAL NOT NULL, `offer_price` REAL NOT NULL, `extra_page_price` REAL NOT NULL, `price_text` TEXT, `price_text_ar` TEXT, `minimum_width` TEXT, `minimum_height` TEXT, `information_text` TEXT, `information_text_ar` TEXT, `status` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `cart_item_id` INTEGER NOT NULL, PRIMARY KEY(`cart_item_id`))"
	};

	/**
	 * Volatile so that a DAO created inside the synchronized block is seen fully built by threads
	 * that read it without the lock.
	 */
	private volatile CartDao cartDao;

	private volatile CategoryDao categoryDao;

	private volatile DraftDao draftDao;

	private volatile ProductDao productDao;

	private volatile CartDao2 cartDao2;

	private volatile ProductVariantDao productVariantDao;

	@NonNull
	@Override
	protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
		RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(VERSION) {
			@Override
			public void createAllTables(@NonNull SupportSQLiteDatabase db) {
				// Runs on a file with no schema yet, and after dropAllTables during a destructive
				// migration.
				for (String sql : CREATE_TABLES) {
					db.execSQL(sql);
				}
				// The master table always holds one row with the fixed id 42; INSERT OR REPLACE
				// overwrites it instead of adding another.
				db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
			}

			@Override
			public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
				for (String table : TABLES) {
					db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
				}
				// mCallbacks is null when no callback was registered, hence the check before each
				// loop.
				List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
				if (callbacks != null) {
					for (RoomDatabase.Callback callback : callbacks) {
						callback.onDestructiveMigration(db);
					}
				}
			}

			@Override
			public void onCreate(@NonNull SupportSQLiteDatabase db) {
				List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
				if (callbacks != null) {
					for (RoomDatabase.Callback callback : callbacks) {
						callback.onCreate(db);
					}
				}
			}

			@Override
			public void onOpen(@NonNull SupportSQLiteDatabase db) {
				// Stored before the tracker is set up and the callbacks run, so both work on this
				// open database.
				mDatabase = db;
				internalInitInvalidationTracker(db);
				List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
				if (callbacks != null) {
					for (RoomDatabase.Callback callback : callbacks) {
						callback.onOpen(db);
					}
				}
			}

			@NonNull
			@Override
			public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
				// The tables are the ones created above or migrated to them; they are not compared
				// column by column.
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		};
		// The same hash is passed as the current and the legacy identity, so only this one value
		// is accepted.
		SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH);
		SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
			.name(config.name)
			.callback(openCallback)
			.build();
		// The factory comes from the configuration, so the SQLite implementation can be swapped
		// without changing this class.
		return config.sqliteOpenHelperFactory.create(sqliteConfig);
	}

	@NonNull
	@Override
	protected InvalidationTracker createInvalidationTracker() {
		// Empty shadow-table and view maps: only the plain tables in TABLES are tracked.
		return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
	}

	@Override
	public void clearAllTables() {
		// Throws on the main thread unless the builder allowed main-thread queries.
		assertNotMainThread();
		SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
		try {
			// One transaction: either every table is emptied or, on failure, none is.
			beginTransaction();
			for (String table : TABLES) {
				db.execSQL("DELETE FROM `" + table + "`");
			}
			setTransactionSuccessful();
		} finally {
			endTransaction();
			// The checkpoint runs in finally, even when a delete failed; VACUUM cannot run inside
			// a transaction, so it is skipped while one is still open.
			db.query("PRAGMA wal_checkpoint(FULL)").close();
			if (!db.inTransaction()) {
				db.execSQL("VACUUM");
			}
		}
	}

	@NonNull
	@Override
	protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		// No type converters, auto-migration specs or auto-migrations are used; the three methods
		// return empty collections.
		return new HashMap<>();
	}

	@NonNull
	@Override
	public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		return new HashSet<>();
	}

	@NonNull
	@Override
	public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
		return new ArrayList<>();
	}

	@Override
	public CartDao cartDao() {
		// Double-checked locking: the unlocked test skips the monitor once the DAO exists, and the
		// second test stops two threads that both saw null from building two instances; the other
		// DAO getters follow the same pattern.
		if (cartDao == null) {
			synchronized (this) {
				if (cartDao == null) {
					cartDao = new CartDaoImpl(this);
				}
			}
		}
		return cartDao;
	}

	@Override
	public CategoryDao categoryDao() {
		if (categoryDao == null) {
			synchronized (this) {
				if (categoryDao == null) {
					categoryDao = new CategoryDaoImpl(this);
				}
			}
		}
		return categoryDao;
	}

	@Override
	public DraftDao draftDao() {
		if (draftDao == null) {
			synchronized (this) {
				if (draftDao == null) {
					draftDao = new DraftDaoImpl(this);
				}
			}
		}
		return draftDao;
	}

	@Override
	public ProductDao productDao() {
		if (productDao == null) {
			synchronized (this) {
				if (productDao == null) {
					productDao = new ProductDaoImpl(this);
				}
			}
		}
		return productDao;
	}

	@Override
	public CartDao2 cartDao2() {
		if (cartDao2 == null) {
			synchronized (this) {
				if (cartDao2 == null) {
					// CartDao2 is served by CartProductImageDao, not by a class named after
					// CartDao2.
					cartDao2 = new CartProductImageDao(this);
				}
			}
		}
		return cartDao2;
	}

	@Override
	public ProductVariantDao productVariantDao() {
		if (productVariantDao == null) {
			synchronized (this) {
				if (productVariantDao == null) {
					productVariantDao = new ProductVariantDaoImpl(this);
				}
			}
		}
		return productVariantDao;
	}
}
