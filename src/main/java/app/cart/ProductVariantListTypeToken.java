/*
 * Captures List<? extends ProductVariant> at runtime, so Gson knows the element type when it
 * parses a list.
 */
package app.cart;

import com.tormevan.instabook.model.db.ProductVariant;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ProductVariantListTypeToken extends TypeToken<List<? extends ProductVariant>> {
}
