package app.cart;

import com.tormevan.instabook.model.db.ProductVariant;

import bc.d_2;
import yb.k_2;

/**
 * Reads and deletes are keyed by cart item id. A read returns only one matching variant, or null.
 */
public interface ProductVariantDao {
    Object insertVariant(ProductVariant productVariant, d_2<? super k_2> continuation);

    Object getVariantByCartItemId(int cartItemId, d_2<? super ProductVariant> continuation);

    Object deleteByCartItemId(int cartItemId, d_2<? super k_2> continuation);
}
