/*
 * Supplies the UPDATE that rewrites every column of the Draft row with a matching id. It binds the
 * fields in the same order as the insert adapter, then binds the id again for the WHERE clause.
 */
package app.cart;

import com.tormevan.instabook.model.db.Draft;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a Draft to the UPDATE in createQuery(). Positions 1–9 set every column, and position 10 is
 * the WHERE id.
 */
public final class DraftUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public DraftUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a constraint violation raises and undoes this statement's change. A WHERE
        // id that matches nothing updates zero rows and raises no error.
        return "UPDATE OR ABORT `Draft` SET `id` = ?,`productID` = ?,`categoryID` = ?,`selectedPageCount` = ?,`isPreview` = ?,`offerID` = ?,`thumbnailUrl` = ?,`fontFamily` = ?,`coverTitle` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        Draft draft = (Draft) entity;
        // Setting id to the same value bound at position 10 leaves the key as it was: draft 7
        // binds 7 at both positions.
        supportSQLiteStatement.bindLong(1, (long) draft.getId());
        supportSQLiteStatement.bindLong(2, (long) draft.getProductID());
        supportSQLiteStatement.bindLong(3, (long) draft.getCategoryID());
        supportSQLiteStatement.bindLong(4, (long) draft.getSelectedPageCount());
        supportSQLiteStatement.bindLong(5, draft.isPreview() ? 1 : 0);
        // A null offer ID clears the stored column to NULL rather than keeping the old value.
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
        // The only value the WHERE clause compares. It selects the row the nine values above
        // overwrite.
        supportSQLiteStatement.bindLong(10, (long) draft.getId());
    }
}
