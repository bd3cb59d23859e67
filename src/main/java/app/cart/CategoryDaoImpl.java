/*
 * Implements CategoryDao on a RoomDatabase by handing each operation to CoroutinesRoom.execute as
 * a Callable. Writes run with the in-transaction flag set. They go through the insertion adapters
 * and the shared delete statement built once in the constructor, which the separate callable
 * classes reach through this object's public fields. Reads acquire a RoomSQLiteQuery, bind any
 * arguments, and run without that flag and with a new CancellationSignal. getCategoryById and
 * FeaturedItemsQueryCallable release the query inside call() once the cursor is closed.
 */
package app.cart;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import android.database.Cursor;
import android.os.CancellationSignal;

import com.tormevan.instabook.model.db.Category;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Fields are public so that CategoriesInsertCallable, FeaturedItemsInsertCallable,
 * FeaturedItemsDeleteCallable and FeaturedItemsQueryCallable can reach the database and the
 * helpers from outside this class.
 */
public final class CategoryDaoImpl implements CategoryDao {
    public final RoomDatabase database;
    public final CategoryInsertionAdapter categoryInsertionAdapter;
    public final FeaturedItemInsertionAdapter featuredItemInsertionAdapter;
    public final FeaturedItemDeleteStatement featuredItemDeleteStatement;

    /**
     * All three helpers are bound to the same database passed in here, so the writes they run go
     * to that database.
     */
    public CategoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.categoryInsertionAdapter = new CategoryInsertionAdapter(database);
        this.featuredItemInsertionAdapter = new FeaturedItemInsertionAdapter(database);
        this.featuredItemDeleteStatement = new FeaturedItemDeleteStatement(database);
    }

    @Override
    public Object insertCategories(List list, CategoriesSaveContinuation continuation) {
        CategoriesInsertCallable callable = new CategoriesInsertCallable(this, list);
        // true is the inTransaction argument, so the callable is run as a transactional write
        // rather than a plain read.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public Object insertFeaturedItems(List list, FeaturedItemsSaveContinuation continuation) {
        FeaturedItemsInsertCallable callable = new FeaturedItemsInsertCallable(this, list);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public Object deleteFeaturedItems(FeaturedItemsSaveContinuation continuation) {
        FeaturedItemsDeleteCallable callable = new FeaturedItemsDeleteCallable(this);
        // FeaturedItemsDeleteCallable runs featuredItemDeleteStatement, which empties the
        // FeaturedItem table.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public Object getSubCategories(int parentId, ContinuationImpl continuation) {
        // Only active rows whose parentCategory equals parentId come back, in ascending sortOrder.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from Category where parentCategory == ? and isActive order by sortOrder asc", 1);
        // The 1 given to acquire() equals the number of ? placeholders; the root query has none and
        // passes 0.
        statement.bindLong(1, parentId);
        CancellationSignal cancellationSignal = new CancellationSignal();
        CategoryListLoader callable = new CategoryListLoader(this, statement);
        // false marks this as a read; the CancellationSignal lets the query be cancelled along
        // with the calling coroutine.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public Object getRootCategories(RootCategoriesContinuation continuation) {
        // Root rows are matched with is null instead of by binding a value to the parentCategory
        // == ? form, because in SQL a comparison with NULL is never true. CategoryInsertionAdapter
        // stores a missing parent as NULL.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from Category where parentCategory is null and isActive order by sortOrder asc", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        CategoryListLoaderCopy callable = new CategoryListLoaderCopy(this, statement);
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public Object getCategoryById(int categoryId, Continuation<? super Category> continuation) {
        // Looks up a single category by id; the result is null when no row matches.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from Category where id == ?", 1);
        statement.bindLong(1, categoryId);
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable callable = new Callable() {

            @Override
            public final Object call() {
                Category category;
                Cursor cursor = DBUtil.query(CategoryDaoImpl.this.database, statement, false);
                try {
                    // Each column index is looked up by name once, before any row is read.
                    // getColumnIndexOrThrow throws if the table lacks the column, and the finally
                    // block still closes the cursor and releases the query.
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
                    // Only the first row is mapped, so any further matching rows are ignored; an
                    // empty cursor leaves category null.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String nameAr = cursor.isNull(nameArIndex) ? null : cursor.getString(nameArIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String descriptionAr = cursor.isNull(descriptionArIndex) ? null : cursor.getString(descriptionArIndex);
                        // isActive is stored as an integer: 1 becomes true and 0 becomes false,
                        // matching the 1L or 0L that CategoryInsertionAdapter writes.
                        boolean isActive = cursor.getInt(isActiveIndex) != 0;
                        String categoryType = cursor.isNull(categoryTypeIndex) ? null : cursor.getString(categoryTypeIndex);
                        String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
                        // A NULL parentCategory stays null, which is what marks a root category in
                        // the queries above.
                        Integer parentCategory = cursor.isNull(parentCategoryIndex) ? null : Integer.valueOf(cursor.getInt(parentCategoryIndex));
                        int sortOrder = cursor.getInt(sortOrderIndex);
                        category = new Category(id, name, nameAr, description, descriptionAr, isActive, categoryType, thumbnailUrl, parentCategory, sortOrder);
                    } else {
                        category = null;
                    }
                } finally {
                    cursor.close();
                    // The query is released here after one use, so each getCategoryById call
                    // acquires and binds a fresh one.
                    statement.release();
                }
                return category;
            }
        };
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public Object getFeaturedItems(FeaturedItemsLoadContinuation continuation) {
        // Loads every FeaturedItem row with no filter or ordering; FeaturedItemsQueryCallable maps
        // the rows and releases the query.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from FeaturedItem", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        FeaturedItemsQueryCallable callable = new FeaturedItemsQueryCallable(this, statement);
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }
}
