package app.di;

import android.content.ContentResolver;
import android.content.Context;

import app.cart.CartDao2;

import com.tormevan.instabook.data.db.AppDatabase;

import storage.DataModule;

/**
 * For id 0 provider must yield a Context. Any other id expects it to yield AppDatabase and returns
 * the CartDao2.
 */
public final class ResolverProvider implements ub.b_2 {
    public final DataModule module;
    public final xb.a_2 provider;
    public final int id;

    public ResolverProvider(DataModule module, xb.a_2 provider, int id) {
        this.id = id;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int id = this.id;
        xb.a_2 provider = this.provider;
        switch (id) {
            case 0:
                {
                    Context context = (Context) provider.get();
                    // The resolver is fetched from the context on every call.
                    ContentResolver contentResolver = context.getContentResolver();
                    return contentResolver;
                }
            default:
                {
                    AppDatabase database = (AppDatabase) provider.get();
                    CartDao2 dao = database.cartDao2();
                    h6.a_2.m(dao);
                    return dao;
                }
        }
    }
}
