package app.myorder

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tormevan.instabook.model.PlaceOrderListItem

/**
 * Spaces the place-order rows: spacing (in pixels) at the sides of every row, above the first row,
 * above each row that starts a new kind of row, and below the last row. items is the adapter's own
 * list, so the spacing follows later updates of it.
 */
class SpacingDecoration(
    private val spacing: Float,
    private val items: List<PlaceOrderListItem>
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position >= items.size) return
        val space = spacing.toInt()
        outRect.left = space
        outRect.right = space
        if (position == 0 || items[position - 1].type != items[position].type) {
            outRect.top = space
        }
        if (position == items.size - 1) {
            outRect.bottom = space
        }
    }
}
