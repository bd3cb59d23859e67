/*
 * Runs its prepared count query on the DAO's database and returns the first column of the first
 * row as an Integer, or null.
 */
package app.cart;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.util.concurrent.Callable;

public final class UnuploadedCountCallable implements Callable {
   public final RoomSQLiteQuery statement;
   public final CartProductImageDao dao;

   public UnuploadedCountCallable(CartProductImageDao dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      Cursor cursor = DBUtil.query(this.dao.database, this.statement, false);
      try {
         // An empty cursor or a NULL first column yields null rather than 0. The finally closes
         // the cursor and releases the query in either case.
         return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
      } finally {
         cursor.close();
         this.statement.release();
      }
   }
}
