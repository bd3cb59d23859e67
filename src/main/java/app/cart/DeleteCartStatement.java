/*
 * Reusable statement that deletes the Cart row whose id is bound at index 1; an unmatched id
 * deletes nothing.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteCartStatement extends SharedSQLiteStatement {

  public DeleteCartStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    final String _query = "delete from Cart where id == ?";
    return _query;
  }
}
