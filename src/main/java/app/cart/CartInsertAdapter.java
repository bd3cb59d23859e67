/*
 * Maps a Cart to Room's insert statement. The eleven ? slots are bound in the order of the column
 * list in createQuery. Null strings and a null offerID are bound as NULL, and the two booleans as
 * 1 or 0. INSERT OR IGNORE means a row that breaks a constraint, such as a duplicate id, is
 * skipped without an error.
 */
package app.cart;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.tormevan.instabook.model.db.Cart;

public final class CartInsertAdapter extends EntityInsertionAdapter {

    public CartInsertAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `Cart` (`id`,`productID`,`categoryID`,`quantity`,`selectedPageCount`,`coverTitle`,`offerID`,`isFirstTimeDiscount`,`thumbnailUrl`,`fontFamily`,`isUploaded`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement,
            final Object o) {
        // The entity is cast to Cart, so passing any other type throws ClassCastException before
        // anything is bound.
        final Cart entity = (Cart) o;
        // Slot numbers must stay in step with the column list in createQuery; slot 1 is id and
        // slot 11 is isUploaded.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getProductID());
        statement.bindLong(3, entity.getCategoryID());
        statement.bindLong(4, entity.getQuantity());
        statement.bindLong(5, entity.getSelectedPageCount());
        if (entity.getCoverTitle() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getCoverTitle());
        }
        if (entity.getOfferID() == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, entity.getOfferID().intValue());
        }
        final int _tmp;
        _tmp = entity.isFirstTimeDiscount() ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (entity.getThumbnailUrl() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getThumbnailUrl());
        }
        if (entity.getFontFamily() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getFontFamily());
        }
        final int _tmp_1;
        _tmp_1 = entity.isUploaded() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
    }
}
