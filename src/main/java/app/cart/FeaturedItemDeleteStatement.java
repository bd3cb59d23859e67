package app.cart;

public final class FeaturedItemDeleteStatement
extends j1.y_2 {
    public FeaturedItemDeleteStatement(j1.u_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // There is no where clause, so every FeaturedItem row is removed.
        return "delete from FeaturedItem";
    }
}
