/*
 * Factory for two bindings selected by id. Id 0 returns the ContentResolver of the provided
 * Context, and any other id returns CartDao2 from the provided AppDatabase. The single upstream
 * provider must yield what the chosen id expects, a Context or an AppDatabase, or the cast fails.
 */
package app.di;

import android.content.ContentResolver;
import android.content.Context;

import app.cart.CartDao2;

import com.tormevan.instabook.data.db.AppDatabase;

import app.di.LocalModule;

public final class ResolverProvider implements dagger.internal.Factory {
    public final LocalModule module;
    public final javax.inject.Provider provider;
    public final int id;

    public ResolverProvider(LocalModule module, javax.inject.Provider provider, int id) {
        this.id = id;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int id = this.id;
        javax.inject.Provider provider = this.provider;
        switch (id) {
            case 0:
                {
                    Context context = (Context) provider.get();
                    ContentResolver contentResolver = context.getContentResolver();
                    return contentResolver;
                }
            default:
                {
                    AppDatabase database = (AppDatabase) provider.get();
                    CartDao2 dao = database.cartDao2();
                    // A null DAO throws a NullPointerException here instead of entering the graph.
                    dagger.internal.Preconditions.checkNotNullFromProvides(dao);
                    return dao;
                }
        }
    }
}
