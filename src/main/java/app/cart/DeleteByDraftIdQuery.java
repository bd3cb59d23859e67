/*
 * A reusable Room statement that deletes every CartProductImage row whose draftID equals its
 * single bound parameter.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByDraftIdQuery extends SharedSQLiteStatement {
   public DeleteByDraftIdQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "delete from CartProductImage where draftID == ?";
   }
}
