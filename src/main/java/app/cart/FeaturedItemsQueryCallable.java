/*
 * Reads every row returned by the given query into a list of FeaturedItem objects;
 * CategoryDaoImpl.getFeaturedItems supplies select * from FeaturedItem and runs this through
 * CoroutinesRoom. Column positions are found by name once, and then each row is mapped with NULL
 * columns turned into null fields. The finally block closes the cursor and releases the query.
 */
package app.cart;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import com.tormevan.instabook.model.db.FeaturedItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FeaturedItemsQueryCallable implements Callable {
    public final CategoryDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public FeaturedItemsQueryCallable(CategoryDaoImpl categoryDaoImpl, RoomSQLiteQuery statement) {
        this.dao = categoryDaoImpl;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // false is the maybeCopy flag, so the cursor is read directly instead of being copied
        // first.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false);
        try {
            // getColumnIndexOrThrow fails before any row is read if the table lacks a mapped
            // column; the finally block still closes the cursor and releases the query.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productID");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryID");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int nameArIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name_ar");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int descriptionArIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description_ar");
            int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
            // getCount() sizes the list up front; an empty table gives an empty list, never null.
            ArrayList<FeaturedItem> arrayList = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext() visits each row exactly
            // once.
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                // productID and categoryID keep SQL NULL as null rather than 0, mirroring how
                // FeaturedItemInsertionAdapter writes them.
                Integer productId = cursor.isNull(productIdIndex) ? null : Integer.valueOf(cursor.getInt(productIdIndex));
                Integer categoryId = cursor.isNull(categoryIdIndex) ? null : Integer.valueOf(cursor.getInt(categoryIdIndex));
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String nameAr = cursor.isNull(nameArIndex) ? null : cursor.getString(nameArIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                String descriptionAr = cursor.isNull(descriptionArIndex) ? null : cursor.getString(descriptionArIndex);
                String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
                arrayList.add(new FeaturedItem(id, productId, categoryId, name, nameAr, description, descriptionAr, thumbnailUrl));
            }
            return arrayList;
        } finally {
            cursor.close();
            // Unlike NullableIntQueryCallable, release() runs here at the end of each call rather
            // than when the callable is collected.
            this.statement.release();
        }
    }
}
