package app.cart;

import j1.u_2;
import j1.y_2;

/**
 * Removes every variant row linked to the given cart item id, whether there are none, one or many.
 */
public final class ProductVariantDeleteStatement extends y_2 {
    public ProductVariantDeleteStatement(u_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        return "delete from ProductVariant where cart_item_id == ?";
    }
}
