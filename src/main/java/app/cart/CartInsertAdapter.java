package app.cart;

import com.tormevan.instabook.model.db.Cart;

/**
 * Writes one Cart row. With INSERT OR IGNORE, a row whose id already exists, or that breaks any
 * other constraint, is skipped without error and the stored row stays unchanged.
 */
public final class CartInsertAdapter extends j1.h_2 {

    public CartInsertAdapter(j1.u_2 db) {
        super(db);
    }

    @Override
    public final String b() {
        return "INSERT OR IGNORE INTO `Cart` (`id`,`productID`,`categoryID`,`quantity`,`selectedPageCount`,`coverTitle`,`offerID`,`isFirstTimeDiscount`,`thumbnailUrl`,`fontFamily`,`isUploaded`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(final n1.e_2 statement,
            final Object o) {
        final Cart entity = (Cart) o;
        // Parameters 1 to 11 follow the column list in the INSERT text. Note that Y takes the
        // value first and the index second, the reverse of O.
        statement.O(1, entity.getId());
        statement.O(2, entity.getProductID());
        statement.O(3, entity.getCategoryID());
        statement.O(4, entity.getQuantity());
        statement.O(5, entity.getSelectedPageCount());
        if (entity.getCoverTitle() == null) {
            statement.w(6);
        } else {
            statement.Y(entity.getCoverTitle(), 6);
        }
        if (entity.getOfferID() == null) {
            statement.w(7);
        } else {
            statement.O(7, entity.getOfferID().intValue());
        }
        final int _tmp;
        // Booleans are written as 1 or 0 and read back as true for any non-zero value.
        _tmp = entity.isFirstTimeDiscount() ? 1 : 0;
        statement.O(8, _tmp);
        if (entity.getThumbnailUrl() == null) {
            statement.w(9);
        } else {
            statement.Y(entity.getThumbnailUrl(), 9);
        }
        if (entity.getFontFamily() == null) {
            statement.w(10);
        } else {
            statement.Y(entity.getFontFamily(), 10);
        }
        final int _tmp_1;
        _tmp_1 = entity.isUploaded() ? 1 : 0;
        statement.O(11, _tmp_1);
    }
}
