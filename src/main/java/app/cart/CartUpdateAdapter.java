package app.cart;

import com.tormevan.instabook.model.db.Cart;

/**
 * Rewrites every column of the Cart row with the given id. OR ABORT makes a constraint conflict
 * fail the statement instead of skipping it.
 */
public final class CartUpdateAdapter extends j1.h_2 {

    public CartUpdateAdapter(j1.u_2 db) {
        super(db);
    }

    @Override
    public final String b() {
        return "UPDATE OR ABORT `Cart` SET `id` = ?,`productID` = ?,`categoryID` = ?,`quantity` = ?,`selectedPageCount` = ?,`coverTitle` = ?,`offerID` = ?,`isFirstTimeDiscount` = ?,`thumbnailUrl` = ?,`fontFamily` = ?,`isUploaded` = ? WHERE `id` = ?";
    }

    @Override
    public final void d(final n1.e_2 statement,
            final Object o) {
        final Cart entity = (Cart) o;
        // The id is bound twice: once at 1 for the SET list and again at 12 for WHERE. The SET
        // therefore writes the same id back.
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
        // Parameter 12 feeds "WHERE `id` = ?"; only the row with this id changes.
        statement.O(12, entity.getId());
    }
}
