package app.cart;

import com.tormevan.instabook.model.db.Draft;
import j1.u_2;
import n1.e_2;

import java.util.concurrent.Callable;

/**
 * Inserts one draft and returns the result of g0() boxed as a Long.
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
        u_2 roomDatabase = this.$dao.__db;
        roomDatabase.b();
        try {
            DraftInsertAdapter draftInsertAdapter = this.$dao.__insertionAdapterOfDraft;
            Draft draft = this.$draft;
            e_2 acquire = draftInsertAdapter.a();
            long executeInsert;
            try {
                draftInsertAdapter.d(acquire, draft);
                executeInsert = acquire.g0();
            } finally {
                // The statement is handed back whether or not the insert threw, and before l() is
                // reached.
                draftInsertAdapter.c(acquire);
            }
            // Reached only when the insert did not throw. i() in the outer finally always runs.
            roomDatabase.l();
            return Long.valueOf(executeInsert);
        } finally {
            roomDatabase.i();
        }
    }
}
