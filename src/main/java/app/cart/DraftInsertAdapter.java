package app.cart;

import com.tormevan.instabook.model.db.Draft;
import j1.h_2;
import j1.u_2;
import n1.e_2;

/**
 * Binds a Draft to the INSERT in b(). Positions 1–9 follow the column list there one for one.
 */
public final class DraftInsertAdapter extends h_2 {
    public DraftInsertAdapter(u_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // nullif(?, 0) stores an id of 0 as NULL rather than 0. OR IGNORE skips a row that breaks
        // a constraint instead of raising.
        return "INSERT OR IGNORE INTO `Draft` (`id`,`productID`,`categoryID`,`selectedPageCount`,`isPreview`,`offerID`,`thumbnailUrl`,`fontFamily`,`coverTitle`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(e_2 supportSQLiteStatement, Object entity) {
        Draft draft = (Draft) entity;
        supportSQLiteStatement.O(1, (long) draft.getId());
        supportSQLiteStatement.O(2, (long) draft.getProductID());
        supportSQLiteStatement.O(3, (long) draft.getCategoryID());
        supportSQLiteStatement.O(4, (long) draft.getSelectedPageCount());
        // The boolean is written as 1 or 0, and read back as != 0.
        supportSQLiteStatement.O(5, draft.isPreview() ? 1 : 0);
        // Nullable fields take the w path when null. offerID is unboxed only in the non-null
        // branch.
        if (draft.getOfferID() == null) {
            supportSQLiteStatement.w(6);
        } else {
            supportSQLiteStatement.O(6, (long) draft.getOfferID().intValue());
        }
        if (draft.getThumbnailUrl() == null) {
            supportSQLiteStatement.w(7);
        } else {
            supportSQLiteStatement.Y(draft.getThumbnailUrl(), 7);
        }
        if (draft.getFontFamily() == null) {
            supportSQLiteStatement.w(8);
        } else {
            supportSQLiteStatement.Y(draft.getFontFamily(), 8);
        }
        if (draft.getCoverTitle() == null) {
            supportSQLiteStatement.w(9);
        } else {
            supportSQLiteStatement.Y(draft.getCoverTitle(), 9);
        }
    }
}
