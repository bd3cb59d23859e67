/*
 * Executes a bound Category query held with its CategoryDaoImpl owner and converts each row into a
 * Category, returning them as a list. The owner supplies only the database. The query's SQL and
 * bindings are fixed by whoever constructs the loader, and call() consumes the query by releasing
 * it in its finally.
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

public final class CategoryListLoaderCopy implements Callable {
   /**
    * Supplies the RoomDatabase the query runs on.
    */
   public final CategoryDaoImpl owner;
   public final RoomSQLiteQuery statement;

   public CategoryListLoaderCopy(CategoryDaoImpl owner, RoomSQLiteQuery statement) {
      this.owner = owner;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      RoomDatabase database = this.owner.database;
      RoomSQLiteQuery query = this.statement;
      // The query is run before entering the try, so only a cursor that was actually opened gets
      // closed.
      Cursor cursor = DBUtil.query(database, query, false);
      ArrayList list;
      try {
         // Column lookups happen once, before the loop. A result missing any of these ten names
         // throws here, and no list is returned.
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
         // The initial capacity is the cursor's row count, and zero rows give an empty list rather
         // than null.
         list = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            int id = cursor.getInt(idIndex);
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            String nameAr = cursor.isNull(nameArIndex) ? null : cursor.getString(nameArIndex);
            String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
            String descriptionAr = cursor.isNull(descriptionArIndex) ? null : cursor.getString(descriptionArIndex);
            // Stored flags map to true for any nonzero value, for example 1 or 2, and to false
            // only for 0.
            boolean isActive = cursor.getInt(isActiveIndex) != 0;
            String categoryType = cursor.isNull(categoryTypeIndex) ? null : cursor.getString(categoryTypeIndex);
            String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
            // A NULL parentCategory stays null rather than becoming 0, so callers can tell a
            // missing parent apart from parent id 0.
            Integer parentCategory = cursor.isNull(parentCategoryIndex) ? null : Integer.valueOf(cursor.getInt(parentCategoryIndex));
            int sortOrder = cursor.getInt(sortOrderIndex);
            list.add(new Category(id, name, nameAr, description, descriptionAr, isActive, categoryType, thumbnailUrl, parentCategory, sortOrder));
         }
      } finally {
         // Closing and releasing happen even when a column lookup throws, returning the
         // RoomSQLiteQuery to Room's pool.
         cursor.close();
         query.release();
      }
      return list;
   }
}
