package app.cart;

/**
 * Clears isUploaded on every cart that currently has it set.
 */
public final class ResetUploadedStatement extends j1.y_2 {

    public ResetUploadedStatement(j1.u_2 db) {
        super(db);
    }

    @Override
    public final String b() {
        final String query = "update Cart set isUploaded = 0 where isUploaded = 1";
        return query;
    }
}
