/*
 * Reusable statement that clears isFirstTimeDiscount on every Cart row where it is 1; a row
 * holding another non-zero value keeps it, and reads still treat it as true.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ResetFirstTimeDiscountStatement extends SharedSQLiteStatement {

    public ResetFirstTimeDiscountStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        final String query = "update Cart set isFirstTimeDiscount = 0 where isFirstTimeDiscount = 1";
        return query;
    }
}
