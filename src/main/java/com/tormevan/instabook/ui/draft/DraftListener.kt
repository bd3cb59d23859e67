package com.tormevan.instabook.ui.draft

import com.tormevan.instabook.model.DraftModel

/**
 * What the draft list reports to its screen: a draft opened, or a draft to delete.
 */
interface DraftListener {
    fun onDraftClicked(draftModel: DraftModel)

    fun onDeleteDraft(draftID: Int)

    /**
     * The delete button of the draft with this id.
     */
    fun onDraftSelected(draftID: Int) = onDeleteDraft(draftID)

    /**
     * The row of this draft.
     */
    fun onDraftSelected(draftModel: DraftModel) = onDraftClicked(draftModel)
}
