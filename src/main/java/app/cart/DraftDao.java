/*
 * Declares draft storage: insert, update, delete and a single-row read that complete through a
 * continuation, plus two flows for the draft list and the draft count.
 */
package app.cart;

import kotlin.coroutines.Continuation;
import com.tormevan.instabook.model.db.Draft;
import com.tormevan.instabook.model.DraftModel;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface DraftDao {
    Object insertDraft(Draft draft, Continuation<? super Long> continuation);

    Object updateDraft(Draft draft, Continuation<? super Unit> continuation);

    /**
     * Unlike the other methods, the delete takes a MarkUploadedContinuation rather than a generic
     * Continuation.
     */
    Object deleteDraft(int draftId, MarkUploadedContinuation markUploadedContinuation);

    Object getDraftById(int draftId, Continuation<? super Draft> continuation);

    Flow<List<DraftModel>> getAllDrafts();

    Flow<Integer> observeDraftCount();
}
