/*
 * Supplies the shared SQL statement that deletes every row of the ProductImage table in the given
 * Room database.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProductImageDeleteAll extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "delete from ProductImage";
    }

    public ProductImageDeleteAll(RoomDatabase database) {
        super(database);
    }
}
