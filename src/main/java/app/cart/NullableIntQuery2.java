/*
 * Reads one nullable integer from the first column of the first row, using the cart DAO's
 * database, and releases the query handle as soon as the cursor is closed.
 */
package app.cart;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class NullableIntQuery2 implements Callable<Integer> {
    public final CartDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public NullableIntQuery2(CartDaoImpl cartDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = cartDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public Integer call() throws Exception {
        RoomDatabase roomDatabase = this.dao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.statement;
        Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
        try {
            // Null when there is no row or when the first column is NULL; only the first row is
            // read.
            return (query.moveToFirst() && !query.isNull(0)) ? query.getInt(0) : null;
        } finally {
            query.close();
            // Released in the finally right after the cursor closes, so the handle is given back
            // at the end of the call whether it succeeds or throws.
            roomSQLiteQuery.release();
        }
    }
}
