/*
 * Builds a ProductVariantRepo for classId 0 or a ProductDetailViewModel for any other id from its
 * single provider, which must supply a ProductVariantDao or a ProductRepo to match; every get()
 * makes a new object.
 */
package app.data.repo;

import app.cart.ProductVariantDao;
import productui.ProductDetailViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductVariantProvider implements Factory {
    public final int classId;
    public final Provider provider;

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                return new ProductVariantRepo((ProductVariantDao) this.provider.get());
            default:
                return new ProductDetailViewModel((ProductRepo) this.provider.get());
        }
    }

    public ProductVariantProvider(Provider provider, int i) {
        this.classId = i;
        this.provider = provider;
    }
}
