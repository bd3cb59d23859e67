package app.cart;

/**
 * Sets isUploaded to 1 on the single cart whose id is bound.
 */
public final class MarkCartUploadedStatement extends j1.y_2 {

    public MarkCartUploadedStatement(j1.u_2 db) {
        super(db);
    }

    @Override
    public final String b() {
        final String query = "update Cart set isUploaded = 1 where id == ?";
        return query;
    }
}
