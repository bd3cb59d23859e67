/*
 * Maps every row of a draft query to a DraftModel, with no transaction around the read. The query
 * handle is not released inside call but only when the object is finalized, so each call reuses
 * the same query.
 */
package app.cart;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.tormevan.instabook.model.DraftModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DraftListQuery implements Callable<List<DraftModel>> {
    public final DraftDaoImpl database;

    public DraftListQuery(DraftDaoImpl database, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = database;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final List<DraftModel> call() throws Exception {
        Cursor query = DBUtil.query(this.database.database, this.statement, false);
        try {
            // Sized to the row count; an empty result gives an empty list.
            ArrayList<DraftModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Constructor order differs from column order: column 2 comes second, then columns
                // 3, 1 and 4. Column 5 becomes a boolean that is true for any nonzero value.
                arrayList.add(new DraftModel(query.getInt(0), query.getInt(2), query.isNull(3) ? null : query.getString(3), query.isNull(1) ? null : query.getString(1), query.isNull(4) ? null : query.getString(4), query.getInt(5) != 0));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    public final RoomSQLiteQuery statement;

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
