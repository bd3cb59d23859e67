/*
 * Shared statement that removes every FeaturedItem row; callers acquire one compiled copy and
 * release it afterwards.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FeaturedItemDeleteStatement
extends SharedSQLiteStatement {
    public FeaturedItemDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from FeaturedItem";
    }
}
