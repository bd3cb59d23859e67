/*
 * Writes Offer entities into the Offer table through Room, where each bind call fills the nine
 * placeholders of the insert statement from one Offer. A row whose key already exists is replaced
 * rather than rejected.
 */
package app.cart;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.tormevan.instabook.model.db.Offer;

public final class OfferInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // The nth column listed here pairs with bind index n below, so a column change must update
        // both.
        return "INSERT OR REPLACE INTO `Offer` (`id`,`productID`,`name`,`name_ar`,`save`,`isInclusive`,`isActive`,`itemCount`,`offerPrice`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    public OfferInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        Offer offer = (Offer) o;
        statement.bindLong(1, offer.getId());
        statement.bindLong(2, offer.getProductId());
        if (offer.getName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, offer.getName());
        }
        if (offer.getNameAr() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, offer.getNameAr());
        }
        if (offer.getSave() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, offer.getSave());
        }
        // Booleans are stored as 1 or 0, since SQLite has no boolean type.
        statement.bindLong(6, offer.isInclusive() ? 1L : 0L);
        statement.bindLong(7, offer.isActive() ? 1L : 0L);
        // The nullable item count and offer price are bound as SQL NULL when absent, so a null is
        // never unboxed.
        if (offer.getItemCount() == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, offer.getItemCount().intValue());
        }
        if (offer.getOfferPrice() == null) {
            statement.bindNull(9);
        } else {
            statement.bindDouble(9, offer.getOfferPrice());
        }
    }
}
