/*
 * A reusable Room statement that deletes every CartProductImage row with a nonzero cartID, keeping
 * rows whose cartID is 0.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteNotInCartQuery extends SharedSQLiteStatement {
   public DeleteNotInCartQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "delete from CartProductImage where cartID != 0";
   }
}
