package app.cart;

/**
 * Parameter 1 is the new quantity and parameter 2 the cart id.
 */
public final class UpdateQuantityStatement extends j1.y_2 {

    public UpdateQuantityStatement(j1.u_2 db) {
        super(db);
    }

    @Override
    public final String b() {
        final String query = "update Cart set quantity = ? where id == ?";
        return query;
    }
}
