/*
 * Holds one list of drafts and draws a row for each one. submitList replaces the whole list and
 * redraws every row. onBindViewHolder fills a row from draftModels and wires its two clicks. Each
 * click finds its draft by the holder's position at the moment of the click, not the position it
 * had when bound. The companion accessors give static access to the listener and the current list.
 */
package com.tormevan.instabook.ui.draft

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.session.AppSession
import com.bumptech.glide.Glide
import com.tormevan.instabook.R
import com.tormevan.instabook.model.DraftModel

/**
 * The saved drafts: thumbnail, product name, page count and a delete button per draft. A row click
 * opens the draft and the button asks to delete it, both through listener.
 */
class DraftAdapter(val listener: DraftListener) : RecyclerView.Adapter<DraftAdapter.DraftViewHolder>() {

    /**
     * Only submitList assigns this; the adapter reads it but never edits it.
     */
    var draftModels: List<DraftModel> = emptyList()
        private set

    /**
     * Keeps the given list and redraws every row without diffing, so an empty list clears the
     * screen.
     */
    fun submitList(drafts: List<DraftModel>) {
        draftModels = drafts
        notifyDataSetChanged()
    }

    override fun getItemCount() = draftModels.size

    /**
     * All rows share the one layout, so a single view type is enough.
     */
    override fun getItemViewType(position: Int) = DraftViewHolder.VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DraftViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_draft_item, parent, false)
    )

    override fun onBindViewHolder(holder: DraftViewHolder, position: Int) {
        val draft = draftModels[position]
        holder.nameText.text = draft.localizedName
        // For example, productPageCount 24 and a "photos" text of "Photos" gives "24 Photos"; with
        // no loaded content it becomes "24 " with a trailing space.
        holder.pageCountText.text = "${draft.productPageCount} ${AppSession.appContent?.photos?.localizedText ?: ""}"
        Glide.with(holder.thumbnail).load(draft.thumbnailImage).into(holder.thumbnail)
        holder.deleteButton.text = AppSession.appContent?.delete?.localizedText
        holder.itemView.setOnClickListener {
            // A row can move after it was bound, so the position is read at click time;
            // NO_POSITION, such as during a removal, drops the click.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) listener.onDraftClicked(draftModels[index])
        }
        holder.deleteButton.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) listener.onDeleteDraft(draftModels[index].draftID)
        }
    }

    class DraftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws at once if layout_draft_item lacks one of these ids.
         */
        val thumbnail: AppCompatImageView = ViewCompat.requireViewById(view, R.id.imgDraftThumbnail)
        val nameText: TextView = ViewCompat.requireViewById(view, R.id.tvDraftName)
        val pageCountText: TextView = ViewCompat.requireViewById(view, R.id.tvDraftPageCount)
        val deleteButton: Button = ViewCompat.requireViewById(view, R.id.btnDeleteDraft)

        companion object {
            const val VIEW_TYPE = 0
        }
    }

    companion object {
        @JvmStatic
        fun getDraftListener(adapter: DraftAdapter) = adapter.listener

        @JvmStatic
        fun getDrafts(adapter: DraftAdapter) = adapter.draftModels
    }
}
