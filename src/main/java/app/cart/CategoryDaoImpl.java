package app.cart;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.tormevan.instabook.model.db.Category;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * All adapters and the delete statement share the single database passed to the constructor, which
 * the callables also reach through dao.database.
 */
public final class CategoryDaoImpl implements CategoryDao {
    public final j1.u_2 database;
    public final CategoryInsertionAdapter categoryInsertionAdapter;
    public final FeaturedItemInsertionAdapter featuredItemInsertionAdapter;
    public final FeaturedItemDeleteStatement featuredItemDeleteStatement;

    public CategoryDaoImpl(j1.u_2 database) {
        this.database = database;
        this.categoryInsertionAdapter = new CategoryInsertionAdapter(database);
        this.featuredItemInsertionAdapter = new FeaturedItemInsertionAdapter(database);
        this.featuredItemDeleteStatement = new FeaturedItemDeleteStatement(database);
    }

    @Override
    public Object insertCategories(List list, CategoriesSaveContinuation continuation) {
        CategoriesInsertCallable callable = new CategoriesInsertCallable(this, list);
        return h6.a_2.w(this.database, callable, continuation);
    }

    @Override
    public Object insertFeaturedItems(List list, FeaturedItemsSaveContinuation continuation) {
        FeaturedItemsInsertCallable callable = new FeaturedItemsInsertCallable(this, list);
        return h6.a_2.w(this.database, callable, continuation);
    }

    @Override
    public Object deleteFeaturedItems(FeaturedItemsSaveContinuation continuation) {
        FeaturedItemsDeleteCallable callable = new FeaturedItemsDeleteCallable(this);
        return h6.a_2.w(this.database, callable, continuation);
    }

    @Override
    public Object getSubCategories(int parentId, dc.c_2 continuation) {
        // parentCategory == ? never matches a NULL parent, so root categories come only from
        // getRootCategories. isActive keeps rows whose flag is nonzero, and results run by
        // sortOrder ascending.
        j1.w_2 statement = j1.w_2.e("select * from Category where parentCategory == ? and isActive order by sortOrder asc", 1);
        // The 1 given to e() equals the number of ? placeholders; the root query has none and
        // passes 0.
        statement.O(1, parentId);
        // A fresh CancellationSignal per call means one cancelled query never leaves a cancelled
        // signal behind for the next call.
        CancellationSignal cancellationSignal = new CancellationSignal();
        SubCategoriesQueryCallable callable = new SubCategoriesQueryCallable(this, statement);
        return h6.a_2.x(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public Object getRootCategories(RootCategoriesContinuation continuation) {
        j1.w_2 statement = j1.w_2.e("select * from Category where parentCategory is null and isActive order by sortOrder asc", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        RootCategoriesQueryCallable callable = new RootCategoriesQueryCallable(this, statement);
        return h6.a_2.x(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public Object getCategoryById(int categoryId, bc.d_2<? super Category> continuation) {
        // Only the first matching row is read; with no match, the callable returns null.
        final j1.w_2 statement = j1.w_2.e("select * from Category where id == ?", 1);
        statement.O(1, categoryId);
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable callable = new Callable() {

            @Override
            public final Object call() {
                Category category;
                Cursor cursor = l1.c_2.a(CategoryDaoImpl.this.database, statement, false);
                try {
                    // Indexes are resolved by name, so they stay correct if the table columns are
                    // reordered.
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
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String nameAr = cursor.isNull(nameArIndex) ? null : cursor.getString(nameArIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String descriptionAr = cursor.isNull(descriptionArIndex) ? null : cursor.getString(descriptionArIndex);
                        // CategoryInsertionAdapter stores isActive as 1 or 0; any nonzero value
                        // reads as true.
                        boolean isActive = cursor.getInt(isActiveIndex) != 0;
                        String categoryType = cursor.isNull(categoryTypeIndex) ? null : cursor.getString(categoryTypeIndex);
                        String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
                        Integer parentCategory = cursor.isNull(parentCategoryIndex) ? null : Integer.valueOf(cursor.getInt(parentCategoryIndex));
                        // id and sortOrder are read without null checks, unlike parentCategory,
                        // which keeps NULL as null for root categories.
                        int sortOrder = cursor.getInt(sortOrderIndex);
                        category = new Category(id, name, nameAr, description, descriptionAr, isActive, categoryType, thumbnailUrl, parentCategory, sortOrder);
                    } else {
                        category = null;
                    }
                } finally {
                    cursor.close();
                    statement.l();
                }
                return category;
            }
        };
        return h6.a_2.x(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public Object getFeaturedItems(FeaturedItemsLoadContinuation continuation) {
        // There is no order by clause, so SQLite returns these rows in no guaranteed order.
        j1.w_2 statement = j1.w_2.e("select * from FeaturedItem", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        FeaturedItemsQueryCallable callable = new FeaturedItemsQueryCallable(this, statement);
        return h6.a_2.x(this.database, false, cancellationSignal, callable, continuation);
    }
}
