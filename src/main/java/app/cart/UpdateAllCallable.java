package app.cart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import j1.u_2;
import n1.e_2;
import yb.k_2;

/**
 * Updates each item in $items with one reused statement. All updates sit inside a single
 * b()/l()/i() bracket.
 */
public final class UpdateAllCallable implements Callable {
    public final CartProductImageDao $database;
    public final List $items;

    public UpdateAllCallable(CartProductImageDao cartProductImageDao, ArrayList arrayList) {
        this.$database = cartProductImageDao;
        this.$items = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        u_2 roomDatabase = this.$database.__db;
        roomDatabase.b();
        try {
            CartProductImageUpdateAdapter cartProductImageUpdateAdapter = this.$database.__updateAdapterOfCartProductImage;
            Iterable iterable = this.$items;
            e_2 acquire = cartProductImageUpdateAdapter.a();
            try {
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    cartProductImageUpdateAdapter.d(acquire, iterator.next());
                    // Runs once per item, after d() has filled the parameters. Its return value is
                    // not kept.
                    acquire.u();
                }
            } finally {
                cartProductImageUpdateAdapter.c(acquire);
            }
            // Skipped if any update throws, including a failure midway through the list.
            roomDatabase.l();
            return k_2.a;
        } finally {
            roomDatabase.i();
        }
    }
}
