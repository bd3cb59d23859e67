/*
 * A reusable Room statement that sets isUploaded back to 0 on every row that currently has it at
 * 1.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearUploadedQuery extends SharedSQLiteStatement {
   public ClearUploadedQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "update CartProductImage set isUploaded = 0 where isUploaded = 1";
   }
}
