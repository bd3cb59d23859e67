/*
 * Lets the user drag album page photos into a new order in a three-column grid and hands that
 * order back to the caller. The activity owns the photos list and the reordered flag. DragCallback
 * rewrites the list while a drag runs, and the adapter reads from the same list, so grid positions
 * and list indexes stay in step. Both values are saved for recreation. Every exit (the toolbar,
 * home, Done and back) goes through onBackPressed.
 */
package com.tormevan.instabook.ui.imageOrganize

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.session.AppSession
import app.util.CoroutineUtils
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.tormevan.instabook.R
import com.tormevan.instabook.ui.base.BaseActivity
import java.util.Collections

/**
 * Reorders the pages of an album. selected_photos holds the page photos (their URLs) in album
 * order; the user drags them into a new order, and Done or back returns the list in that order
 * under selected_photos when it changed.
 */
class ImageOrganizeActivity : BaseActivity() {

    /**
     * Both the drag callback and the adapter index into this list, so its order is the order the
     * grid shows and the order that is returned.
     */
    private var photos = ArrayList<String>()
    private var reordered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_organize)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        CoroutineUtils.setupToolbar(this, toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tvTitle)!!.text = AppSession.appContent?.organizeBook?.localizedText
        findViewById<TextView>(R.id.tvOrganizeInfo)!!.text = AppSession.appContent?.changeOrganizeBook?.localizedText

        // A saved bundle comes before the intent, so a reorder in progress survives recreation.
        // The reordered flag is read only from saved state, so a fresh start begins unchanged.
        val state = savedInstanceState ?: intent.extras
        photos = state?.getStringArrayList("selected_photos") ?: ArrayList()
        reordered = savedInstanceState?.getBoolean("reordered", false) ?: false

        val adapter = OrganizeAdapter()
        val recyclerView = findViewById<RecyclerView>(R.id.rvOrganize)!!
        recyclerView.layoutManager = GridLayoutManager(this, SPAN_COUNT)
        recyclerView.adapter = adapter
        ItemTouchHelper(DragCallback(adapter)).attachToRecyclerView(recyclerView)

        val doneButton = findViewById<MaterialButton>(R.id.btnOrganizeDone)!!
        doneButton.text = AppSession.appContent?.done?.localizedText
        doneButton.setOnClickListener { onBackPressed() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns the new order when the pages were moved; an unchanged order finishes without a
     * result.
     */
    override fun onBackPressed() {
        if (reordered) {
            // Without a move no result is set, so the caller gets the default RESULT_CANCELED and
            // keeps its own order.
            setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra("selected_photos", photos))
        }
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArrayList("selected_photos", photos)
        outState.putBoolean("reordered", reordered)
    }

    /**
     * Moves a page within the grid while it is dragged; the page numbers are refreshed once it is
     * dropped.
     */
    private inner class DragCallback(private val adapter: OrganizeAdapter) : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0
    ) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // bindingAdapterPosition gives each holder's index in this adapter, which is also its
            // index in photos.
            val from = viewHolder.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            // A holder that is being removed or is not yet bound reports NO_POSITION. Refusing the
            // move keeps the list and the grid from drifting apart.
            if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
            if (from < to) {
                // Adjacent swaps carry the dragged item to the target and shift the items between
                // by one. For example, from 0 to 3 turns [A,B,C,D] into [B,C,D,A], which matches
                // what notifyItemMoved shows.
                for (index in from until to) Collections.swap(photos, index, index + 1)
            } else {
                // Moving back, for example from 3 to 1, swaps 3↔2 and then 2↔1, so [A,B,C,D]
                // becomes [A,D,B,C].
                for (index in from downTo to + 1) Collections.swap(photos, index, index - 1)
            }
            adapter.notifyItemMoved(from, to)
            reordered = true
            return true
        }

        /**
         * The swipe directions passed to the constructor are 0, so this is never used for removal.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // notifyItemMoved moves the views but leaves their page labels stale. Rebinding every
            // position once per drop renumbers the pages without doing so on each onMove step.
            adapter.notifyItemRangeChanged(0, photos.size)
        }
    }

    private inner class OrganizeAdapter : RecyclerView.Adapter<OrganizeAdapter.PageViewHolder>() {

        override fun getItemCount() = photos.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_organize_item, parent, false)
        )

        override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
            Glide.with(holder.itemView.context).load(photos[position]).into(holder.image)
            // Page labels are 1-based: position 0 shows "1".
            holder.page.text = (position + 1).toString()
        }

        inner class PageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val image: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.imgOrganize)!!
            val page: TextView = view.findViewById<TextView>(R.id.tvOrganizePage)!!
        }
    }

    companion object {
        private const val SPAN_COUNT = 3
    }
}
