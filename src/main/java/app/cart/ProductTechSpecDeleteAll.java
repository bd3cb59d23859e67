package app.cart;

/**
 * Deletes every ProductTechSpec row for all products.
 */
public final class ProductTechSpecDeleteAll extends j1.y_2 {
    @Override
    public final String b() {
        return "delete from ProductTechSpec";
    }

    public ProductTechSpecDeleteAll(j1.u_2 database) {
        super(database);
    }
}
