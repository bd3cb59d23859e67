/*
 * Shows the cart as a RecyclerView list in which each row pairs a CartModel with the
 * ProductVariant at the same index of a parallel list. submitItems diffs the new cart against the
 * current one, dispatches the changes and then replaces both lists. onCreateViewHolder inflates
 * the row and builds its binding by hand, and CartViewHolder fills in prices, image, labels and
 * buttons. Edit and remove clicks go to the CartListener passed in, and all money text goes
 * through the shared DecimalFormat.
 */
package com.tormevan.instabook.ui.cart

import android.os.Bundle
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.button.MaterialButton
import com.tormevan.instabook.R
import com.tormevan.instabook.model.CartModel
import com.tormevan.instabook.model.db.ProductVariant
import app.binding.LayoutCartItemBinding
import app.session.AppSession
import java.text.DecimalFormat
import java.util.Locale

/**
 * The listener receives edit and remove clicks from every row, and decimalFormat formats every
 * price shown.
 */
class CartAdapter(val cartListener: CartListener, private val decimalFormat: DecimalFormat) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index i of this list and of productVariantItems describe the same row, so the two must be
     * kept the same length.
     */
    private val cartItems = ArrayList<CartModel>()
    /**
     * A null entry is passed on as a null variant, and the CartModel price methods are then called
     * with null.
     */
    private val productVariantItems = ArrayList<ProductVariant?>()

    /**
     * Precondition: productVariantItems must have at least as many entries as cartModels, or
     * binding a row will throw.
     */
    fun submitItems(
        cartModels: List<CartModel>,
        productVariantItems: List<ProductVariant?>
    ) {
        // The diff compares the list held now with the new one, so it has to run before the
        // clear() calls below.
        val diffUtil = CartDiffUtil(this.cartItems, cartModels)
        val result = DiffUtil.calculateDiff(diffUtil)
        result.dispatchUpdatesTo(this)
        this.cartItems.clear()
        this.cartItems.addAll(cartModels)
        this.productVariantItems.clear()
        this.productVariantItems.addAll(productVariantItems)
    }

    /**
     * A non-empty payload list means only part of the row changed, so the full rebind is skipped.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first payload is read. It must be a Bundle, and only its "price" double is
            // applied to the row.
            val bundle = payloads[0] as Bundle
            bundle.getInt("quantity")
            (holder as CartViewHolder).updatePrice(bundle.getDouble("price"))
        }
    }

    /**
     * Full bind: the cart item and the variant at the same index go to the holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CartViewHolder).bindItem(cartItems[position], productVariantItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated without attaching it, because RecyclerView attaches it itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_cart_item, parent, false)

        // Looks up a required child of the item layout, failing with the resource name of a missing id.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        val btnEdit = requireChild<MaterialButton>(R.id.btnEdit)
        val btnRemove = requireChild<MaterialButton>(R.id.btnRemove)
        // This child and those checked at 78 and 80 are not kept. Looking them up makes the layout
        // fail here if they are missing.
        requireChild<ConstraintLayout>(R.id.cartSpecLay)
        val clDiscount = requireChild<ConstraintLayout>(R.id.clDiscount)
        val clExtraPrice = requireChild<ConstraintLayout>(R.id.clExtraPrice)
        val clFirstTimeDiscount = requireChild<ConstraintLayout>(R.id.clFirstTimeDiscount)
        requireChild<ConstraintLayout>(R.id.clSubTotal)
        val imgCartThumbnail = requireChild<AppCompatImageView>(R.id.imgCartThumbnail)
        requireChild<ConstraintLayout>(R.id.mainCartLay)
        val tvDiscount = requireChild<TextView>(R.id.tvDiscount)
        val tvDiscountPrice = requireChild<TextView>(R.id.tvDiscountPrice)
        val tvExtraPhotos = requireChild<TextView>(R.id.tvExtraPhotos)
        val tvExtraPrice = requireChild<TextView>(R.id.tvExtraPrice)
        val tvFirstTimeDiscount = requireChild<TextView>(R.id.tvFirstTimeDiscount)
        val tvFirstTimeDiscountPrice = requireChild<TextView>(R.id.tvFirstTimeDiscountPrice)
        val tvProductName = requireChild<TextView>(R.id.tvProductName)
        val tvProductPageCount = requireChild<TextView>(R.id.tvProductPageCount)
        val tvProductPrice = requireChild<TextView>(R.id.tvProductPrice)
        val tvSubTotal = requireChild<TextView>(R.id.tvSubTotal)
        val tvSubTotalPrice = requireChild<TextView>(R.id.tvSubTotalPrice)

        // The cast requires the layout's root to be a ConstraintLayout, or it throws a
        // ClassCastException.
        return CartViewHolder(
            LayoutCartItemBinding(
                view as ConstraintLayout,
                btnEdit,
                btnRemove,
                clDiscount,
                clExtraPrice,
                clFirstTimeDiscount,
                imgCartThumbnail,
                tvDiscount,
                tvDiscountPrice,
                tvExtraPhotos,
                tvExtraPrice,
                tvFirstTimeDiscount,
                tvFirstTimeDiscountPrice,
                tvProductName,
                tvProductPageCount,
                tvProductPrice,
                tvSubTotal,
                tvSubTotalPrice
            )
        )
    }

    override fun getItemCount(): Int {
        return cartItems.size
    }

    /**
     * Declared inner so that it can use the adapter's decimalFormat and cartListener.
     */
    inner class CartViewHolder(private val binding: LayoutCartItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Changes only the product price text and leaves the subtotal and discount rows as they
         * were.
         */
        fun updatePrice(newPrice: Double) {
            binding.tvProductPrice.text =
                java.lang.String.format(
                    Locale.ENGLISH,
                    itemView.context.getString(R.string.msg_price),
                    decimalFormat.format(newPrice)
                )
        }

        /**
         * Called on every full bind. A recycled holder therefore gets all its text, visibility and
         * listeners set again for the new item.
         */
        fun bindItem(cartItem: CartModel, productVariant: ProductVariant?) {

            if (productVariant != null) {
                bindPrices(cartItem, productVariant);
            } else {
                bindPrices(cartItem, null);
            }

            // The same drawable is used while the image loads and when it fails. The corner radius
            // comes from the eight_dp dimension in pixels.
            Glide.with(itemView.context)
                .load(cartItem.getCartThumbnailImage()).transform(
                    RoundedCorners(itemView.context.resources.getDimensionPixelSize(R.dimen.eight_dp))
                )
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(binding.imgCartThumbnail)


            binding.tvProductName.text = cartItem.localizedName
            // Builds the page count, a space, then the localized "photos" word.
            binding.tvProductPageCount.text = StringBuilder().apply {
                append(cartItem.productPageCount).append(" ")
                append(AppSession.getAppContent()?.photos?.localizedText)
            }.toString()

            // Labels come from AppSession content. When that content or a field is missing, the
            // text is set to null.
            binding.btnEdit.text = AppSession.getAppContent()?.edit?.localizedText
            binding.btnRemove.text = AppSession.getAppContent()?.remove?.localizedText;
            binding.tvExtraPhotos.text = AppSession.getAppContent()?.extraPhotos?.localizedText
            binding.tvDiscount.text = AppSession.getAppContent()?.discount?.localizedText
            binding.tvFirstTimeDiscount.text = AppSession.getAppContent()?.firstTimeDiscount?.localizedText
            binding.tvSubTotal.text = AppSession.getAppContent()?.subTotal?.localizedText


            // Setting the listeners again on each bind replaces the ones from the row's earlier
            // item, so clicks report the item shown now.
            binding.btnEdit.setOnClickListener {
                cartListener.onEdit(cartItem)
            }

            binding.btnRemove.setOnClickListener {
                cartListener.onRemove(cartItem, productVariant)
            }


        }

        /**
         * Fills the product price, the subtotal and three optional rows: discount, extra price and
         * first-time discount.
         */
        fun bindPrices(cartItem: CartModel, productVariant: ProductVariant?) {
            binding.tvProductPrice.text =
                java.lang.String.format(
                    Locale.ENGLISH,
                    itemView.context.getString(R.string.msg_price),
                    decimalFormat.format(cartItem.getTotalPrice(productVariant))
                )

            binding.tvSubTotalPrice.text =
                java.lang.String.format(
                    Locale.ENGLISH,
                    itemView.context.getString(R.string.msg_price),
                    decimalFormat.format(cartItem.getFinalPrice(productVariant))
                )



            // A null discount hides the row. Visibility is set in both branches so that a recycled
            // row does not keep the previous item's state.
            val discount = cartItem.getDiscount(productVariant);
            if (discount != null) {
                binding.clDiscount.visibility = View.VISIBLE
                // Discounts are shown negative. If decimalFormat renders 5.0 as "5.00", the row
                // shows "-" followed by msg_price filled with "5.00".
                binding.tvDiscountPrice.text =
                    "-"+java.lang.String.format(
                        Locale.ENGLISH,
                        itemView.context.getString(R.string.msg_price),
                        decimalFormat.format(discount)
                    )

            } else {
                binding.clDiscount.visibility = View.GONE
            }

            // Extra-photo charges are added costs, so unlike the two discounts they get no minus
            // sign.
            val extraPhotos = cartItem.getExtraPageCharge(productVariant);
            if (extraPhotos != null) {
                binding.clExtraPrice.visibility = View.VISIBLE
                binding.tvExtraPrice.text =
                    java.lang.String.format(
                        Locale.ENGLISH,
                        itemView.context.getString(R.string.msg_price),
                        decimalFormat.format(extraPhotos)
                    )

            } else {
                binding.clExtraPrice.visibility = View.GONE
            }
            // Handled the same way as the discount: shown with a minus sign when non-null, hidden
            // when null.
            val firstTimeDiscount = cartItem.getFirstTimeDiscount(productVariant);
            if (firstTimeDiscount != null) {
                binding.clFirstTimeDiscount.visibility = View.VISIBLE
                binding.tvFirstTimeDiscountPrice.text =
                    "-"+java.lang.String.format(
                        Locale.ENGLISH,
                        itemView.context.getString(R.string.msg_price),
                        decimalFormat.format(firstTimeDiscount)
                    )

            } else {
                binding.clFirstTimeDiscount.visibility = View.GONE
            }

        }
    }
}
