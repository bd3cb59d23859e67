/*
 * Turns a JSON array string into a list of ProductVariant, using one Gson instance and a captured
 * generic list type.
 */
package app.cart;

import com.google.gson.Gson;
import com.tormevan.instabook.model.db.ProductVariant;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ProductVariantListConverter {
    public final Gson gson = new Gson();

    public final List<ProductVariant> parseVariants(String jsonString) {
        // Null input yields null rather than an empty list.
        if (jsonString == null) {
            return null;
        }
        TypeToken listType = new ProductVariantListTypeToken();
        return gson.fromJson(jsonString, listType.getType());
    }
}
