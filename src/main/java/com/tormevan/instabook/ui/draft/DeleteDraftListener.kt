package com.tormevan.instabook.ui.draft

import android.content.DialogInterface

/**
 * The yes button of the delete-draft dialog: deletes the draft with its images.
 */
class DeleteDraftListener(
    private val fragment: DraftFragment,
    private val draftID: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.deleteDraft(draftID)
    }
}
