package app.myorder

import androidx.recyclerview.widget.DiffUtil
import com.tormevan.instabook.model.OrderCartModel
import com.tormevan.instabook.model.PlaceOrderListItem

/**
 * Compares two lists of place-order rows. A row is the same row when its type is the same and,
 * for a cart line, its cart is the same; its contents are the same when the rows are equal.
 */
class OrderDiffCallback(
    private val oldItems: List<PlaceOrderListItem>,
    private val newItems: List<PlaceOrderListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        if (oldItem.type != newItem.type) return false
        val oldCart = oldItem.value as? OrderCartModel ?: return true
        val newCart = newItem.value as? OrderCartModel ?: return true
        return oldCart.cartID == newCart.cartID
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
