/*
 * completion expects a list of Category; DaoContinuation passes the loaded list on unchanged or
 * rethrows the failure.
 */
package app.cart;

import com.tormevan.instabook.model.db.Category;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Continuation of CategoryDao.getRootCategories.
 */
public final class RootCategoriesContinuation extends DaoContinuation {
    public RootCategoriesContinuation(Continuation<? super List<Category>> completion) {
        super(completion);
    }
}
