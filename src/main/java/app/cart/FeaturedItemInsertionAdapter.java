/*
 * Maps FeaturedItem objects onto rows of the FeaturedItem table. FeaturedItemsInsertCallable
 * passes a whole list to insert(), which binds and executes the compiled createQuery() statement
 * once per item.
 */
package app.cart;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.tormevan.instabook.model.db.FeaturedItem;

public final class FeaturedItemInsertionAdapter
extends EntityInsertionAdapter {
    public FeaturedItemInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means a row whose key already exists is overwritten, so saving the same
        // featured items again updates them instead of failing.
        return "INSERT OR REPLACE INTO `FeaturedItem` (`id`,`productID`,`categoryID`,`name`,`name_ar`,`description`,`description_ar`,`thumbnailUrl`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // Passing anything other than a FeaturedItem throws ClassCastException at this cast.
        FeaturedItem featuredItem = (FeaturedItem) o;
        // Positions 1 to 8 track the column list in createQuery(). productID and categoryID are
        // bound as ints when present; the other nullable fields are bound as strings.
        statement.bindLong(1, featuredItem.getId());
        // A null productID is written as SQL NULL and comes back as a null Integer, not 0, when
        // FeaturedItemsQueryCallable reads it.
        if (featuredItem.getProductID() == null) {
            statement.bindNull(2);
        } else {
            // bindLong() widens the intValue() to long; FeaturedItemsQueryCallable reads it back
            // with getInt(), so 42 is read back as 42.
            statement.bindLong(2, featuredItem.getProductID().intValue());
        }
        if (featuredItem.getCategoryID() == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, featuredItem.getCategoryID().intValue());
        }
        if (featuredItem.getName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, featuredItem.getName());
        }
        if (featuredItem.getNameAr() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, featuredItem.getNameAr());
        }
        if (featuredItem.getDescription() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, featuredItem.getDescription());
        }
        if (featuredItem.getDescriptionAr() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, featuredItem.getDescriptionAr());
        }
        if (featuredItem.getThumbnailUrl() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, featuredItem.getThumbnailUrl());
        }
    }
}
