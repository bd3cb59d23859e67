package app.cart;

import com.google.gson.Gson;
import com.tormevan.instabook.model.db.ProductVariant;
import p9.a_2;

import java.util.List;

public final class ProductVariantListConverter {
    public final Gson gson = new Gson();

    /**
     * A null string gives null, not an empty list. Any other input goes straight to Gson.fromJson,
     * and its parse errors are not caught here.
     */
    public final List<ProductVariant> parseVariants(String jsonString) {
        if (jsonString == null) {
            return null;
        }
        a_2 listType = new ProductVariantListTypeToken();
        return gson.fromJson(jsonString, listType.b);
    }
}
