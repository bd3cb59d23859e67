/*
 * Shows photos in a RecyclerView grouped under date headers, using two row types: a date row with
 * a selection button and a photo row with a thumbnail, a tick and a selection overlay. The rows
 * come from photoListItems, which submitPhotoListItems replaces by diffing the old list against
 * the new one. Clicks go to photoItemClickListener, and the Boolean it returns decides which rows
 * are redrawn. Each photo item points back to its header by uiDateIndex, so a photo's header must
 * sit at that index in the current list.
 */
package com.tormevan.instabook.ui.imageSelector.photo

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.google.android.material.button.MaterialButton
import com.tormevan.instabook.R
import com.tormevan.instabook.R.id as ViewIds
import com.tormevan.instabook.model.PhotoListItem
import com.tormevan.instabook.model.PhotoType
import app.binding.ImagePairBinding
import app.binding.PageCountBinding
import app.session.AppSession
import app.crash.CrashReporter
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource

/**
 * minimumResolution is both the Glide size override and the width threshold for the low-res tick;
 * isSingleSelection hides every date button.
 */
class PhotoAdapter(
   val photoItemClickListener: PhotoItemClickListener,
   val minimumResolution: Int,
   val isSingleSelection: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

   /**
    * The data set for this adapter
    */
   internal val photoListItems = ArrayList<PhotoListItem>()

   //when selection is disabled, the date items' select buttons are disabled
   private var isSelectionEnabled: Boolean = true

   /**
    * Rebinds only when the flag actually changes, and then rebinds every row so each date button
    * picks up the new enabled state.
    */
   fun setSelectionEnabled(isSelectionEnabled: Boolean) {
      if (isSelectionEnabled != this.isSelectionEnabled) {
         this.isSelectionEnabled = isSelectionEnabled
         notifyDataSetChanged()
      }
   }

   /**
    * To submit a new list while still keeping the older one
    * so that the RecyclerView can animate only the updated items
    */
   fun submitPhotoListItems(photoList: List<PhotoListItem>) {
      // The diff is computed while photoListItems still holds the current rows, before clear and
      // addAll replace them.
      val callback: DiffUtil.Callback = PhotoDiffUtil(photoListItems, photoList)
      DiffUtil.calculateDiff(callback).dispatchUpdatesTo(this)
      photoListItems.clear()
      photoListItems.addAll(photoList)
   }

   override fun getItemCount(): Int {
      return photoListItems.size
   }

   /**
    * Every item that is not a DateItem counts as a photo row, and onBindViewHolder then casts it
    * to PhotoItem.
    */
   override fun getItemViewType(position: Int): Int {
      return if (photoListItems[position] is PhotoListItem.DateItem) {
         DATE_INDEX
      } else {
         PHOTO_INDEX
      }
   }

   override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      if (getItemViewType(position) == DATE_INDEX) {
         val dateViewHolder = holder as DateViewHolder
         dateViewHolder.bind(photoListItems[position] as PhotoListItem.DateItem)
      } else {
         val photoViewHolder = holder as PhotoViewHolder
         photoViewHolder.bind(photoListItems[position] as PhotoListItem.PhotoItem, position)
      }
   }

   /**
    * Binds views by hand: each required child is looked up in turn, and missingId moves to the
    * next id only after the previous lookup succeeds. If btnPhotoSelect is found but tvPhotoDate
    * is not, the exception names tvPhotoDate.
    */
   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      if (viewType == DATE_INDEX) {
         val view = LayoutInflater.from(
            parent.context
         ).inflate(R.layout.layout_date_item, parent, false)
         // id of the first child view that could not be found
         var missingId = ViewIds.btnPhotoSelect
         val button = ViewBindings.findChildViewById<MaterialButton>(view, ViewIds.btnPhotoSelect)
         if (button != null) {
            missingId = ViewIds.tvPhotoDate
            val dateText = ViewBindings.findChildViewById<TextView>(view, ViewIds.tvPhotoDate)
            if (dateText != null) {
               // The inflated root is cast to ConstraintLayout, so the layout's root must be one.
               val binding = PageCountBinding(view as ConstraintLayout, button, dateText)
               return DateViewHolder(binding)
            }
         }
         val resourceName = view.resources.getResourceName(missingId)
         throw NullPointerException("Missing required view with ID: $resourceName")
      } else {
         val view = LayoutInflater.from(
            parent.context
         ).inflate(R.layout.layout_photo_item, parent, false)
         var missingId = ViewIds.imgPhotoThumbnail
         val thumbnail = ViewBindings.findChildViewById<AppCompatImageView>(view, ViewIds.imgPhotoThumbnail)
         if (thumbnail != null) {
            missingId = ViewIds.imgPhotoTick
            val tick = ViewBindings.findChildViewById<AppCompatImageView>(view, ViewIds.imgPhotoTick)
            if (tick != null) {
               missingId = ViewIds.rlPhotoOverlay
               val overlay = ViewBindings.findChildViewById<ConstraintLayout>(view, ViewIds.rlPhotoOverlay)
               if (overlay != null) {
                  val binding = ImagePairBinding(view as ConstraintLayout, thumbnail, tick, overlay)
                  return PhotoViewHolder(binding)
               }
            }
         }
         val resourceName = view.resources.getResourceName(missingId)
         throw NullPointerException("Missing required view with ID: $resourceName")
      }
   }

   /**
    * The click listener is attached once per holder, so it reads adapterPosition when the click
    * happens rather than capturing a position at bind time. It ignores rows that no longer have a
    * position or that are not DateItems. When onDateClick returns true, every row is rebinned,
    * because one header can change the selection of many photos.
    */
   inner class DateViewHolder(private val binding: PageCountBinding) :
      RecyclerView.ViewHolder(binding.root) {

      init {
         binding.button.setOnClickListener {
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val dateItem = photoListItems[adapterPosition] as? PhotoListItem.DateItem
               ?: return@setOnClickListener
            if (photoItemClickListener.onDateClick(dateItem)) {
               notifyDataSetChanged()
            }
         }

         // The text is set once, when the holder is created; if appContent or selectAll is null,
         // the button gets null text.
         binding.button.text = AppSession.appContent?.selectAll?.localizedText
      }

      fun bind(date: PhotoListItem.DateItem) {
         binding.countText.text = date.date

         // The button shows only for a header with at least two photos in multi-selection mode; a
         // header with photoCount 1 gets INVISIBLE, which keeps its space in the layout. It is
         // enabled only when both the item and the adapter allow selection.
         if (date.photoCount > 1 && !isSingleSelection) {
            binding.button.isEnabled = date.isEnabled && isSelectionEnabled
            binding.button.visibility = View.VISIBLE
         } else {
            binding.button.visibility = View.INVISIBLE
         }
      }
   }

   inner class PhotoViewHolder(private val binding: ImagePairBinding) :
      RecyclerView.ViewHolder(binding.root), View.OnClickListener, View.OnLongClickListener {

      init {
         itemView.setOnClickListener(this)
         itemView.setOnLongClickListener(this)
      }

      /**
       * Finds the clicked photo and its header through uiDateIndex. If onPhotoChecked accepts the
       * change, the photo row is redrawn. The same onDateClick used by the header button is then
       * asked about the header, and its row is redrawn only if that call returns true.
       */
      override fun onClick(view: View) {
         if (adapterPosition == RecyclerView.NO_POSITION) return
         val item = photoListItems[adapterPosition] as? PhotoListItem.PhotoItem ?: return
         val dateItem = photoListItems[item.uiDateIndex] as? PhotoListItem.DateItem ?: return

         if (photoItemClickListener.onPhotoChecked(item, dateItem)) {
            notifyItemChanged(adapterPosition)
            if (photoItemClickListener.onDateClick(dateItem)) {
               notifyItemChanged(item.uiDateIndex)
            }
         }
      }

      /**
       * Passes the thumbnail view, whose transitionName is set in bind, along with the URL and
       * selection state. Returning true consumes the long press.
       */
      override fun onLongClick(view: View): Boolean {
         if (adapterPosition == RecyclerView.NO_POSITION) return false
         val item = photoListItems[adapterPosition] as PhotoListItem.PhotoItem
         photoItemClickListener.onPhotoClick(
            binding.imgPhotoThumbnail,
            item.thumbnailUrl,
            item.isSelected
         )
         return true
      }

      fun bind(photo: PhotoListItem.PhotoItem, position: Int) {
         // The name is unique per position, for example Photo3 for position 3.
         binding.imgPhotoThumbnail.transitionName = "Photo$position"
         // These sources load as a Bitmap with a listener so the delivered width can be checked.
         // With minimumResolution 1000, a 640-wide bitmap gets the low-res tick and sets
         // isLowResImage on the item.
         if (photo.type === PhotoType.INSTAGRAM || photo.type === PhotoType.DROPBOX) {
            Glide.with(itemView.context)
               .asBitmap()
               .load(photo.thumbnailUrl)
               .centerInside()
               .placeholder(R.drawable.ic_placeholder)
               .error(R.drawable.ic_error)
               .override(minimumResolution)
               .listener(object : RequestListener<Bitmap> {
                  override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                     setTickImage(resource.width < minimumResolution)
                     photo.isLowResImage = resource.width < minimumResolution
                     // Returning false lets Glide still put the bitmap into the view.
                     return false
                  }

                  override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                     // Only the exception's cause is reported, so a failure with no cause is not
                     // recorded.
                     e?.cause?.let { CrashReporter.getInstance().recordException(it) }
                     return false
                  }
               })
               .into(binding.imgPhotoThumbnail)
         } else {
            // Other sources load without a listener, so the tick comes from the stored
            // isLowResImage and is set before the image finishes loading.
            Glide.with(itemView.context)
               .load(photo.thumbnailUrl)
               .centerCrop()
               .placeholder(R.drawable.ic_placeholder)
               .error(R.drawable.ic_error)
               .into(binding.imgPhotoThumbnail)
            setTickImage(photo.isLowResImage)
         }

         // INVISIBLE rather than GONE keeps the overlay's space so the cell does not change size.
         if (photo.isSelected) {
            binding.rlPhotoOverlay.visibility = View.VISIBLE
         } else {
            binding.rlPhotoOverlay.visibility = View.INVISIBLE
         }
      }

      fun setTickImage(isBelowMinimum: Boolean) {
         if (isBelowMinimum) {
            binding.imgPhotoTick.setImageResource(R.drawable.ic_tick_low_res)
         } else {
            binding.imgPhotoTick.setImageResource(R.drawable.ic_tick)
         }
      }
   }

   /**
    * View-type codes returned by getItemViewType and checked in onCreateViewHolder and
    * onBindViewHolder.
    */
   companion object {
      private const val DATE_INDEX = 0
      private const val PHOTO_INDEX = 1
   }
}

/*
 * layout_photo_item's views under their ids: ImagePairBinding holds the thumbnail, the tick and the
 * selection overlay as leftImage, rightImage and contentLayout.
 */
private val ImagePairBinding.imgPhotoThumbnail get() = leftImage
private val ImagePairBinding.imgPhotoTick get() = rightImage
private val ImagePairBinding.rlPhotoOverlay get() = contentLayout
