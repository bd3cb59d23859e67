/*
 * Declares storage for a cart item's product variant: insert, read and delete, with the read and
 * the delete addressed by cart item id, each completing through a continuation.
 */
package app.cart;

import com.tormevan.instabook.model.db.ProductVariant;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface ProductVariantDao {
    Object insertVariant(ProductVariant productVariant, Continuation<? super Unit> continuation);

    Object getVariantByCartItemId(int cartItemId, Continuation<? super ProductVariant> continuation);

    Object deleteByCartItemId(int cartItemId, Continuation<? super Unit> continuation);
}
