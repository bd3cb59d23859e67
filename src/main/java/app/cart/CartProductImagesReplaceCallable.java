/*
 * Writes a list of images through ProductDaoImpl's imageInsertAdapter as one transaction, so
 * either the whole list is committed or, if insert() throws partway, none of it is.
 */
package app.cart;

import androidx.room.RoomDatabase;
import kotlin.Unit;
import java.util.List;
import java.util.concurrent.Callable;

public final class CartProductImagesReplaceCallable implements Callable {
    public final ProductDaoImpl dao;
    public final List images;

    public CartProductImagesReplaceCallable(ProductDaoImpl productDaoImpl, List list) {
        this.dao = productDaoImpl;
        this.images = list;
    }

    @Override
    public final Object call() {
        ProductDaoImpl dao = this.dao;
        RoomDatabase database = dao.database;
        // setTransactionSuccessful() is reached only when insert() handles the whole image list
        // without throwing; the finally runs endTransaction() regardless.
        database.beginTransaction();
        try {
            dao.imageInsertAdapter.insert(this.images);
            database.setTransactionSuccessful();
            // call() must return an object, so the write reports Kotlin's Unit.INSTANCE.
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
