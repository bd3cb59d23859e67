package app.cart;

import com.tormevan.instabook.model.db.ProductTechSpec;

/**
 * Binds one ProductTechSpec for INSERT OR REPLACE. loadTechSpecs groups these rows by the
 * productId bound in slot 5.
 */
public final class ProductTechSpecInsertAdapter extends j1.h_2 {
    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `ProductTechSpec` (`id`,`title`,`title_ar`,`iconUrl`,`productId`) VALUES (?,?,?,?,?)";
    }

    public ProductTechSpecInsertAdapter(j1.u_2 database) {
        super(database);
    }

    @Override
    public final void d(n1.e_2 statement, Object o) {
        ProductTechSpec productTechSpec = (ProductTechSpec) o;
        // Title, Arabic title and icon URL may be NULL. id and productId are always bound.
        statement.O(1, productTechSpec.getId());
        if (productTechSpec.getTitle() == null) {
            statement.w(2);
        } else {
            statement.Y(productTechSpec.getTitle(), 2);
        }
        if (productTechSpec.getTitleAr() == null) {
            statement.w(3);
        } else {
            statement.Y(productTechSpec.getTitleAr(), 3);
        }
        if (productTechSpec.getIconUrl() == null) {
            statement.w(4);
        } else {
            statement.Y(productTechSpec.getIconUrl(), 4);
        }
        statement.O(5, productTechSpec.getProductId());
    }
}
