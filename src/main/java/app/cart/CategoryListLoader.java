package app.cart;

import android.database.Cursor;

import com.tormevan.instabook.model.db.Category;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps every row of the given statement to a Category. Row order is whatever that statement
 * specifies.
 */
public final class CategoryListLoader implements Callable {
   public final CategoryDaoImpl owner;
   public final j1.w_2 statement;

   public CategoryListLoader(CategoryDaoImpl owner, j1.w_2 statement) {
      this.owner = owner;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      j1.u_2 database = this.owner.database;
      j1.w_2 query = this.statement;
      // The cursor is closed in finally, even when a column lookup or a row mapping throws.
      Cursor cursor = l1.c_2.a(database, query, false);
      ArrayList list;
      try {
         int idIndex = l1.b_2.b(cursor, "id");
         int nameIndex = l1.b_2.b(cursor, "name");
         int nameArIndex = l1.b_2.b(cursor, "name_ar");
         int descriptionIndex = l1.b_2.b(cursor, "description");
         int descriptionArIndex = l1.b_2.b(cursor, "description_ar");
         int isActiveIndex = l1.b_2.b(cursor, "isActive");
         int categoryTypeIndex = l1.b_2.b(cursor, "categoryType");
         int thumbnailUrlIndex = l1.b_2.b(cursor, "thumbnailUrl");
         int parentCategoryIndex = l1.b_2.b(cursor, "parentCategory");
         int sortOrderIndex = l1.b_2.b(cursor, "sortOrder");
         // No rows give an empty list, not null.
         list = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            int id = cursor.getInt(idIndex);
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            String nameAr = cursor.isNull(nameArIndex) ? null : cursor.getString(nameArIndex);
            String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
            String descriptionAr = cursor.isNull(descriptionArIndex) ? null : cursor.getString(descriptionArIndex);
            // isActive is true for any nonzero stored value.
            boolean isActive = cursor.getInt(isActiveIndex) != 0;
            String categoryType = cursor.isNull(categoryTypeIndex) ? null : cursor.getString(categoryTypeIndex);
            String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
            // parentCategory is nullable: a NULL stays null instead of being read as 0.
            Integer parentCategory = cursor.isNull(parentCategoryIndex) ? null : Integer.valueOf(cursor.getInt(parentCategoryIndex));
            int sortOrder = cursor.getInt(sortOrderIndex);
            list.add(new Category(id, name, nameAr, description, descriptionAr, isActive, categoryType, thumbnailUrl, parentCategory, sortOrder));
         }
      } finally {
         cursor.close();
         query.l();
      }
      return list;
   }
}
