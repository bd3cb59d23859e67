/*
 * Typed so that completion expects a list of FeaturedItem, which DaoContinuation returns unchanged
 * or replaces with the rethrown failure.
 */
package app.cart;

import com.tormevan.instabook.model.db.FeaturedItem;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Continuation of CategoryDao.getFeaturedItems.
 */
public final class FeaturedItemsLoadContinuation extends DaoContinuation {
    public FeaturedItemsLoadContinuation(Continuation<? super List<FeaturedItem>> completion) {
        super(completion);
    }
}
