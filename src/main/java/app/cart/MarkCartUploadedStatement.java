/*
 * Reusable statement that sets isUploaded to 1 on the Cart row whose id is bound at index 1;
 * unmatched ids change nothing.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkCartUploadedStatement extends SharedSQLiteStatement {

    public MarkCartUploadedStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        final String query = "update Cart set isUploaded = 1 where id == ?";
        return query;
    }
}
