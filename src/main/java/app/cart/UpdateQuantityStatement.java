/*
 * Reusable statement that sets quantity on one Cart row: the new quantity is bound at index 1 and
 * the cart id at index 2, as updateCartStatus does.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateQuantityStatement extends SharedSQLiteStatement {

    public UpdateQuantityStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        final String query = "update Cart set quantity = ? where id == ?";
        return query;
    }
}
