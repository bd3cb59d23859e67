package app.cart;

import com.tormevan.instabook.model.db.Category;

public final class CategoryInsertionAdapter
extends j1.h_2 {
    public CategoryInsertionAdapter(j1.u_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // With INSERT OR REPLACE, a row that clashes on a unique key replaces the existing row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `Category` (`id`,`name`,`name_ar`,`description`,`description_ar`,`isActive`,`categoryType`,`thumbnailUrl`,`parentCategory`,`sortOrder`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(n1.e_2 statement, Object o) {
        Category category = (Category) o;
        // Positions 1 to 10 follow the column list in b(). O takes the position first, while Y
        // takes the value first.
        statement.O(1, category.getId());
        if (category.getName() == null) {
            statement.w(2);
        } else {
            statement.Y(category.getName(), 2);
        }
        if (category.getNameAr() == null) {
            statement.w(3);
        } else {
            statement.Y(category.getNameAr(), 3);
        }
        if (category.getDescription() == null) {
            statement.w(4);
        } else {
            statement.Y(category.getDescription(), 4);
        }
        if (category.getDescriptionAr() == null) {
            statement.w(5);
        } else {
            statement.Y(category.getDescriptionAr(), 5);
        }
        // isActive is written as 1 or 0 and read back as nonzero-is-true.
        statement.O(6, category.isActive() ? 1L : 0L);
        if (category.getCategoryType() == null) {
            statement.w(7);
        } else {
            statement.Y(category.getCategoryType(), 7);
        }
        if (category.getThumbnailUrl() == null) {
            statement.w(8);
        } else {
            statement.Y(category.getThumbnailUrl(), 8);
        }
        if (category.getParentCategory() == null) {
            statement.w(9);
        } else {
            statement.O(9, category.getParentCategory().intValue());
        }
        statement.O(10, category.getSortOrder());
    }
}
