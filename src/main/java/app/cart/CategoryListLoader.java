/*
 * Turns the rows of a caller-prepared Category query into a list of Category objects, reading
 * through its owning CategoryDaoImpl's database. The statement arrives already bound. call()
 * releases it in its finally, so one instance serves a single call.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import com.tormevan.instabook.model.db.Category;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CategoryListLoader implements Callable {
   public final CategoryDaoImpl owner;
   /**
    * Already bound by whoever built this loader; it is returned to Room's pool at the end of
    * call().
    */
   public final RoomSQLiteQuery statement;

   public CategoryListLoader(CategoryDaoImpl owner, RoomSQLiteQuery statement) {
      this.owner = owner;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      RoomDatabase database = this.owner.database;
      RoomSQLiteQuery query = this.statement;
      // The cursor is opened outside the try, so if the query fails there is no cursor to close.
      Cursor cursor = DBUtil.query(database, query, false);
      ArrayList list;
      try {
         // Each name must exist in the result, or getColumnIndexOrThrow throws before any row is
         // read. The query therefore has to select all ten columns.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int nameArIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name_ar");
         int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
         int descriptionArIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description_ar");
         int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
         int categoryTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryType");
         int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
         int parentCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentCategory");
         int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
         // The list is presized to the row count. A query with no matches returns an empty list.
         list = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            int id = cursor.getInt(idIndex);
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            String nameAr = cursor.isNull(nameArIndex) ? null : cursor.getString(nameArIndex);
            String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
            String descriptionAr = cursor.isNull(descriptionArIndex) ? null : cursor.getString(descriptionArIndex);
            // Any nonzero integer gives true, and 0 gives false.
            boolean isActive = cursor.getInt(isActiveIndex) != 0;
            String categoryType = cursor.isNull(categoryTypeIndex) ? null : cursor.getString(categoryTypeIndex);
            String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
            // The value stays a boxed Integer so that a NULL column becomes null instead of 0. A
            // stored 5 becomes Integer 5.
            Integer parentCategory = cursor.isNull(parentCategoryIndex) ? null : Integer.valueOf(cursor.getInt(parentCategoryIndex));
            // The loop keeps rows in the order the query returned them and does no sorting of its
            // own.
            int sortOrder = cursor.getInt(sortOrderIndex);
            list.add(new Category(id, name, nameAr, description, descriptionAr, isActive, categoryType, thumbnailUrl, parentCategory, sortOrder));
         }
      } finally {
         // The cursor is closed before the query is released, so the pooled statement is never
         // reused while rows are still being read.
         cursor.close();
         query.release();
      }
      return list;
   }
}
