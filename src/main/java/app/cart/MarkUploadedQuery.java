/*
 * A reusable Room statement that sets isUploaded to 1 on the row whose id equals its single bound
 * parameter.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkUploadedQuery extends SharedSQLiteStatement {
   public MarkUploadedQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "update CartProductImage set isUploaded = 1 where id == ?";
   }
}
