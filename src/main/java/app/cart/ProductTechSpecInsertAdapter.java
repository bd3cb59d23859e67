/*
 * Writes ProductTechSpec entities into the ProductTechSpec table through Room, replacing any row
 * with the same key; bind fills the five placeholders in column order from one spec.
 */
package app.cart;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.tormevan.instabook.model.db.ProductTechSpec;

public final class ProductTechSpecInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // Keep this column list and the bind indices below in step: bind index n fills the nth
        // column listed here.
        return "INSERT OR REPLACE INTO `ProductTechSpec` (`id`,`title`,`title_ar`,`iconUrl`,`productId`) VALUES (?,?,?,?,?)";
    }

    public ProductTechSpecInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        ProductTechSpec productTechSpec = (ProductTechSpec) o;
        statement.bindLong(1, productTechSpec.getId());
        // Null text fields are bound as SQL NULL explicitly instead of being passed to bindString.
        if (productTechSpec.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, productTechSpec.getTitle());
        }
        if (productTechSpec.getTitleAr() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, productTechSpec.getTitleAr());
        }
        if (productTechSpec.getIconUrl() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, productTechSpec.getIconUrl());
        }
        statement.bindLong(5, productTechSpec.getProductId());
    }
}
