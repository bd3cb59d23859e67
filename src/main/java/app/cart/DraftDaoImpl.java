package app.cart;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.data.repo.SaveDraftContinuation;
import bc.d_2;
import com.tormevan.instabook.model.db.Draft;
import h6.a_2;
import j1.u_2;
import j1.w_2;
import l1.b_2;
import l1.c_2;
import tc.m_2;

import java.util.concurrent.Callable;

/**
 * Draft data access over __db. Writes go through a_2.w, the single-row read through a_2.x, and the
 * two observers through a_2.q.
 */
public final class DraftDaoImpl implements DraftDao {
    public final u_2 __db;
    public final DraftDeleteStatement __deleteStatement;
    public final DraftInsertAdapter __insertionAdapterOfDraft;
    public final DraftUpdateAdapter __updateAdapterOfDraft;

    /**
     * All three statement holders are built on the same database that is passed in here.
     */
    public DraftDaoImpl(u_2 roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfDraft = new DraftInsertAdapter(roomDatabase);
        this.__updateAdapterOfDraft = new DraftUpdateAdapter(roomDatabase);
        this.__deleteStatement = new DraftDeleteStatement(roomDatabase);
    }

    @Override // app.cart.DraftDao
    public Object insertDraft(Draft draft, SaveDraftContinuation saveDraftContinuation) {
        return a_2.w(this.__db, new InsertDraftCallable(this, draft), saveDraftContinuation);
    }

    @Override // app.cart.DraftDao
    public Object updateDraft(Draft draft, SaveDraftContinuation saveDraftContinuation) {
        return a_2.w(this.__db, new UpdateDraftCallable(this, draft), saveDraftContinuation);
    }

    @Override // app.cart.DraftDao
    public Object deleteDraft(int draftId, MarkUploadedContinuation markUploadedContinuation) {
        return a_2.w(this.__db, new DeleteDraftCallable(this, draftId), markUploadedContinuation);
    }

    @Override // app.cart.DraftDao
    public Object getDraftById(int draftId, d_2<? super Draft> continuation) {
        // One placeholder, bound to draftId before the callable runs. A new query object is built
        // on every call.
        w_2 acquire = w_2.e("select * from Draft where id == ?", 1);
        acquire.O(1, draftId);
        // The callable releases the query with l() in its finally, so each query object serves one
        // read only.
        return a_2.x(this.__db, false, new CancellationSignal(), new Callable<Draft>() {
            @Override // java.util.concurrent.Callable
            public Draft call() {
                u_2 roomDatabase = DraftDaoImpl.this.__db;
                w_2 roomSQLiteQuery = acquire;
                // Columns are looked up by name, so the column order of select * does not matter,
                // but a renamed column must be renamed here too.
                Cursor query = c_2.a(roomDatabase, roomSQLiteQuery, false);
                try {
                    int idIndex = b_2.b(query, "id");
                    int productIdIndex = b_2.b(query, "productID");
                    int categoryIdIndex = b_2.b(query, "categoryID");
                    int selectedPageCountIndex = b_2.b(query, "selectedPageCount");
                    int isPreviewIndex = b_2.b(query, "isPreview");
                    int offerIdIndex = b_2.b(query, "offerID");
                    int thumbnailUrlIndex = b_2.b(query, "thumbnailUrl");
                    int fontFamilyIndex = b_2.b(query, "fontFamily");
                    int coverTitleIndex = b_2.b(query, "coverTitle");
                    // Stays null when no row matches. Only the first row is read.
                    Draft draft = null;
                    String coverTitle = null;
                    if (query.moveToFirst()) {
                        int id = query.getInt(idIndex);
                        int productId = query.getInt(productIdIndex);
                        int categoryId = query.getInt(categoryIdIndex);
                        int selectedPageCount = query.getInt(selectedPageCountIndex);
                        // Stored as an integer. Any non-zero value reads as true, matching the 1/0
                        // the adapters write.
                        boolean isPreview = query.getInt(isPreviewIndex) != 0;
                        // Nullable columns are checked with isNull first, so a missing offer, url,
                        // font or title stays null instead of turning into a number or string.
                        Integer offerId = query.isNull(offerIdIndex) ? null : Integer.valueOf(query.getInt(offerIdIndex));
                        String thumbnailUrl = query.isNull(thumbnailUrlIndex) ? null : query.getString(thumbnailUrlIndex);
                        String fontFamily = query.isNull(fontFamilyIndex) ? null : query.getString(fontFamilyIndex);
                        if (!query.isNull(coverTitleIndex)) {
                            coverTitle = query.getString(coverTitleIndex);
                        }
                        draft = new Draft(id, productId, categoryId, selectedPageCount, isPreview, offerId, thumbnailUrl, fontFamily, coverTitle);
                    }
                    return draft;
                } finally {
                    // The cursor is closed before the query is released. Both run even if reading
                    // a column throws.
                    query.close();
                    roomSQLiteQuery.l();
                }
            }
        }, continuation);
    }

    @Override // app.cart.DraftDao
    public m_2 observeDraftSummaries() {
        // Inner join: drafts whose productID has no Product row are left out of the summaries.
        w_2 acquire = w_2.e("select Draft.id as draftID,Draft.thumbnailUrl as thumbnailImage,Draft.selectedPageCount as productPageCount,Product.name as productName,Product.name_ar as productName_ar, Draft.isPreview as isPreview from Draft inner join Product on Draft.productID == Product.id", 0);
        // Names both tables the join reads. Keep this list in step with the SQL.
        return a_2.q(this.__db, false, new String[]{"Draft", "Product"}, new DraftSummariesCallable(this, acquire));
    }

    @Override // app.cart.DraftDao
    public m_2 observeDraftCount() {
        // count(*) always yields exactly one row, which is zero when no drafts exist.
        w_2 acquire = w_2.e("select count(*) from Draft", 0);
        return a_2.q(this.__db, false, new String[]{"Draft"}, new DraftCountCallable(this, acquire));
    }
}
