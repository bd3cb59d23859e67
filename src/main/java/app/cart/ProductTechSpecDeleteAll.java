/*
 * Supplies the shared SQL statement that deletes every row of the ProductTechSpec table in the
 * given Room database.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProductTechSpecDeleteAll extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "delete from ProductTechSpec";
    }

    public ProductTechSpecDeleteAll(RoomDatabase database) {
        super(database);
    }
}
