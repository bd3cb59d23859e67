/*
 * Shows products in a RecyclerView, each as a card with a thumbnail, title, size, a "from" label
 * and a formatted price. setProducts replaces the whole list and redraws it. onCreateViewHolder
 * builds a YouMeBinding by hand from the inflated card, onBindViewHolder fills it, and a click
 * passes the product at the holder's position to clickListener. wideLayout is fixed at
 * construction and switches to a card width taken from the screen width, altThumbnailUrl and a
 * 1:0.8021 image ratio.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.YouMeBinding
import app.session.AppSession
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.tormevan.instabook.R
import com.tormevan.instabook.R.id as ViewIds
import com.tormevan.instabook.model.ProductModel
import android.view.View
import java.util.Locale

class ProductAdapter(val wideLayout:Boolean): RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

    /**
     * setProducts replaces the contents of this list in place rather than swapping in a new
     * reference.
     */
    val products: MutableList<ProductModel> = mutableListOf()
    @JvmField var clickListener: SelectionListener? = null

    fun setProducts(products: List<ProductModel>) {
        this.products.clear()
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // are not seen.
        this.products.addAll(products)
        // Every row is rebound, because no finer change information is worked out.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_product_item, parent, false)
        // Each required child view is looked up in turn; the first missing one is reported below
        var missingId = ViewIds.clTitleLay
        val clTitleLay = ViewBindings.findChildViewById<ConstraintLayout>(view, ViewIds.clTitleLay)
        if (clTitleLay != null) {
            missingId = ViewIds.imgProductThumbnail
            val imgProductThumbnail = ViewBindings.findChildViewById<AppCompatImageView>(view, ViewIds.imgProductThumbnail)
            if (imgProductThumbnail != null) {
                missingId = ViewIds.tvFrom
                val tvFrom = ViewBindings.findChildViewById<TextView>(view, ViewIds.tvFrom)
                if (tvFrom != null) {
                    missingId = ViewIds.tvProductPrice
                    val tvProductPrice = ViewBindings.findChildViewById<TextView>(view, ViewIds.tvProductPrice)
                    if (tvProductPrice != null) {
                        missingId = ViewIds.tvProductSize
                        val tvProductSize = ViewBindings.findChildViewById<TextView>(view, ViewIds.tvProductSize)
                        if (tvProductSize != null) {
                            missingId = ViewIds.tvProductTitle
                            val tvProductTitle = ViewBindings.findChildViewById<TextView>(view, ViewIds.tvProductTitle)
                            if (tvProductTitle != null) {
                                // The layout's root must be a MaterialCardView, or this cast
                                // throws ClassCastException.
                                val root = view as MaterialCardView
                                val binding: YouMeBinding = YouMeBinding(
                                    root, clTitleLay, imgProductThumbnail, tvFrom,
                                    tvProductPrice, tvProductSize, tvProductTitle
                                )
                                if (wideLayout){
                                    val layoutParams = root.layoutParams
                                    // Card width is 70.5% of AppSession.screenWidth, truncated
                                    // toward zero. For example, 1000 gives 705 pixels.
                                    layoutParams.width = (AppSession.screenWidth * 0.705f).toInt()
                                    // Assigning layoutParams again makes the view request a new
                                    // layout with the new width.
                                    root.layoutParams = layoutParams
                                }

                                return ProductViewHolder(binding)
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form, which makes the missing view
        // easy to find in the layout.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: ProductAdapter.ProductViewHolder, position: Int) {
        val product = products[position]

        // Wide cards load altThumbnailUrl, and the others load thumbnailUrl.
        var imageUrl = if (wideLayout) product.altThumbnailUrl else product.thumbnailUrl

        holder.binding.apply {
            // Glide shows the placeholder while the image loads and again if loading fails.
            Glide.with(holder.itemView.context)
                .load(imageUrl)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(imgProductThumbnail)

            tvProductTitle.text = product.title
            tvProductSize.text = product.size
            // If appContent or its from label is null, the text is set to null and the view shows
            // nothing.
            tvFrom.text = AppSession.appContent?.from?.localizedText

            val pricingText = AppSession.appContent?.pricingText?.localizedText
            // pricingText is used as a format string with the price as its single argument, and
            // without it the price view is not touched.
            if (pricingText != null) {
                if (product.productType=="VINTAGE_PRINTS" ||
                    product.productType=="CLASSIC_PRINTS"){
                    // A null or zero minPageCount falls back to the full price, which avoids
                    // dividing by zero.
                    val pageCount = product.minPageCount ?: 0
                    if (pageCount > 0) {
                        // Prints are priced per page
                        val perPage = product.price?.div(pageCount)
                        // Locale.ENGLISH keeps digits and decimal separators the same whatever the
                        // device locale.
                        tvProductPrice.text = String.format(Locale.ENGLISH, pricingText, perPage)
                    }
                    else {
                        tvProductPrice.text = String.format(Locale.ENGLISH, pricingText, product.price)
                    }
                }
                else {
                    tvProductPrice.text = String.format(Locale.ENGLISH, pricingText, product.price)
                }
            }
        }
    }

    override fun getItemCount(): Int = products.size

    /**
     * The holder is an inner class so it can read products, clickListener and wideLayout from the
     * enclosing adapter.
     */
    inner class ProductViewHolder(val binding: YouMeBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
            if (wideLayout) {
                binding.imgProductThumbnail.let {
                    val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                    // For wide cards this sets the thumbnail's width-to-height ratio, so an image
                    // 705 pixels wide would be about 565 pixels tall.
                    layoutParams.dimensionRatio = "1:0.8021"
                    it.layoutParams = layoutParams
                }
            }
        }

        override fun onClick(v: View?) {
            // While the holder is unbound or being removed, adapterPosition is -1, and indexing
            // products with it would throw.
            if (adapterPosition == RecyclerView.NO_POSITION) return

            val product = products[adapterPosition]
            clickListener?.onProductSelected(product)
        }
    }
}
