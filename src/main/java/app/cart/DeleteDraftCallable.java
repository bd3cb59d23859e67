package app.cart;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Deletes one draft by id and returns Unit.INSTANCE whether or not a row existed.
 */
public final class DeleteDraftCallable implements Callable {
    public final DraftDaoImpl $dao;
    public final int $draftId;

    public DeleteDraftCallable(DraftDaoImpl draftDaoImpl, int draftId) {
        this.$dao = draftDaoImpl;
        this.$draftId = draftId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The parameter is bound before beginTransaction(). release() runs in the finally after
        // endTransaction(), so the statement is handed back on failure too.
        SharedSQLiteStatement deleteStatement = this.$dao.__deleteStatement;
        SupportSQLiteStatement acquire = deleteStatement.acquire();
        acquire.bindLong(1, this.$draftId);
        RoomDatabase roomDatabase = this.$dao.__db;
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            deleteStatement.release(acquire);
        }
    }
}
