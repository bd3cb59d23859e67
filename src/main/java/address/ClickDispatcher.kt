/*
 * Routes clicks from several screens through one View.OnClickListener: onClick branches on the
 * integer type, then casts target and extra to the objects that branch expects. Each branch hands
 * the click to an adapter listener, an activity or a static callback. If type is paired with the
 * wrong target or extra, the click throws ClassCastException, so whoever creates the dispatcher
 * must pass matching objects.
 */
package address

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ixritra.IxritraPreviewAdapter
import app.session.AppPreferences
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tormevan.instabook.model.PhotoListItem
import com.tormevan.instabook.model.db.CartProductImage
import com.tormevan.instabook.ui.draft.DraftAdapter
import com.tormevan.instabook.ui.imageEdit.ImageEditActivity
import com.tormevan.instabook.ui.imageSelector.ImageSelectActivity
import com.tormevan.instabook.ui.imageSelector.photo.PhotoAdapter

// One listener class shared by several click handlers, chosen by type
class ClickDispatcher(
    val type: Int,
    val target: Any,
    val extra: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Values 0 to 4 select their own branches, and any other value falls through to the
        // date-header branch at the end.
        when (type) {
            // Here target is the adapter and extra its view holder, and the adapter's listener
            // must be set because the !! assertion throws otherwise.
            0 -> {
                (target as AddressListAdapter).listener!!.onAddressChanged(
                    (extra as AddressListAdapter.AddressViewHolder).adapterPosition
                )
            }
            1 -> {
                (target as DraftAdapter.DraftViewHolder).let {
                    // The roles are the reverse of branch 0: target is the holder and extra the
                    // adapter, which the local named position holds.
                    val position = extra as DraftAdapter
                    // Clicks on a holder that is no longer bound report -1, and indexing
                    // draftModels with -1 would throw, so they are ignored.
                    if (it.adapterPosition == RecyclerView.NO_POSITION) return@let
                    position.listener.onDraftSelected(
                        position.draftModels[it.adapterPosition]
                    )
                }
            }
            2 -> {
                with(target as ImageEditActivity){
                    // Opens image selection in single-selection mode for the activity's productId
                    // with request code 1301, then closes the bottom sheet passed as extra.
                    startActivityForResult(
                        Intent(this, ImageSelectActivity::class.java)
                            .putExtra("is_single_selection", true)
                            .putExtra(
                                "product_id",
                                productId
                            ), 1301
                    )
                    (extra as BottomSheetDialog).dismiss()
                }
            }
            3 -> {
                (target as IxritraPreviewAdapter).let {
                    // Only the first image of the list passed as extra is reported, and an empty
                    // list throws IndexOutOfBoundsException.
                    it.owner.onCartProductSelected((extra as List<CartProductImage>)[0])
                }
            }
            4 -> {
                ImageSelectActivity.onIntroDismissed(target as AppPreferences, extra as ImageSelectActivity)
            }
            else -> {
                (target as PhotoAdapter.DateViewHolder).let {
                    val position = extra as PhotoAdapter
                    if (it.adapterPosition == RecyclerView.NO_POSITION) return@let
                                    // A date's photos sit directly after its header, so the slice
                                    // starts one past the header.
                                    val startIndex = it.adapterPosition + 1
                                    // Example: a header at 3 with photoCount 4 gives subList(4,
                                    // 8), which is items 4 to 7. If the item is not a DateItem,
                                    // the safe cast yields null and nothing is called.
                                    val photosFromSameDate =
                                        (position.photoListItems[it.adapterPosition] as? PhotoListItem.DateItem)?.run {
                                            position.photoItemClickListener.onDateChecked(
                                                this, position.photoListItems.subList(
                                                    startIndex,
                                                    startIndex + photoCount
                                                ) as List<PhotoListItem.PhotoItem>
                                            )
                                        }
                                    // The list is redrawn only when onDateChecked returns true,
                                    // and false or null leaves it unchanged.
                                    if (photosFromSameDate == true) position.notifyDataSetChanged()
                }
            }
        }
    }
}
