/*
 * A reusable Room statement that deletes every CartProductImage row whose cartID equals its single
 * bound parameter.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByCartIdQuery extends SharedSQLiteStatement {
   public DeleteByCartIdQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "delete from CartProductImage where cartID == ?";
   }
}
