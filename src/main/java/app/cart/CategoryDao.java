/*
 * Declares reads and writes for categories and featured items, each in Kotlin's suspend shape with
 * a trailing continuation and an Object return; CategoryDaoImpl implements it on Room.
 */
package app.cart;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.tormevan.instabook.model.db.Category;

import java.util.List;

public interface CategoryDao {
    public Object insertCategories(List categories, CategoriesSaveContinuation continuation);

    public Object insertFeaturedItems(List featuredItems, FeaturedItemsSaveContinuation continuation);

    /**
     * deleteFeaturedItems takes no data, only the same continuation class that insertFeaturedItems
     * uses.
     */
    public Object deleteFeaturedItems(FeaturedItemsSaveContinuation continuation);

    public Object getSubCategories(int parentId, ContinuationImpl continuation);

    public Object getRootCategories(RootCategoriesContinuation continuation);

    public Object getCategoryById(int categoryId, Continuation<? super Category> continuation);

    public Object getFeaturedItems(FeaturedItemsLoadContinuation continuation);
}
