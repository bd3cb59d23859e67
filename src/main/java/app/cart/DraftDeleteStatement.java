/*
 * Supplies the shared SQL that deletes one draft, with the draft id bound by the caller at
 * placeholder 1.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DraftDeleteStatement extends SharedSQLiteStatement {
    public DraftDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "delete from Draft where id == ?";
    }
}
