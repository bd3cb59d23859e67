/*
 * Turns Category objects into rows of the Category table. The base class compiles createQuery()
 * into a statement and calls bind() once per entity before executing it, which is how
 * CategoriesInsertCallable writes a whole list.
 */
package app.cart;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.tormevan.instabook.model.db.Category;

public final class CategoryInsertionAdapter
extends EntityInsertionAdapter {
    public CategoryInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means a row that clashes on a key or unique constraint is replaced, so
        // writing a category whose key already exists overwrites the stored row.
        return "INSERT OR REPLACE INTO `Category` (`id`,`name`,`name_ar`,`description`,`description_ar`,`isActive`,`categoryType`,`thumbnailUrl`,`parentCategory`,`sortOrder`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // The cast throws ClassCastException if anything other than a Category is passed in.
        Category category = (Category) o;
        // Positions 1 to 10 follow the column list in createQuery().
        statement.bindLong(1, category.getId());
        if (category.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, category.getName());
        }
        if (category.getNameAr() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, category.getNameAr());
        }
        if (category.getDescription() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, category.getDescription());
        }
        if (category.getDescriptionAr() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, category.getDescriptionAr());
        }
        // isActive is written as 1 or 0; CategoryDaoImpl reads any nonzero value back as true.
        statement.bindLong(6, category.isActive() ? 1L : 0L);
        if (category.getCategoryType() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, category.getCategoryType());
        }
        if (category.getThumbnailUrl() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, category.getThumbnailUrl());
        }
        // A missing parent is stored as NULL, which is what the root-category query's is null test
        // matches.
        if (category.getParentCategory() == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, category.getParentCategory().intValue());
        }
        statement.bindLong(10, category.getSortOrder());
    }
}
