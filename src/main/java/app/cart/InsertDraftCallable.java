package app.cart;

import com.tormevan.instabook.model.db.Draft;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Inserts one draft and returns the result of executeInsert() boxed as a Long.
 */
public final class InsertDraftCallable implements Callable {
    public final DraftDaoImpl $dao;
    public final Draft $draft;

    public InsertDraftCallable(DraftDaoImpl draftDaoImpl, Draft draft) {
        this.$dao = draftDaoImpl;
        this.$draft = draft;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase roomDatabase = this.$dao.__db;
        roomDatabase.beginTransaction();
        try {
            DraftInsertAdapter draftInsertAdapter = this.$dao.__insertionAdapterOfDraft;
            Draft draft = this.$draft;
            SupportSQLiteStatement acquire = draftInsertAdapter.acquire();
            long executeInsert;
            try {
                draftInsertAdapter.bind(acquire, draft);
                executeInsert = acquire.executeInsert();
            } finally {
                // The statement is handed back whether or not the insert threw, and before
                // setTransactionSuccessful() is reached.
                draftInsertAdapter.release(acquire);
            }
            // Reached only when the insert did not throw. endTransaction() in the outer finally
            // always runs.
            roomDatabase.setTransactionSuccessful();
            return Long.valueOf(executeInsert);
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
