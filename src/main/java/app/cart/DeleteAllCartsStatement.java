package app.cart;

/**
 * No WHERE clause, so every Cart row is removed.
 */
public final class DeleteAllCartsStatement extends j1.y_2 {

    public DeleteAllCartsStatement(j1.u_2 db) {
        super(db);
    }

    @Override
    public final String b() {
        final String query = "delete from Cart";
        return query;
    }
}
