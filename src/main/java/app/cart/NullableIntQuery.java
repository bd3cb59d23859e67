/*
 * Reads one nullable integer from the first column of the first row of a draft query, with no
 * transaction.
 */
package app.cart;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class NullableIntQuery implements Callable<Integer> {
    public final DraftDaoImpl database;

    public NullableIntQuery(DraftDaoImpl database, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = database;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Integer call() throws Exception {
        Cursor query = DBUtil.query(this.database.database, this.statement, false);
        try {
            // An empty result and a SQL NULL both give null; otherwise the int is autoboxed. Any
            // rows after the first are ignored.
            return (query.moveToFirst() && !query.isNull(0)) ? query.getInt(0) : null;
        } finally {
            query.close();
        }
    }

    public final RoomSQLiteQuery statement;

    @Override
    public final void finalize() {
        // The query handle is released only at finalization, so it stays usable across repeated
        // calls.
        this.statement.release();
    }
}
