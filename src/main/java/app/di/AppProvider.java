package app.di;

import android.app.Application;
import android.content.Context;

import app.cart.Migrations;
import app.cart.ProductVariantDao;
import app.datasource.InstagramTokenManager;
import app.datasource.SingleProviderSwitch;
import app.instagram.InstagramApi;
import app.prefs.PrefsStore;

import com.tormevan.instabook.data.db.AppDatabase;

import storage.DataModule;

import j1.a0_2;
import j1.u_2;
import j1.x_2;

import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * The id selects the binding: 0 builds the database, 1 returns the Application, 2 the
 * ProductVariantDao, and any other id the InstagramTokenManager.
 */
public final class AppProvider implements ub.b_2 {
    public final Object source;
    public final xb.a_2 provider;
    public final int id;

    public AppProvider(DataModule module, xb.a_2 provider, int id) {
        this.id = id;
        this.source = module;
        this.provider = provider;
    }

    /**
     * This constructor pins id 3, the default branch. provider must yield a PrefsStore and source
     * must be a provider of InstagramApi, or the casts there fail.
     */
    public AppProvider(SingleProviderSwitch switchProvider, xb.a_2 instagramApiProvider) {
        this.id = 3;
        this.provider = switchProvider;
        this.source = instagramApiProvider;
    }

    @Override
    public final Object get() {
        int id = this.id;
        xb.a_2 provider = this.provider;
        Object source = this.source;
        switch (id) {
            case 0:
                {
                    // For id 0, provider must yield a Context.
                    Context context = (Context) provider.get();
                    u_2.b_2 journalMode = u_2.b_2.AUTOMATIC;
                    u_2.c_2 migrationContainer = new u_2.c_2();
                    k1.b_2[] migrations = {Migrations.first, Migrations.second, Migrations.third,
                            Migrations.fourth, Migrations.fifth};
                    HashSet migrationVersions = new HashSet<>();
                    // The bound 5 equals the array length, so adding a migration means changing
                    // both.
                    for (int i = 0; i < 5; i++) {
                        k1.b_2 migration = migrations[i];
                        migrationVersions.add(migration.a);
                        migrationVersions.add(migration.b);
                    }
                    migrationContainer.a(migrations);
                    Executor executor = m.a_2.s;
                    o1.c_2 openHelperFactory = new o1.c_2();
                    j1.f configuration = new j1.f(context, "AppDatabase", openHelperFactory, migrationContainer,
                            journalMode.resolve(context), executor, executor, false, true);
                    // Instantiate the generated "<Name>_Impl" class of the database
                    String packageName = AppDatabase.class.getPackage().getName();
                    String canonicalName = AppDatabase.class.getCanonicalName();
                    // Example: for com.tormevan.instabook.data.db.AppDatabase this gives
                    // "AppDatabase_Impl". A nested Outer.Inner would give "Outer_Inner_Impl".
                    String implName = (!packageName.isEmpty()
                            ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                            .replace('.', '_') + "_Impl";
                    Object instance;
                    try {
                        // Loads and initializes the class through AppDatabase's class loader. Each
                        // reflective failure is rethrown as a RuntimeException naming the class.
                        instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
                                AppDatabase.class.getClassLoader()).newInstance();
                    } catch (ClassNotFoundException e) {
                        throw new RuntimeException("cannot find implementation for "
                                + AppDatabase.class.getCanonicalName() + ". " + implName + " does not exist");
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException("Cannot access the constructor"
                                + AppDatabase.class.getCanonicalName());
                    } catch (InstantiationException e) {
                        throw new RuntimeException("Failed to create an instance of "
                                + AppDatabase.class.getCanonicalName());
                    }
                    u_2 database = (u_2) instance;
                    // Must come first, because the lookups and the write-ahead-logging call below
                    // read database.d.
                    database.d = database.d(configuration);
                    Set specClasses = database.f();
                    BitSet usedSpecs = new BitSet();
                    Iterator specIterator = specClasses.iterator();
                    List specs;
                    // Every required spec class is matched to the last configured spec assignable
                    // to it. A required class with no match throws.
                    while (true) {
                        boolean hasNext = specIterator.hasNext();
                        HashMap autoMigrationSpecs = database.h;
                        int index = -1;
                        specs = configuration.f;
                        if (!hasNext) {
                            break;
                        }
                        Class specClass = (Class) specIterator.next();
                        // Scanning from the end means that when two configured specs fit, the
                        // later one wins.
                        for (int i = specs.size() - 1; i >= 0; i--) {
                            if (specClass.isAssignableFrom(specs.get(i).getClass())) {
                                usedSpecs.set(i);
                                index = i;
                                break;
                            }
                        }
                        if (index < 0) {
                            throw new IllegalArgumentException("A required auto migration spec ("
                                    + specClass.getCanonicalName() + ") is missing in the database configuration.");
                        }
                        autoMigrationSpecs.put(specClass, (k1.a_2) specs.get(index));
                    }
                    // Every configured spec must have been claimed above. For example, with specs
                    // [A, B] and only A required, index 1 stays unset and this throws.
                    for (int i = specs.size() - 1; i >= 0; i--) {
                        if (!usedSpecs.get(i)) {
                            throw new IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
                        }
                    }
                    // Migrations from database.e() are added only when container.a has no key
                    // equal to their a field, so the five registered above take precedence.
                    for (k1.b_2 migration : (List<k1.b_2>) database.e()) {
                        u_2.c_2 container = configuration.d;
                        if (!Collections.unmodifiableMap(container.a).containsKey(migration.a)) {
                            container.a(migration);
                        }
                    }
                    x_2 copyOpenHelper = (x_2) u_2.m(x_2.class, database.d);
                    if (copyOpenHelper != null) {
                        copyOpenHelper.q = configuration;
                    }
                    if ((j1.a_2) u_2.m(j1.a_2.class, database.d) != null) {
                        throw null;
                    }
                    // AUTOMATIC was resolved against the context when configuration was built.
                    // Write-ahead logging is on only if that resolved to WRITE_AHEAD_LOGGING.
                    boolean writeAheadLogging = configuration.g == u_2.b_2.WRITE_AHEAD_LOGGING;
                    database.d.setWriteAheadLoggingEnabled(writeAheadLogging);
                    database.g = null;
                    database.b = configuration.h;
                    database.c = new a0_2(configuration.i);
                    database.f = false;
                    Map requiredConverters = database.g();
                    BitSet usedConverters = new BitSet();
                    // Type converters use the same rule as specs: for each DAO's required
                    // converter class, take the last assignable configured instance, or throw
                    // naming the DAO.
                    Iterator entryIterator = requiredConverters.entrySet().iterator();
                    List<Object> converters;
                    while (true) {
                        boolean hasNext = entryIterator.hasNext();
                        converters = configuration.e;
                        if (!hasNext) {
                            break;
                        }
                        Map.Entry entry = (Map.Entry) entryIterator.next();
                        Class daoClass = (Class) entry.getKey();
                        for (Class converterClass : (List<Class>) entry.getValue()) {
                            int i = converters.size() - 1;
                            while (true) {
                                if (i < 0) {
                                    // -1 marks "not found" for the check just below.
                                    i = -1;
                                    break;
                                }
                                if (converterClass.isAssignableFrom(converters.get(i).getClass())) {
                                    usedConverters.set(i);
                                    break;
                                }
                                i--;
                            }
                            if (i < 0) {
                                throw new IllegalArgumentException("A required type converter (" + converterClass + ") for "
                                        + daoClass.getCanonicalName() + " is missing in the database configuration.");
                            }
                            database.l.put(converterClass, converters.get(i));
                        }
                    }
                    // Any configured converter that no DAO needed is rejected.
                    for (int i = converters.size() - 1; i >= 0; i--) {
                        if (!usedConverters.get(i)) {
                            Object converter = converters.get(i);
                            throw new IllegalArgumentException("Unexpected type converter " + converter
                                    + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
                        }
                    }
                    return (AppDatabase) database;
                }
            case 1:
                {
                    Application application = (Application) provider.get();
                    return application;
                }
            case 2:
                {
                    AppDatabase database = (AppDatabase) provider.get();
                    ProductVariantDao dao = database.productVariantDao();
                    h6.a_2.m(dao);
                    return dao;
                }
            default:
                {
                    // Reached for id 3 and for every id outside 0 to 2.
                    PrefsStore prefsStore = (PrefsStore) provider.get();
                    InstagramApi instagramApi = (InstagramApi) ((xb.a_2) source).get();
                    return new InstagramTokenManager(prefsStore, instagramApi);
                }
        }
    }
}
