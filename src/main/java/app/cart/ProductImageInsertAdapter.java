package app.cart;

import com.tormevan.instabook.model.db.ProductImage;

/**
 * Binds one ProductImage into an INSERT OR REPLACE. A conflicting row is replaced rather than
 * duplicated.
 */
public final class ProductImageInsertAdapter extends j1.h_2 {
    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `ProductImage` (`id`,`imageUrl`,`productId`,`isPrimary`) VALUES (?,?,?,?)";
    }

    public ProductImageInsertAdapter(j1.u_2 database) {
        super(database);
    }

    @Override
    public final void d(n1.e_2 statement, Object o) {
        ProductImage productImage = (ProductImage) o;
        // id, productId and isPrimary are bound as integers without null checks. Only imageUrl can
        // be NULL.
        statement.O(1, productImage.getId());
        if (productImage.getImageUrl() == null) {
            statement.w(2);
        } else {
            statement.Y(productImage.getImageUrl(), 2);
        }
        statement.O(3, productImage.getProductId());
        statement.O(4, productImage.getIsPrimary());
    }
}
