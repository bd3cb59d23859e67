/*
 * One Dagger factory serves four bindings, picked by id in get(). Id 0 builds the Room database, 1
 * returns the Application, 2 takes the ProductVariantDao from the database, and any other id
 * builds an InstagramTokenManager. The first constructor takes an id and one upstream provider.
 * The second fixes id 3 and stores a second provider in source, which only the default branch
 * reads.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import app.cart.Migrations;
import app.cart.ProductVariantDao;
import app.datasource.InstagramTokenManager;
import app.datasource.SingleProviderSwitch;
import app.network.InstagramApi;
import app.prefs.PrefsStore;

import com.tormevan.instabook.data.db.AppDatabase;

import app.di.LocalModule;

import androidx.room.Room;
import androidx.room.migration.Migration;

import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class AppProvider implements dagger.internal.Factory {
    public final Object source;
    public final javax.inject.Provider provider;
    public final int id;

    public AppProvider(LocalModule module, javax.inject.Provider provider, int id) {
        this.id = id;
        this.source = module;
        this.provider = provider;
    }

    public AppProvider(SingleProviderSwitch switchProvider, javax.inject.Provider instagramApiProvider) {
        this.id = 3;
        this.provider = switchProvider;
        this.source = instagramApiProvider;
    }

    @Override
    public final Object get() {
        int id = this.id;
        javax.inject.Provider provider = this.provider;
        Object source = this.source;
        switch (id) {
            case 0:
                {
                    // Opens the database file "AppDatabase" with five migrations registered, so
                    // Room can upgrade an older on-disk schema step by step. A new database is
                    // built on every call unless the caller caches the result.
                    Context context = (Context) provider.get();
                    Migration[] migrations = {Migrations.first, Migrations.second, Migrations.third,
                            Migrations.fourth, Migrations.fifth};
                    return Room.databaseBuilder(context, AppDatabase.class, "AppDatabase")
                            .addMigrations(migrations).build();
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
                    // Throws a NullPointerException for a null DAO rather than passing null into
                    // the graph.
                    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
                    return dao;
                }
            default:
                {
                    PrefsStore prefsStore = (PrefsStore) provider.get();
                    // Here source must hold the second provider. With the first constructor it
                    // holds the module, so an id of 3 or more built that way fails this cast.
                    InstagramApi instagramApi = (InstagramApi) ((javax.inject.Provider) source).get();
                    return new InstagramTokenManager(prefsStore, instagramApi);
                }
        }
    }
}
