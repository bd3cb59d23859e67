package app.cart;

/**
 * Clears isFirstTimeDiscount on every cart that currently has it set.
 */
public final class ResetFirstTimeDiscountStatement extends j1.y_2 {

    public ResetFirstTimeDiscountStatement(j1.u_2 db) {
        super(db);
    }

    @Override
    public final String b() {
        final String query = "update Cart set isFirstTimeDiscount = 0 where isFirstTimeDiscount = 1";
        return query;
    }
}
