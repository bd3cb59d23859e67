/*
 * Runs a query for CartDaoImpl and returns the first column of its first row as an Integer, or
 * null when there is no row or that value is NULL. The cursor is closed after each call, but the
 * query itself is kept until finalize().
 */
package app.cart;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.util.concurrent.Callable;

public final class NullableIntQueryCallable implements Callable {
    public final CartDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public NullableIntQueryCallable(CartDaoImpl cartDaoImpl, RoomSQLiteQuery statement) {
        this.dao = cartDaoImpl;
        this.statement = statement;
    }

    // The query is released only once this callable is collected.
    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false);
        try {
            Integer n;
            if (cursor.moveToFirst()) {
                // Column 0 is read by position, so a result of 5 gives Integer 5 and a NULL gives
                // null.
                n = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
            } else {
                n = null;
            }
            return n;
        } finally {
            cursor.close();
        }
    }
}
