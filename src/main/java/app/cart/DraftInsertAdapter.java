/*
 * Supplies the draft INSERT and binds a Draft's nine fields to it. Room's insertion adapter
 * acquires and releases the compiled statement around each use.
 */
package app.cart;

import com.tormevan.instabook.model.db.Draft;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a Draft to the INSERT in createQuery(). Positions 1–9 follow the column list there one for
 * one.
 */
public final class DraftInsertAdapter extends EntityInsertionAdapter {
    public DraftInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a draft with id 0 is not stored under the
        // literal id 0. OR IGNORE makes a row that breaks a constraint get skipped instead of
        // raising an error.
        return "INSERT OR IGNORE INTO `Draft` (`id`,`productID`,`categoryID`,`selectedPageCount`,`isPreview`,`offerID`,`thumbnailUrl`,`fontFamily`,`coverTitle`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        Draft draft = (Draft) entity;
        // This value passes through nullif: id 0 binds NULL, and id 5 binds 5.
        supportSQLiteStatement.bindLong(1, (long) draft.getId());
        supportSQLiteStatement.bindLong(2, (long) draft.getProductID());
        supportSQLiteStatement.bindLong(3, (long) draft.getCategoryID());
        supportSQLiteStatement.bindLong(4, (long) draft.getSelectedPageCount());
        // The boolean is stored as 1 or 0, which getDraftById reads back with a nonzero test.
        supportSQLiteStatement.bindLong(5, draft.isPreview() ? 1 : 0);
        // Each nullable field binds NULL rather than a default value, so it reads back as null.
        if (draft.getOfferID() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindLong(6, (long) draft.getOfferID().intValue());
        }
        if (draft.getThumbnailUrl() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, draft.getThumbnailUrl());
        }
        if (draft.getFontFamily() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, draft.getFontFamily());
        }
        if (draft.getCoverTitle() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, draft.getCoverTitle());
        }
    }
}
