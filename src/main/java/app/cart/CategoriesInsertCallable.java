/*
 * Writes a list of categories in one transaction through CategoryDaoImpl's
 * categoryInsertionAdapter, whose INSERT OR REPLACE statement overwrites a conflicting Category
 * row rather than failing. CategoryDaoImpl.insertCategories runs it through CoroutinesRoom.
 */
package app.cart;

import androidx.room.RoomDatabase;
import kotlin.Unit;
import java.util.List;
import java.util.concurrent.Callable;

public final class CategoriesInsertCallable implements Callable {
    public final CategoryDaoImpl dao;
    public final List categories;

    public CategoriesInsertCallable(CategoryDaoImpl categoryDaoImpl, List list) {
        this.dao = categoryDaoImpl;
        this.categories = list;
    }

    @Override
    public final Object call() {
        CategoryDaoImpl dao = this.dao;
        RoomDatabase database = dao.database;
        // setTransactionSuccessful() runs only after every category goes through insert() without
        // throwing; endTransaction() runs either way.
        database.beginTransaction();
        try {
            dao.categoryInsertionAdapter.insert(this.categories);
            database.setTransactionSuccessful();
            // Unit.INSTANCE is returned because call() must return an object and the write has no
            // result of its own.
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
