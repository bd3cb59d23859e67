/*
 * Implements DraftDao on one RoomDatabase. Inserts, updates and deletes are callables run by
 * CoroutinesRoom.execute with the write flag set, and each callable opens and closes its own
 * transaction. getDraftById binds its query up front and reads one row outside a transaction.
 * Every callable takes its statement or adapter from the public fields set in the constructor. The
 * list and the count are Room flows that run their query again when the named tables change.
 */
package app.cart;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.coroutines.Continuation;
import com.tormevan.instabook.model.db.Draft;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.tormevan.instabook.model.DraftModel;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

import java.util.concurrent.Callable;

/**
 * Draft data access over __db. Writes and the single-row read go through CoroutinesRoom.execute,
 * and the two observers through CoroutinesRoom.createFlow.
 */
public final class DraftDaoImpl implements DraftDao {
    /**
     * The write callables open their own transactions on this database, and the read queries it
     * directly.
     */
    public final RoomDatabase __db;
    /**
     * DeleteDraftCallable acquires this statement, binds the id and releases it on each delete.
     */
    public final DraftDeleteStatement __deleteStatement;
    public final DraftInsertAdapter __insertionAdapterOfDraft;
    public final DraftUpdateAdapter __updateAdapterOfDraft;
    /**
     * The same database under the name the list and count queries use.
     */
    public final RoomDatabase database;

    /**
     * All three helpers wrap the database passed in, so their statements run on its connection and
     * inside its transactions.
     */
    public DraftDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfDraft = new DraftInsertAdapter(roomDatabase);
        this.__updateAdapterOfDraft = new DraftUpdateAdapter(roomDatabase);
        this.__deleteStatement = new DraftDeleteStatement(roomDatabase);
        this.database = roomDatabase;
    }

    @Override // app.cart.DraftDao
    public Object insertDraft(Draft draft, Continuation<? super Long> saveDraftContinuation) {
        // Passing true marks the work as a write for Room. The caller receives the Long that
        // InsertDraftCallable returns from executeInsert().
        return CoroutinesRoom.execute(this.__db, true, new InsertDraftCallable(this, draft), saveDraftContinuation);
    }

    @Override // app.cart.DraftDao
    public Object updateDraft(Draft draft, Continuation<? super Unit> saveDraftContinuation) {
        // Completes with Unit whether or not a row with the draft's id exists.
        return CoroutinesRoom.execute(this.__db, true, new UpdateDraftCallable(this, draft), saveDraftContinuation);
    }

    @Override // app.cart.DraftDao
    public Object deleteDraft(int draftId, MarkUploadedContinuation markUploadedContinuation) {
        // When the id is missing, nothing is deleted and the call still completes with Unit.
        return CoroutinesRoom.execute(this.__db, true, new DeleteDraftCallable(this, draftId), markUploadedContinuation);
    }

    @Override // app.cart.DraftDao
    public Object getDraftById(int draftId, Continuation<? super Draft> continuation) {
        // Built on each call with one placeholder. The callable releases it after one read.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from Draft where id == ?", 1);
        acquire.bindLong(1, draftId);
        // The callable releases the query in its finally, so each query object serves one
        // read only.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<Draft>() {
            @Override // java.util.concurrent.Callable
            public Draft call() {
                RoomDatabase roomDatabase = DraftDaoImpl.this.__db;
                RoomSQLiteQuery roomSQLiteQuery = acquire;
                Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
                try {
                    // Each lookup throws if the result lacks that column, so a renamed column
                    // fails here instead of filling the wrong field.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int productIdIndex = CursorUtil.getColumnIndexOrThrow(query, "productID");
                    int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(query, "categoryID");
                    int selectedPageCountIndex = CursorUtil.getColumnIndexOrThrow(query, "selectedPageCount");
                    int isPreviewIndex = CursorUtil.getColumnIndexOrThrow(query, "isPreview");
                    int offerIdIndex = CursorUtil.getColumnIndexOrThrow(query, "offerID");
                    int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "thumbnailUrl");
                    int fontFamilyIndex = CursorUtil.getColumnIndexOrThrow(query, "fontFamily");
                    int coverTitleIndex = CursorUtil.getColumnIndexOrThrow(query, "coverTitle");
                    // Stays null when no row matches, and that null is what the caller receives.
                    Draft draft = null;
                    String coverTitle = null;
                    // Only the first row is read. Any further rows are ignored.
                    if (query.moveToFirst()) {
                        int id = query.getInt(idIndex);
                        int productId = query.getInt(productIdIndex);
                        int categoryId = query.getInt(categoryIdIndex);
                        int selectedPageCount = query.getInt(selectedPageCountIndex);
                        // Stored as an integer, so any nonzero value reads as true: 1 gives true
                        // and 0 gives false.
                        boolean isPreview = query.getInt(isPreviewIndex) != 0;
                        // A NULL offerID stays null instead of becoming the 0 that getInt would
                        // return.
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
                    // The cursor is closed before the query is released, on both the return path
                    // and the exception path.
                    query.close();
                    roomSQLiteQuery.release();
                }
            }
        }, continuation);
    }

    @Override // app.cart.DraftDao
    public Flow<List<DraftModel>> getAllDrafts() {
        // Because of the inner join, a draft whose productID has no matching Product row is left
        // out of the list.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select Draft.id as draftID,Draft.thumbnailUrl as thumbnailImage,Draft.selectedPageCount as productPageCount,Product.name as productName,Product.name_ar as productName_ar, Draft.isPreview as isPreview from Draft inner join Product on Draft.productID == Product.id", 0);
        // Both tables are listed, so a change to either one makes the flow emit a new list.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"Draft", "Product"}, new DraftListQuery(this, acquire));
    }

    @Override // app.cart.DraftDao
    public Flow<Integer> observeDraftCount() {
        // count(*) always yields one row, so an empty table gives 0 rather than no value.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select count(*) from Draft", 0);
        // Only Draft is listed, so the count is queried again whenever the Draft table changes.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"Draft"}, new NullableIntQuery(this, acquire));
    }
}
