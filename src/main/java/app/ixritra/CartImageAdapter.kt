/*
 * Shows cart images in a RecyclerView as pairs of rows, a print row at each even position and an
 * edit row at each odd one, so position / 2 maps both rows to the same image. When limit is set
 * and the image count is below it, one extra add-more row is appended at the end. View type 0
 * builds a plain or a vintage print holder depending on productType, type 1 builds an edit row and
 * type 2 builds the add-more row. Print holders attach click listeners that receive the holder,
 * this adapter, the image and an integer action code. The preview activity is stored as an
 * ImageEditCallback in listener.
 */
package app.ixritra

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.binding.EditAlbumItemBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.tormevan.instabook.R
import com.tormevan.instabook.model.IxritraFontType
import com.tormevan.instabook.model.db.CartProductImage
import com.tormevan.instabook.ui.cart.CartQuantityClickListener
import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity
import address.AddressItemClickListener
import app.binding.CoverSlotBinding
import app.binding.OrganizeButtonBinding
import app.imagepreview.ImageEditCallback
import app.observer.ViewClickDispatcher
import app.session.AppSession
import app.util.CoroutineUtils

class CartImageAdapter(
    @JvmField val cartProductImages: ArrayList<CartProductImage>,
    imagePreviewActivity: ImagePreviewActivity,
    val productType: String,
    val limit: Int?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField val listener: ImageEditCallback = imagePreviewActivity
    /**
     * Starts at -1, which is not a valid position.
     */
    @JvmField var selectedPosition: Int = -1

    override fun getItemCount(): Int {
        // With 3 images and a limit of 5 this returns 7: prints at 0, 2 and 4, edits at 1, 3 and
        // 5, and add-more at 6. With no limit, or a limit of 3, it returns 6.
        return if (limit != null && cartProductImages.size < limit!!) {
            cartProductImages.size * 2 + 1
        } else {
            cartProductImages.size * 2
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (limit != null && cartProductImages.size < limit!!) {
            // The add-more row only exists at index size * 2 under the same condition used by
            // getItemCount; every other position alternates between 0 and 1 by parity.
            if (position == (cartProductImages.size * 2)) {
                return 2
            }
        }
        val viewType = position % 2
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both branches call bind, which the vintage holder overrides; edit and add-more holders
        // set their content once in init and need no binding.
        if (holder is VintagePrintViewHolder) {
            holder.bind(cartProductImages[position / 2])
        } else if (holder is PrintViewHolder) {
            holder.bind(cartProductImages[position / 2])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                // The vintage layout is used for "VINTAGE_PRINTS" and for any type containing
                // "INSTABOX".
                if (productType != "VINTAGE_PRINTS" && !productType.contains("INSTABOX")) {
                    return PrintViewHolder(layoutInflater.inflate(R.layout.layout_prints_item, parent, false))
                }
                val view = layoutInflater.inflate(R.layout.layout_vintage_prints_item, parent, false)
                // Bind the vintage layout by hand, failing on the first required view that is missing
                var missingId = R.id.clImageLay
                val clImageLay = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clImageLay)
                if (clImageLay != null) {
                    missingId = R.id.imgAdd
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgAdd) != null) {
                        missingId = R.id.imgBackgroundColor
                        val imgBackgroundColor =
                            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgBackgroundColor)
                        if (imgBackgroundColor != null) {
                            missingId = R.id.imgMinus
                            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgMinus) != null) {
                                missingId = R.id.imgPrintThumbnail
                                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgPrintThumbnail) != null) {
                                    missingId = R.id.llEditLay
                                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.llEditLay) != null) {
                                        missingId = R.id.tvPrintsTitle
                                        val tvPrintsTitle =
                                            ViewBindings.findChildViewById<TextView>(view, R.id.tvPrintsTitle)
                                        if (tvPrintsTitle != null) {
                                            missingId = R.id.tvQuantity
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tvQuantity) != null) {
                                                val root = view as ConstraintLayout
                                                return VintagePrintViewHolder(
                                                    CoverSlotBinding(root, clImageLay, imgBackgroundColor, tvPrintsTitle)
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                )
            }

            1 -> {
                return EditViewHolder(EditAlbumItemBinding.inflate(LayoutInflater.from(parent.context), parent))
            }

            else -> {
                // Only view type 2 reaches this branch, since getItemViewType returns values 0
                // through 2.
                return AddMoreViewHolder(
                    OrganizeButtonBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                )
            }
        }

    }

    /**
     * Extends the print row: super.bind sets up the thumbnail, quantity and quantity buttons, and
     * this override adds the title, frame colour, font and two extra click listeners.
     */
    inner class VintagePrintViewHolder(val binding: CoverSlotBinding) :
        PrintViewHolder(binding.rootView) {
        override fun bind(cartProductImage: CartProductImage) {
            super.bind(cartProductImage)
            // An empty title falls back to the localized add-title text, which is null when no app
            // content is loaded.
            binding.labelText.text = if (cartProductImage.title == "") {
                AppSession.appContent?.addTitle?.localizedText
            } else {
                cartProductImage.title
            }
            if (cartProductImage.frameColor != null) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse; a
                // null frame colour gives a white background.
                binding.innerRoot.setBackgroundColor(Color.parseColor(cartProductImage.frameColor!!))
            } else {
                binding.innerRoot.setBackgroundColor(Color.WHITE)
            }
            // Uses the Avenir Black font type when the image has no font family.
            CoroutineUtils.setFont(
                binding.labelText,
                cartProductImage.fontFamily
                    ?: IxritraFontType.AVENIR_BLACK.type
            )
            // The label passes action code 0 and the image view passes code 3 to their listeners.
            binding.labelText.setOnClickListener(
                MultiActionClickListener(
                    this,
                    this@CartImageAdapter,
                    cartProductImage,
                    0
                )
            )
            binding.imageView.setOnClickListener(
                AddressItemClickListener(
                    this,
                    this@CartImageAdapter,
                    cartProductImage,
                    3
                )
            )
        }

    }

    /**
     * Reuses the organize-button layout, hiding the organize button and showing only the add-pages
     * button.
     */
    inner class AddMoreViewHolder(binding: OrganizeButtonBinding) :
        RecyclerView.ViewHolder(binding.root
        ) {
        init {
            binding.organizeButton.visibility = View.GONE
            // When the localized text is unavailable, the template produces "+null".
            binding.addPagesButton.text =
                "+${AppSession.appContent?.addMorePages?.localizedText}"
            binding.addPagesButton.visibility = View.VISIBLE
            // The click is dispatched with code 11 and this adapter.
            binding.addPagesButton.setOnClickListener(
                ViewClickDispatcher(11,this@CartImageAdapter)
            )

        }
    }

    open inner class PrintViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each lookup uses !!, so a layout without one of these IDs throws a NullPointerException
         * when the holder is created.
         */
        val ivPrintThumbnail: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.imgPrintThumbnail)!!
        val tvQuantity: TextView = view.findViewById<TextView>(R.id.tvQuantity)!!
        val imgAdd: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.imgAdd)!!
        val imgMinus: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.imgMinus)!!

        /**
         * The quantity text again, as the field the Java quantity listeners read.
         */
        @JvmField
        val quantityText: TextView = tvQuantity
        open fun bind(cartProductImage: CartProductImage) {

            // productType is fixed for the adapter, so every holder takes the same branch on every
            // bind.
            if(productType ==  "CLASSIC_PRINTS") {
                ivPrintThumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
                val layoutParams = ivPrintThumbnail.layoutParams as ConstraintLayout.LayoutParams
                // Limits the thumbnail to half of the constrained height.
                layoutParams.matchConstraintPercentHeight = 0.5f
            }else{
                ivPrintThumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
            }

            // Wall tiles get a white backing, an elevation taken from the eight_dp dimension, and
            // 55% of the constrained height.
            if (productType == "STICK_ON_WALL_TILES") {
                ivPrintThumbnail.setBackgroundResource(android.R.color.white)
                ivPrintThumbnail.elevation = itemView.resources.getDimension(R.dimen.eight_dp)
                val layoutParams = ivPrintThumbnail.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.matchConstraintPercentHeight = 0.55f
            } else {
                ivPrintThumbnail.background = null
                ivPrintThumbnail.elevation = 0f // Remove shadow
            }
            // Glide shows the placeholder drawable until the effective photo URL has loaded into
            // the thumbnail.
            Glide.with(itemView.context)
                .asDrawable()
                .load(cartProductImage.effectivePhotoUrl)
                .placeholder(R.drawable.ic_placeholder)
                .into(ivPrintThumbnail)
            tvQuantity.text = cartProductImage.quantity.toString()
            // The plus button passes action code 2 and the minus button below passes code 1, with
            // arguments in different orders for the two listener types.
            imgAdd.setOnClickListener(
                AddressItemClickListener(
                    cartProductImage,
                    this,
                    this@CartImageAdapter,
                    2
                )
            )
            imgMinus.setOnClickListener(
                CartQuantityClickListener(
                    this@CartImageAdapter,
                    cartProductImage,
                    this,
                    1
                )
            )
            ivPrintThumbnail.setOnClickListener(
                ItemClickListener(
                    this,
                    this@CartImageAdapter, cartProductImage
                )
            )
        }
    }

    /**
     * Nested rather than inner, so it holds no adapter reference; the button text is null when no
     * app content is loaded.
     */
    class EditViewHolder(binding: EditAlbumItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            val button: TextView = binding.tvEditAlbum
            button.text = AppSession.appContent?.editPhoto?.localizedText
        }
    }
}
