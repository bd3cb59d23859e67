package app.cart;

import androidx.room.RoomDatabase;
import com.tormevan.instabook.model.db.Cart;
import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Writes every column of one Cart over the row with the same id, inside its own transaction. A
 * cart whose id has no row changes nothing.
 */
public final class UpdateCartCallable implements Callable<Unit> {
    public final CartDaoImpl dao;
    public final Cart cart;

    public UpdateCartCallable(CartDaoImpl cartDaoImpl, Cart cart) {
        this.dao = cartDaoImpl;
        this.cart = cart;
    }

    @Override
    public Unit call() {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            this.dao.updateAdapter.handle(this.cart);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
