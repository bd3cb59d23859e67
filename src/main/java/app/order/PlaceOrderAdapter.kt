/*
 * Shows the place-order list, with one row per PlaceOrderListItem: cart lines, the delivery
 * address card, a payment row, the delivery charge and the total. getItemViewType maps each item's
 * type to a holder constant, and onCreateViewHolder inflates the matching binding for it.
 * onBindViewHolder casts the holder and the item's value by that same type, so each item's value
 * must be an OrderCartModel, an Address or a Double to match its type. Labels are localized text
 * from AppSession.appContent and may be null. The address card's change button hands control back
 * to the PlaceOrderActivity.
 */
package app.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.AddressItemBinding
import app.session.AppSession
import app.binding.CartItemBinding
import com.tormevan.instabook.R
import com.tormevan.instabook.model.Address
import com.tormevan.instabook.model.OrderCartModel
import com.tormevan.instabook.model.PlaceOrderListItem
import com.tormevan.instabook.model.PlaceOrderListItemType
import com.tormevan.instabook.ui.order.PlaceOrderActivity
import app.binding.BackCoverBinding
import java.text.DecimalFormat
import java.util.Locale
import app.binding.ToolbarBinding

/**
 * Positions index straight into items, so the list order is the row order, and changes to the list
 * must be reported to the adapter.
 */
class PlaceOrderAdapter(
    @JvmField val items: ArrayList<PlaceOrderListItem>,
    @JvmField val activity: PlaceOrderActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keeps at most one decimal and drops a trailing zero, so 12.0 shows as 12 and 12.34 as 12.3.
     */
    private val priceFormat = DecimalFormat("0.#")

    /**
     * Each of the five item types maps to its own constant from 0 to 4, and onCreateViewHolder
     * must accept every value returned here.
     */
    override fun getItemViewType(position: Int) =
        when (items[position].type) {
            PlaceOrderListItemType.CART -> CartViewHolder.viewType
            PlaceOrderListItemType.TOTAL -> TotalViewHolder.viewType
            PlaceOrderListItemType.ADDRESS -> AddressViewHolder.viewType
            PlaceOrderListItemType.PAYMENT -> PaymentViewHolder.viewType
            PlaceOrderListItemType.DELIVERY_CHARGE -> TotalViewHolder.deliveryChargeViewType
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when (item.type) {
            PlaceOrderListItemType.CART -> {
                (holder as CartViewHolder).run {
                    // A CART item's value must be an OrderCartModel, or this cast throws.
                    val orderCartModel = item.value as OrderCartModel

                    // The text is set in both branches because holders are reused. A quantity of 3
                    // shows the product name followed by x 3.
                    if (orderCartModel.quantity > 1)
                        binding.tvOrderCartName.text =
                            "${orderCartModel.productName} x ${orderCartModel.quantity}"
                    else
                        binding.tvOrderCartName.text = orderCartModel.productName

                    binding.tvOrderCartPageCount.text =
                        "${orderCartModel.productPageCount} ${AppSession.appContent?.photos?.localizedText}";

                    // The price comes from the model's productVariant field, which fetchData fills
                    // for each cart item. It is shown through priceFormat inside the msg_price
                    // string with an English locale.
                    val price = orderCartModel.getFinalPrice(orderCartModel.productVariant)
                    binding.tvOrderCartPrice.text =
                        String.format(
                            Locale.ENGLISH,
                            itemView.context.getString(R.string.msg_price),
                            priceFormat.format(price)
                        )
                }
            }
            // TOTAL and DELIVERY_CHARGE share one holder, so the typefaces and label are reset on
            // every bind. The delivery charge gets the regular font and the total gets the bold
            // one.
            PlaceOrderListItemType.TOTAL, PlaceOrderListItemType.DELIVERY_CHARGE -> {
                (holder as TotalViewHolder).run {
                    // These rows must carry a Double value.
                    val total = item.value as Double
                    val type = item.type
                    val fontRegular =
                        ResourcesCompat.getFont(holder.itemView.context, R.font.avenir_book)
                    val fontBold =
                        ResourcesCompat.getFont(holder.itemView.context, R.font.avenir_black)

                    binding.valueText.text = String.format(
                        Locale.ENGLISH,
                        itemView.context.getString(R.string.msg_price),
                        priceFormat.format(total)
                    )


                    if (type == PlaceOrderListItemType.DELIVERY_CHARGE) {
                        binding.valueText.typeface = fontRegular
                        binding.labelText.typeface = fontRegular
                        binding.labelText.text = AppSession.appContent?.deliveryCharge?.localizedText
                    } else {
                        binding.labelText.typeface = fontBold
                        binding.valueText.typeface = fontBold
                        binding.labelText.text = AppSession.appContent?.total?.localizedText
                    }

                }
            }
            PlaceOrderListItemType.ADDRESS -> {
                (holder as AddressViewHolder).run {
                    val address = item.value as Address
                    binding.titleText.text = AppSession.appContent?.deliveryAddress?.localizedText
                    binding.nameText.text = address.name

                    val formattedAddress = address.formattedAddress

                    // Visibility is set both ways because a recycled holder may still be hidden
                    // from an earlier address that had no formattedAddress.
                    if (formattedAddress != null) {
                        binding.addressText.visibility = View.VISIBLE
                        binding.addressText.text = formattedAddress
                    } else {
                        binding.addressText.visibility = View.GONE
                    }

                    binding.phoneNumberText.text = address.phoneNumber
                    binding.changeButton.text = AppSession.appContent?.change?.localizedText
                    // The listener passes this row's own address to the activity's
                    // pickOrCreateAddress.
                    binding.changeButton.setOnClickListener {
                        activity.pickOrCreateAddress(
                            address
                        )
                    }
                }
            }
            // There is nothing to bind, because the payment label is set once when the holder is
            // created.
            PlaceOrderListItemType.PAYMENT -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type not matched below falls back to a payment row.
        return when (viewType) {
            CartViewHolder.viewType -> {
                CartViewHolder(
                    CartItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }

            AddressViewHolder.viewType -> AddressViewHolder(
                AddressItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            PaymentViewHolder.viewType -> PaymentViewHolder(
                BackCoverBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            TotalViewHolder.viewType, TotalViewHolder.deliveryChargeViewType -> TotalViewHolder(
                ToolbarBinding.inflate(
                    inflater,
                    parent
                )
            )

            else -> PaymentViewHolder(
                BackCoverBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount() = items.size

    class CartViewHolder(val binding: CartItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }

    class AddressViewHolder(val binding: AddressItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 2
        }
    }

    class PaymentViewHolder(val binding: BackCoverBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * This runs once per holder, so the cash-on-delivery label is not refreshed when the
         * holder is rebound.
         */
        init {
            binding.labelText.text = AppSession.appContent?.cashOnDelivery?.localizedText
        }

        companion object {
            const val viewType = 3
        }
    }

    class TotalViewHolder(val binding: ToolbarBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 1

            // Delivery charge rows use the same layout as the total row.
            const val deliveryChargeViewType = 4
        }
    }
}
