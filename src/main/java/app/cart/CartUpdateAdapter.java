/*
 * Maps a Cart to Room's update statement, which rewrites every column of the row whose id matches.
 * Slots 1 to 11 follow the SET list and slot 12 is the WHERE id. Null fields are bound as NULL and
 * the booleans as 1 or 0. UPDATE OR ABORT stops the statement on a constraint violation, undoing
 * that statement's changes and raising an error.
 */
package app.cart;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.tormevan.instabook.model.db.Cart;

public final class CartUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public CartUpdateAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `Cart` SET `id` = ?,`productID` = ?,`categoryID` = ?,`quantity` = ?,`selectedPageCount` = ?,`coverTitle` = ?,`offerID` = ?,`isFirstTimeDiscount` = ?,`thumbnailUrl` = ?,`fontFamily` = ?,`isUploaded` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement,
            final Object o) {
        final Cart entity = (Cart) o;
        // id is also rewritten in slot 1, and to the same value as slot 12, so the row's key does
        // not change.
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
        // The WHERE key is read from the same entity; a Cart whose id has no row updates nothing.
        statement.bindLong(12, entity.getId());
    }
}
