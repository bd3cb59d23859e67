/*
 * Reusable statement that sets isUploaded back to 0 on every Cart row where it is 1; it binds no
 * arguments.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ResetUploadedStatement extends SharedSQLiteStatement {

    public ResetUploadedStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        final String query = "update Cart set isUploaded = 0 where isUploaded = 1";
        return query;
    }
}
