package app.cart;

import app.data.repo.SaveDraftContinuation;
import kotlin.coroutines.Continuation;
import com.tormevan.instabook.model.db.Draft;
import kotlinx.coroutines.flow.Flow;

/**
 * Draft storage. getDraftById yields null when no row has the id.
 */
public interface DraftDao {
    Object insertDraft(Draft draft, SaveDraftContinuation continuation);

    Object updateDraft(Draft draft, SaveDraftContinuation continuation);

    /**
     * Deletion takes a MarkUploadedContinuation as its continuation type.
     */
    Object deleteDraft(int draftId, MarkUploadedContinuation markUploadedContinuation);

    Object getDraftById(int draftId, Continuation<? super Draft> continuation);

    Flow observeDraftSummaries();

    Flow observeDraftCount();
}
