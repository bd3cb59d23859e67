package app.cart;

import com.tormevan.instabook.model.db.Draft;
import j1.h_2;
import j1.u_2;
import n1.e_2;

/**
 * Binds a Draft to the UPDATE in b(). Positions 1–9 set every column, and position 10 is the WHERE
 * id.
 */
public final class DraftUpdateAdapter extends h_2 {
    public DraftUpdateAdapter(u_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // OR ABORT: a constraint failure stops the statement and raises. When no row has the id,
        // the table is left unchanged without error.
        return "UPDATE OR ABORT `Draft` SET `id` = ?,`productID` = ?,`categoryID` = ?,`selectedPageCount` = ?,`isPreview` = ?,`offerID` = ?,`thumbnailUrl` = ?,`fontFamily` = ?,`coverTitle` = ? WHERE `id` = ?";
    }

    @Override
    public final void d(e_2 supportSQLiteStatement, Object entity) {
        Draft draft = (Draft) entity;
        supportSQLiteStatement.O(1, (long) draft.getId());
        supportSQLiteStatement.O(2, (long) draft.getProductID());
        supportSQLiteStatement.O(3, (long) draft.getCategoryID());
        supportSQLiteStatement.O(4, (long) draft.getSelectedPageCount());
        supportSQLiteStatement.O(5, draft.isPreview() ? 1 : 0);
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
        // The same id is bound as both the new value and the match key, so an update never moves a
        // draft to another id.
        supportSQLiteStatement.O(10, (long) draft.getId());
    }
}
