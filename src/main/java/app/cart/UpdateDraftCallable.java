package app.cart;

import com.tormevan.instabook.model.db.Draft;
import j1.u_2;
import n1.e_2;
import yb.k_2;

import java.util.concurrent.Callable;

/**
 * Updates one draft by id and returns k_2.a. When no row has the id, the table is left unchanged.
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
        u_2 roomDatabase = this.$dao.__db;
        roomDatabase.b();
        try {
            DraftUpdateAdapter draftUpdateAdapter = this.$dao.__updateAdapterOfDraft;
            Draft draft = this.$draft;
            e_2 acquire = draftUpdateAdapter.a();
            try {
                draftUpdateAdapter.d(acquire, draft);
                // The affected-row count is not read, so a missing row goes unreported.
                acquire.u();
            } finally {
                draftUpdateAdapter.c(acquire);
            }
            // Skipped if the update throws. i() still runs.
            roomDatabase.l();
            return k_2.a;
        } finally {
            roomDatabase.i();
        }
    }
}
