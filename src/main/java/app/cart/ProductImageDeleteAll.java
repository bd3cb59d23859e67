package app.cart;

/**
 * Deletes every ProductImage row for all products.
 */
public final class ProductImageDeleteAll extends j1.y_2 {
    @Override
    public final String b() {
        return "delete from ProductImage";
    }

    public ProductImageDeleteAll(j1.u_2 database) {
        super(database);
    }
}
