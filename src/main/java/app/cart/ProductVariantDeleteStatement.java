/*
 * Supplies the shared SQL that deletes every ProductVariant row for one cart item, with that
 * cart_item_id bound at placeholder 1.
 */
package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProductVariantDeleteStatement extends SharedSQLiteStatement {
    public ProductVariantDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "delete from ProductVariant where cart_item_id == ?";
    }
}
