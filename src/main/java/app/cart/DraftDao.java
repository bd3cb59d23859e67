package app.cart;

import app.data.repo.SaveDraftContinuation;
import bc.d_2;
import com.tormevan.instabook.model.db.Draft;
import tc.m_2;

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

    Object getDraftById(int draftId, d_2<? super Draft> continuation);

    m_2 observeDraftSummaries();

    m_2 observeDraftCount();
}
