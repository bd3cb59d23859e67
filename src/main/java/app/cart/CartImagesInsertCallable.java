package app.cart;

import androidx.room.RoomDatabase;
import kotlin.Unit;
import java.util.List;
import java.util.concurrent.Callable;

public final class CartImagesInsertCallable implements Callable {
    public final ProductDaoImpl dao;
    public final List images;

    public CartImagesInsertCallable(ProductDaoImpl productDaoImpl, List list) {
        this.dao = productDaoImpl;
        this.images = list;
    }

    @Override
    public final Object call() {
        ProductDaoImpl dao = this.dao;
        RoomDatabase database = dao.database;
        // setTransactionSuccessful() is reached only if every image in the list goes through
        // insert() without throwing; endTransaction() runs in either case.
        database.beginTransaction();
        try {
            dao.productInsertAdapter.insert(this.images);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
