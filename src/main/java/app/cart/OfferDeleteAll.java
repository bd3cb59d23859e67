/*
 * Supplies the shared SQL statement that deletes every row of the Offer table in the given Room
 * database.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class OfferDeleteAll extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "delete from Offer";
    }

    public OfferDeleteAll(RoomDatabase database) {
        super(database);
    }
}
