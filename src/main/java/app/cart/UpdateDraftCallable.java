package app.cart;

import com.tormevan.instabook.model.db.Draft;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Updates one draft by id and returns Unit.INSTANCE. When no row has the id, the table is left
 * unchanged.
 */
public final class UpdateDraftCallable implements Callable {
    public final DraftDaoImpl $dao;
    public final Draft $draft;

    public UpdateDraftCallable(DraftDaoImpl draftDaoImpl, Draft draft) {
        this.$dao = draftDaoImpl;
        this.$draft = draft;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase roomDatabase = this.$dao.__db;
        roomDatabase.beginTransaction();
        try {
            DraftUpdateAdapter draftUpdateAdapter = this.$dao.__updateAdapterOfDraft;
            Draft draft = this.$draft;
            SupportSQLiteStatement acquire = draftUpdateAdapter.acquire();
            try {
                draftUpdateAdapter.bind(acquire, draft);
                // The affected-row count is not read, so a missing row goes unreported.
                acquire.executeUpdateDelete();
            } finally {
                draftUpdateAdapter.release(acquire);
            }
            // Skipped if the update throws. endTransaction() still runs.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
