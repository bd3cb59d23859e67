/*
 * Holds a reusable compiled statement that deletes every Cart row; it binds no arguments.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllCartsStatement extends SharedSQLiteStatement {

    public DeleteAllCartsStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        final String query = "delete from Cart";
        return query;
    }
}
