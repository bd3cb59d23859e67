/*
 * Writes ProductImage entities into the ProductImage table through Room, replacing any row with
 * the same key; bind maps one image onto the four placeholders in column order.
 */
package app.cart;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.tormevan.instabook.model.db.ProductImage;

public final class ProductImageInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ProductImage` (`id`,`imageUrl`,`productId`,`isPrimary`) VALUES (?,?,?,?)";
    }

    public ProductImageInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        ProductImage productImage = (ProductImage) o;
        statement.bindLong(1, productImage.getId());
        if (productImage.getImageUrl() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, productImage.getImageUrl());
        }
        statement.bindLong(3, productImage.getProductId());
        // isPrimary is bound as a plain number; ProductDaoImpl reads non-primary images by testing
        // this column for 0.
        statement.bindLong(4, productImage.getIsPrimary());
    }
}
