package app.cart;

import j1.u_2;
import j1.y_2;
import n1.e_2;
import yb.k_2;

import java.util.concurrent.Callable;

/**
 * Deletes one draft by id and returns k_2.a whether or not a row existed.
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
        // The parameter is bound before b(). c() runs in the finally after i(), so the statement
        // is handed back on failure too.
        y_2 deleteStatement = this.$dao.__deleteStatement;
        e_2 acquire = deleteStatement.a();
        acquire.O(1, this.$draftId);
        u_2 roomDatabase = this.$dao.__db;
        roomDatabase.b();
        try {
            acquire.u();
            roomDatabase.l();
            return k_2.a;
        } finally {
            roomDatabase.i();
            deleteStatement.c(acquire);
        }
    }
}
