package app.cart;

import com.tormevan.instabook.model.db.FeaturedItem;

public final class FeaturedItemInsertionAdapter
extends j1.h_2 {
    public FeaturedItemInsertionAdapter(j1.u_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // With INSERT OR REPLACE, inserting a row that clashes on a unique key overwrites the
        // stored row instead of failing.
        return "INSERT OR REPLACE INTO `FeaturedItem` (`id`,`productID`,`categoryID`,`name`,`name_ar`,`description`,`description_ar`,`thumbnailUrl`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(n1.e_2 statement, Object o) {
        FeaturedItem featuredItem = (FeaturedItem) o;
        // Positions 1 to 8 track the column list in b(). productID and categoryID are bound as
        // ints when present; the other nullable fields are bound as strings.
        statement.O(1, featuredItem.getId());
        if (featuredItem.getProductID() == null) {
            statement.w(2);
        } else {
            statement.O(2, featuredItem.getProductID().intValue());
        }
        if (featuredItem.getCategoryID() == null) {
            statement.w(3);
        } else {
            statement.O(3, featuredItem.getCategoryID().intValue());
        }
        if (featuredItem.getName() == null) {
            statement.w(4);
        } else {
            statement.Y(featuredItem.getName(), 4);
        }
        if (featuredItem.getNameAr() == null) {
            statement.w(5);
        } else {
            statement.Y(featuredItem.getNameAr(), 5);
        }
        if (featuredItem.getDescription() == null) {
            statement.w(6);
        } else {
            statement.Y(featuredItem.getDescription(), 6);
        }
        if (featuredItem.getDescriptionAr() == null) {
            statement.w(7);
        } else {
            statement.Y(featuredItem.getDescriptionAr(), 7);
        }
        if (featuredItem.getThumbnailUrl() == null) {
            statement.w(8);
        } else {
            statement.Y(featuredItem.getThumbnailUrl(), 8);
        }
    }
}
