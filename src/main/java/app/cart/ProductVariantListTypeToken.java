package app.cart;

import com.tormevan.instabook.model.db.ProductVariant;
import p9.a_2;

import java.util.List;

/**
 * Empty subclass. The list element type is fixed by its generic superclass declaration.
 */
public final class ProductVariantListTypeToken extends a_2<List<? extends ProductVariant>> {
}
