/*
 * Holds the ProductVariantDao passed in, rejecting null at construction so the field is never
 * null.
 */
package app.data.repo;

import app.cart.ProductVariantDao;
import kotlin.jvm.internal.Intrinsics;

public final class ProductVariantRepo {

    public final ProductVariantDao productVariantDao;

    public ProductVariantRepo(ProductVariantDao productVariantDao) {
        Intrinsics.checkNotNullParameter(productVariantDao, "productVariantDao");
        this.productVariantDao = productVariantDao;
    }
}
