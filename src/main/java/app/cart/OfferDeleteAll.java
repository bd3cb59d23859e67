package app.cart;

/**
 * Deletes every Offer row, whether active or not.
 */
public final class OfferDeleteAll extends j1.y_2 {
    @Override
    public final String b() {
        return "delete from Offer";
    }

    public OfferDeleteAll(j1.u_2 database) {
        super(database);
    }
}
