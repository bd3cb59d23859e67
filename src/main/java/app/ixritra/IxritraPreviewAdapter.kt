/*
 * Turns a list of IxritraPreviewListItem values into the rows of a RecyclerView preview: covers in
 * many designs, two-photo pages, and button rows. getItemViewType maps each item's type to a fixed
 * int, and onCreateViewHolder switches on that int. It inflates the matching layout, checks that
 * the required child views exist, and wraps them in a binding and a holder. onBindViewHolder then
 * reads the item's value in the shape that type expects and fills the views, either in its own
 * branches or through a holder's onImageChosen. Click listeners created along the way receive the
 * adapter itself, together with an image or slot list and an integer. Rows come only from the
 * adapter's own items list, so callers edit it through ixriTraItems and then call refreshItems.
 */
package app.ixritra

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.binding.EditAlbumItemBinding
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.appcompat.widget.AppCompatTextView as EmojiAppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.tormevan.instabook.R
import com.tormevan.instabook.model.FloralInfo
import com.tormevan.instabook.model.IxritraPreviewListItem
import com.tormevan.instabook.model.IxritraPreviewType
import com.tormevan.instabook.model.db.CartProductImage
import com.tormevan.instabook.ui.common.VerticalTextView
import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity
import app.binding.BabyDumboCoverBinding
import app.binding.BabyElephantCoverBinding
import app.binding.BadgeBinding
import app.binding.CardBadgeBinding
import app.binding.CardBinding
import app.binding.CircleBinding
import app.binding.ImageCellBinding
import app.binding.LabelCellBinding
import app.binding.NestedBadgeBinding
import app.binding.OrganizeButtonBinding
import app.binding.IxriTraItemBinding
import app.binding.PhotoItemBinding
import app.binding.PreviewBinding
import app.binding.YouMeBinding
import app.imagepreview.IxritraPreviewOwner
import app.session.AppSession
import app.extensions.applyFont
import app.ixritra.ImageChoiceCallback as IxritraPreviewAdapterChoice
import app.ixritra.PagePhotoClickListener
import addaddress.ClickDispatcher
import app.observer.ViewClickDispatcher
import app.binding.BackCoverBinding
import app.binding.FriendsCoverBinding
import app.binding.WeddingBinding

/**
 * This adapter backs the ixritra preview list. Each IxritraPreviewListItem picks its row
 * layout through its type. The shape of its value also depends on that type: a String, a Pair, a
 * list of slots or a CartProductImage.
 */
class IxritraPreviewAdapter(
    ixriTraItems : ArrayList<IxritraPreviewListItem>,
    owner: ImagePreviewActivity,
    var fontName: String?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The activity is kept only through its IxritraPreviewOwner role.
     */
    val owner: IxritraPreviewOwner = owner

    /**
     * The owner again, as the field the Java click listeners read.
     */
    @JvmField
    val listener: IxritraPreviewOwner = owner
    /**
     * The list that every position refers to. getItemViewType, getItemCount and onBindViewHolder
     * all index it with the same position, so its order is the on-screen order and its size is the
     * row count. An empty list gives an empty RecyclerView, and no method here reads an index
     * then.
     */
    val items = ArrayList<IxritraPreviewListItem>()

    /**
     * items gets its own copy of the list, so later adds or removals on ixriTraItems do not
     * reach the adapter. The elements themselves are shared. clear() runs on a list that was just
     * created.
     */
    init {
        items.clear()
        items.addAll(ixriTraItems)
    }

    /**
     * The numbers returned here are the only link to onCreateViewHolder, so the two tables must
     * agree. A number with no matching branch there falls into its else branch and gets the
     * birthday1 layout. The when is an expression over an enum with no else branch, so Kotlin
     * refuses to compile if a new IxritraPreviewType gets no number here.
     */
    override fun getItemViewType(position: Int): Int {
        // Some numbers share a holder class in onCreateViewHolder. ORGANIZE (2) and EDIT_COVER (5)
        // both become EditCoverViewHolder. The two baby covers (8, 9), the two elephant covers
        // (38, 39) and the two dumbo covers (40, 41) each share one layout. onBindViewHolder tells
        // these apart by item.type, because the holder class alone cannot.
        return when(items[position].type) {
            IxritraPreviewType.COVER -> 0
            IxritraPreviewType.FONT -> 1
            IxritraPreviewType.ORGANIZE -> 2
            IxritraPreviewType.ITEM -> 3
            IxritraPreviewType.ADDMORE -> 4
            IxritraPreviewType.EDIT_COVER -> 5
            IxritraPreviewType.BACK_COVER -> 6
            IxritraPreviewType.CLASSIC_COVER -> 7
            IxritraPreviewType.BABY_BOY_COVER -> 8
            IxritraPreviewType.BABY_GIRL_COVER -> 9
            IxritraPreviewType.BOOK_OF_MEMORIES -> 10
            IxritraPreviewType.WEDDING_DAY -> 11
            IxritraPreviewType.CIRCLE_OF_LOVE -> 12
            IxritraPreviewType.YOU_AND_ME -> 13
            IxritraPreviewType.I_LOVE_YOU_MOM -> 14
            IxritraPreviewType.HAPPY_MOTHERS_DAY -> 15
            IxritraPreviewType.PICTURE_COVER -> 16
            IxritraPreviewType.FRIENDS -> 17
            IxritraPreviewType.EDIT_ALBUM -> 18
            IxritraPreviewType.FLORAL_COVER -> 19
            IxritraPreviewType.TRAVEL_COVER -> 20
            IxritraPreviewType.SUMMER_COVER -> 21
            IxritraPreviewType.THE_FAMILY -> 22
            IxritraPreviewType.OUR_FAMILY -> 23
            IxritraPreviewType.FAMILY_MEMORIES -> 24
            IxritraPreviewType.OUR_SON -> 25
            IxritraPreviewType.OUR_DAUGHTER -> 26
            IxritraPreviewType.GRADUATION -> 27
            IxritraPreviewType.WEDDING_DAY_1 -> 28
            IxritraPreviewType.BIRTHDAY -> 29
            // BIRTHDAY_1 gets 30, which has no branch of its own in onCreateViewHolder. It lands
            // in the else branch, which is the one that builds the birthday1 layout and a
            // Birthday1ViewHolder.
            IxritraPreviewType.BIRTHDAY_1 -> 30
            IxritraPreviewType.FLORAL_PATTERN_COVER -> 31
            IxritraPreviewType.FOREVER_FLORAL_COVER -> 32
            IxritraPreviewType.WEDDING_LILAC_COVER -> 33
            IxritraPreviewType.FLORAL_BOY_COVER -> 34
            IxritraPreviewType.BABY_FLORAL_CIRCLE_COVER -> 35
            IxritraPreviewType.BABY_SEASONS_COVER -> 36
            IxritraPreviewType.LITTLE_PRINCE_COVER -> 37
            IxritraPreviewType.BABY_BOY_ELEPHANT_COVER -> 38
            IxritraPreviewType.BABY_GIRL_ELEPHANT_COVER -> 39
            IxritraPreviewType.BABY_BOY_DUMBO_COVER -> 40
            IxritraPreviewType.BABY_GIRL_DUMBO_COVER -> 41
        }
    }

    /**
     * Reads items directly, so each call reports the list's size at that moment, including edits
     * made through ixriTraItems that have not yet been announced with refreshItems.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The rows shown, under the name the preview screen uses: changing it changes what is shown
     * once the rows are refreshed or notified.
     */
    val ixriTraItems: ArrayList<IxritraPreviewListItem>
        get() = items

    /**
     * notifyDataSetChanged tells RecyclerView that every row may have changed, so it asks again
     * for view types and rebinds all visible rows. The adapter never observes items, so this call
     * is what makes edits through ixriTraItems, or a new fontName, appear on screen.
     */
    fun refreshItems() = notifyDataSetChanged()

    // Each layout is bound by looking up its child views; the first missing one is reported by id.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The inflater comes from the parent's context, so inflated rows use that context's theme
        // and resources.
        val layoutInflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            0 -> {
                // Passing attachToRoot false uses parent only for layout params; RecyclerView
                // attaches the view itself later. Every hand-built branch follows the same
                // pattern. missingId is set to the id about to be looked up, so when a lookup
                // returns null the nested ifs fall through to the throw, which names exactly that
                // id.
                val view = layoutInflater.inflate(R.layout.layout_ixritra_cover, parent, false)
                var missingId = R.id.imgCoverPhoto
                val imgCoverPhoto = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgCoverPhoto)
                if (imgCoverPhoto != null) {
                    missingId = R.id.rootCoverLay
                    val rootCoverLay = ViewBindings.findChildViewById<CardView>(view, R.id.rootCoverLay)
                    if (rootCoverLay != null) {
                        missingId = R.id.tvCoverTitle
                        val tvCoverTitle = ViewBindings.findChildViewById<EmojiAppCompatTextView>(view, R.id.tvCoverTitle)
                        if (tvCoverTitle != null) {
                            missingId = R.id.tvCoverTitleVertical
                            val tvCoverTitleVertical = ViewBindings.findChildViewById<VerticalTextView>(view, R.id.tvCoverTitleVertical)
                            if (tvCoverTitleVertical != null) {
                                // Every hand-built branch casts the inflated root to
                                // ConstraintLayout. A layout whose root is another class therefore
                                // fails with ClassCastException at this cast rather than with the
                                // NullPointerException below. The COVER binding receives the
                                // photo, the card and both title views, in the order shown.
                                val ixriTraItemBinding = IxriTraItemBinding(view as ConstraintLayout, imgCoverPhoto, rootCoverLay, tvCoverTitle, tvCoverTitleVertical)
                                return CoverViewHolder(ixriTraItemBinding)
                            }
                        }
                    }
                }
                // Reached only when one lookup above returned null. getResourceName turns the int
                // id into its full package:type/name form, so a layout missing tvCoverTitle is
                // reported by that name rather than by a number.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            1 -> {
                val view = layoutInflater.inflate(R.layout.layout_ixritra_font_item, parent, false)
                var missingId = R.id.llFontLay
                val llFontLay = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llFontLay)
                if (llFontLay != null) {
                    missingId = R.id.tvFont
                    val tvFont = ViewBindings.findChildViewById<TextView>(view, R.id.tvFont)
                    if (tvFont != null) {
                        // The font row stores llFontLay and tvFont in a FriendsCoverBinding; the
                        // trailing 5 is passed to that constructor as it stands. FontViewHolder
                        // sets this row's text and click listener once, in its init, so
                        // onBindViewHolder has nothing to do for FONT.
                        val friendsCoverBinding = FriendsCoverBinding(view as ConstraintLayout, llFontLay, tvFont, 5)
                        return FontViewHolder(friendsCoverBinding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            2 -> {
                // ORGANIZE rows use the generated OrganizeButtonBinding, which holds both
                // organizeButton and addPagesButton. EditCoverViewHolder's init shows the first
                // and hides the second. onBindViewHolder then gives it the organize text and
                // ClickDispatcher, because item.type is not EDIT_COVER.
                val organizeButtonBinding = OrganizeButtonBinding.inflate(layoutInflater, parent)
                EditCoverViewHolder(organizeButtonBinding)
            }
            3 -> {
                // A photo page row with two image slots, each with a title and a vertical title.
                // Eleven child lookups must all succeed, in the order written, before
                // PhotoItemBinding is built, and the first one that fails is the id reported.
                val view = layoutInflater.inflate(R.layout.layout_ixritra_item, parent, false)
                var missingId = R.id.bg
                val bg = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.bg)
                if (bg != null) {
                    missingId = R.id.clPhoto1
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clPhoto1) != null) {
                        missingId = R.id.clPhoto2
                        val clPhoto2 = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clPhoto2)
                        if (clPhoto2 != null) {
                            missingId = R.id.guideline
                            val guideline = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline)
                            if (guideline != null) {
                                missingId = R.id.imgIxriTra1
                                val imgIxriTra1 = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgIxriTra1)
                                if (imgIxriTra1 != null) {
                                    missingId = R.id.imgIxriTra2
                                    val imgIxriTra2 = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgIxriTra2)
                                    if (imgIxriTra2 != null) {
                                        missingId = R.id.rootLay
                                        val rootLay = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.rootLay)
                                        if (rootLay != null) {
                                            missingId = R.id.tvPhotoTitle1
                                            val tvPhotoTitle1 = ViewBindings.findChildViewById<EmojiAppCompatTextView>(view, R.id.tvPhotoTitle1)
                                            if (tvPhotoTitle1 != null) {
                                                missingId = R.id.tvPhotoTitle2
                                                val tvPhotoTitle2 = ViewBindings.findChildViewById<EmojiAppCompatTextView>(view, R.id.tvPhotoTitle2)
                                                if (tvPhotoTitle2 != null) {
                                                    missingId = R.id.tvPhotoTitleVertical1
                                                    val tvPhotoTitleVertical1 = ViewBindings.findChildViewById<VerticalTextView>(view, R.id.tvPhotoTitleVertical1)
                                                    if (tvPhotoTitleVertical1 != null) {
                                                        missingId = R.id.tvPhotoTitleVertical2
                                                        val tvPhotoTitleVertical2 = ViewBindings.findChildViewById<VerticalTextView>(view, R.id.tvPhotoTitleVertical2)
                                                        if (tvPhotoTitleVertical2 != null) {
                                                            val photoItemBinding = PhotoItemBinding(
                                                                view as ConstraintLayout, bg, clPhoto2, guideline,
                                                                imgIxriTra1, imgIxriTra2, rootLay, tvPhotoTitle1,
                                                                tvPhotoTitle2, tvPhotoTitleVertical1, tvPhotoTitleVertical2
                                                            )
                                                            // PhotoViewHolder only keeps the binding. All ITEM
                                                            // content is set in onBindViewHolder, which first
                                                            // resets the row because holders are reused across
                                                            // pages.
                                                            return PhotoViewHolder(photoItemBinding)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            4 -> {
                // ADDMORE inflates the same OrganizeButtonBinding as the organize row.
                // AddMoreViewHolder reverses which button is visible and wires addPagesButton
                // once, which is why onBindViewHolder has no ADDMORE branch.
                val organizeButtonBinding = OrganizeButtonBinding.inflate(layoutInflater, parent)
                AddMoreViewHolder(organizeButtonBinding)
            }
            5 -> {
                // EDIT_COVER shares EditCoverViewHolder with ORGANIZE (view type 2). The
                // edit-cover text and its PreviewClickListener are chosen in onBindViewHolder by
                // testing item.type == EDIT_COVER.
                val organizeButtonBinding = OrganizeButtonBinding.inflate(layoutInflater, parent)
                EditCoverViewHolder(organizeButtonBinding)
            }
            6 -> {
                val view = layoutInflater.inflate(R.layout.layout_ixritra_back_cover, parent, false)
                var missingId = R.id.imgBackCover
                val imgBackCover = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgBackCover)
                if (imgBackCover != null) {
                    missingId = R.id.rlBackCover
                    val rlBackCover = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rlBackCover)
                    if (rlBackCover != null) {
                        // onBindViewHolder reaches the two views handed over here as coverImage
                        // and container. The same BackCoverBinding class, built with another last
                        // argument, also backs LoveMomViewHolder in view type 14.
                        val backCoverBinding = BackCoverBinding(view as ConstraintLayout, imgBackCover, rlBackCover, 3)
                        return BackCoverViewHolder(backCoverBinding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            7 -> {
                val view = layoutInflater.inflate(R.layout.layout_ixritra_classic_cover, parent, false)
                var missingId = R.id.imgClassicAlbum
                val imgClassicAlbum = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgClassicAlbum)
                if (imgClassicAlbum != null) {
                    missingId = R.id.rlClassicCover
                    val rlClassicCover = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.rlClassicCover)
                    if (rlClassicCover != null) {
                        missingId = R.id.rootCoverLay
                        if (ViewBindings.findChildViewById<CardView>(view, R.id.rootCoverLay) != null) {
                            missingId = R.id.tvClassicCover
                            val tvClassicCover = ViewBindings.findChildViewById<TextView>(view, R.id.tvClassicCover)
                            if (tvClassicCover != null) {
                                // Unlike most constructors in this method, this NestedBadgeBinding
                                // call takes its int first. The views handed over here are the
                                // ones onBindViewHolder and ClassicCoverViewHolder later reach as
                                // textView, imageView and innerLayout.
                                val nestedBadgeBinding = NestedBadgeBinding(0, tvClassicCover, imgClassicAlbum, view as ConstraintLayout, rlClassicCover)
                                return ClassicCoverViewHolder(nestedBadgeBinding)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Baby boy and baby girl covers share this layout and PreviewBinding. onBindViewHolder
            // is the only place they differ, where item.type chooses the badge drawable.
            8, 9 -> {
                val view = layoutInflater.inflate(R.layout.layout_ixritra_baby_cover, parent, false)
                var missingId = R.id.imgBabyPhoto
                val imgBabyPhoto = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgBabyPhoto)
                if (imgBabyPhoto != null) {
                    missingId = R.id.imgBabyTemplate
                    val imgBabyTemplate = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgBabyTemplate)
                    if (imgBabyTemplate != null) {
                        missingId = R.id.rootCoverLay
                        if (ViewBindings.findChildViewById<CardView>(view, R.id.rootCoverLay) != null) {
                            missingId = R.id.tvBabyCoverTitle
                            val tvBabyCoverTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvBabyCoverTitle)
                            if (tvBabyCoverTitle != null) {
                                // PreviewBinding ends with 0 here. The same class, built with 2
                                // and 1, also backs the forever floral (32) and floral boy (34)
                                // covers, whose holders use coverImage and captionText just as the
                                // baby branch of onBindViewHolder does.
                                val previewBinding = PreviewBinding(view as ConstraintLayout, imgBabyPhoto, imgBabyTemplate, tvBabyCoverTitle, 0)
                                return BabyCoverViewHolder(previewBinding)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Book-of-memories cover. MemoriesViewHolder implements IxritraPreviewAdapterChoice,
            // so its content is set in onImageChosen rather than in a branch of its own in
            // onBindViewHolder. The same is true of most cover branches below.
            10 -> {
                val view = layoutInflater.inflate(R.layout.layout_ixritra_memories_cover, parent, false)
                var missingId = R.id.imgBookOfMemories
                val imgBookOfMemories = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgBookOfMemories)
                if (imgBookOfMemories != null) {
                    missingId = R.id.rootCoverLay
                    if (ViewBindings.findChildViewById<CardView>(view, R.id.rootCoverLay) != null) {
                        missingId = R.id.tvBookOfMemories
                        val tvBookOfMemories = ViewBindings.findChildViewById<TextView>(view, R.id.tvBookOfMemories)
                        if (tvBookOfMemories != null) {
                            val labelCellBinding = LabelCellBinding(view as ConstraintLayout, imgBookOfMemories, tvBookOfMemories, 1)
                            return MemoriesViewHolder(labelCellBinding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // All four views are required before WeddingBinding is built. WeddingViewHolder then
            // loads the photo through imageView and writes the title, or the placeholder, through
            // titleText.
            11 -> {
                val view = layoutInflater.inflate(R.layout.layout_ixritra_wedding_cover, parent, false)
                var missingId = R.id.imgWedding
                val imgWedding = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgWedding)
                if (imgWedding != null) {
                    missingId = R.id.rootCoverLay
                    val rootCoverLay = ViewBindings.findChildViewById<CardView>(view, R.id.rootCoverLay)
                    if (rootCoverLay != null) {
                        missingId = R.id.tvWedding
                        val tvWedding = ViewBindings.findChildViewById<TextView>(view, R.id.tvWedding)
                        if (tvWedding != null) {
                            missingId = R.id.tvWeddingTitle
                            val tvWeddingTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvWeddingTitle)
                            if (tvWeddingTitle != null) {
                                val weddingBinding = WeddingBinding(view as ConstraintLayout, imgWedding, rootCoverLay, tvWedding, tvWeddingTitle, 1)
                                return WeddingViewHolder(weddingBinding)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // The circle cover checks six views before building CircleBinding. CircleViewHolder
            // later loads the chosen photo into circlePhoto and writes its title into circleTitle,
            // and leaves the other views as the layout draws them.
            12 -> {
                val view = layoutInflater.inflate(R.layout.layout_ixritra_circle_cover, parent, false)
                var missingId = R.id.clOutline
                val clOutline = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clOutline)
                if (clOutline != null) {
                    missingId = R.id.imgCircleBackground
                    val imgCircleBackground = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgCircleBackground)
                    if (imgCircleBackground != null) {
                        missingId = R.id.imgCirclePhoto
                        val imgCirclePhoto = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgCirclePhoto)
                        if (imgCirclePhoto != null) {
                            missingId = R.id.imgCircleTemplate
                            val imgCircleTemplate = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgCircleTemplate)
                            if (imgCircleTemplate != null) {
                                missingId = R.id.rootCoverLay
                                val rootCoverLay = ViewBindings.findChildViewById<CardView>(view, R.id.rootCoverLay)
                                if (rootCoverLay != null) {
                                    missingId = R.id.tvCircleTitle
                                    val tvCircleTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvCircleTitle)
                                    if (tvCircleTitle != null) {
                                        val circleBinding = CircleBinding(
                                            view as ConstraintLayout, clOutline, imgCircleBackground,
                                            imgCirclePhoto, imgCircleTemplate, rootCoverLay, tvCircleTitle
                                        )
                                        return CircleViewHolder(circleBinding)
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // You-and-me cover. The Space spacer is looked up like every other view, so this
            // layout cannot be turned into a holder without it, even though a Space draws nothing.
            13 -> {
                val view = layoutInflater.inflate(R.layout.layout_ixritra_youme_cover, parent, false)
                var missingId = R.id.imgYouMe
                val imgYouMe = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgYouMe)
                if (imgYouMe != null) {
                    missingId = R.id.imgYouMeHeart
                    val imgYouMeHeart = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgYouMeHeart)
                    if (imgYouMeHeart != null) {
                        missingId = R.id.rlYouMeLay
                        val rlYouMeLay = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rlYouMeLay)
                        if (rlYouMeLay != null) {
                            missingId = R.id.rootCoverLay
                            val rootCoverLay = ViewBindings.findChildViewById<CardView>(view, R.id.rootCoverLay)
                            if (rootCoverLay != null) {
                                missingId = R.id.spacer
                                val spacer = ViewBindings.findChildViewById<Space>(view, R.id.spacer)
                                if (spacer != null) {
                                    missingId = R.id.tvYouMeTitle
                                    val tvYouMeTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvYouMeTitle)
                                    if (tvYouMeTitle != null) {
                                        val youMeBinding = YouMeBinding(
                                            view as ConstraintLayout, imgYouMe, imgYouMeHeart, rlYouMeLay,
                                            rootCoverLay, spacer, tvYouMeTitle
                                        )
                                        return YouMeViewHolder(youMeBinding)
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Only the photo and the card are required here. LoveMomViewHolder loads the image and
            // sets a click listener but writes no title, so this layout needs no title view.
            14 -> {
                val view = layoutInflater.inflate(R.layout.layout_ixritra_love_mom_cover, parent, false)
                var missingId = R.id.imgLoveMom
                val imgLoveMom = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgLoveMom)
                if (imgLoveMom != null) {
                    missingId = R.id.rootCoverLay
                    val rootCoverLay = ViewBindings.findChildViewById<CardView>(view, R.id.rootCoverLay)
                    if (rootCoverLay != null) {
                        val backCoverBinding = BackCoverBinding(view as ConstraintLayout, imgLoveMom, rootCoverLay, 4)
                        return LoveMomViewHolder(backCoverBinding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // The Mother's Day cover reuses FriendsCoverBinding, the class the font row uses, this
            // time with the photo as primaryView. MothersDayViewHolder casts primaryView to
            // AppCompatImageView before loading into it.
            15 -> {
                val view = layoutInflater.inflate(R.layout.layout_ixritra_mothers_day_cover, parent, false)
                var missingId = R.id.imgMothersDay
                val imgMothersDay = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgMothersDay)
                if (imgMothersDay != null) {
                    missingId = R.id.rootCoverLay
                    val rootCoverLay = ViewBindings.findChildViewById<CardView>(view, R.id.rootCoverLay)
                    if (rootCoverLay != null) {
                        val friendsCoverBinding = FriendsCoverBinding(view as ConstraintLayout, imgMothersDay, rootCoverLay, 6)
                        return MothersDayViewHolder(friendsCoverBinding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Picture cover. Its holder does not implement IxritraPreviewAdapterChoice, so
            // onBindViewHolder binds it in a branch of its own from a Pair of colour name and
            // image.
            16 -> {
                val view = layoutInflater.inflate(R.layout.layout_ixritra_picture_cover, parent, false)
                var missingId = R.id.clOutline
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clOutline) != null) {
                    missingId = R.id.imgPictureCover
                    val imgPictureCover = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgPictureCover)
                    if (imgPictureCover != null) {
                        missingId = R.id.rootCoverLay
                        val rootCoverLay = ViewBindings.findChildViewById<CardView>(view, R.id.rootCoverLay)
                        if (rootCoverLay != null) {
                            missingId = R.id.tvPictureCoverTitle
                            val tvPictureCoverTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvPictureCoverTitle)
                            if (tvPictureCoverTitle != null) {
                                val cardBadgeBinding = CardBadgeBinding(1, tvPictureCoverTitle, imgPictureCover, rootCoverLay, view as ConstraintLayout)
                                return PictureViewHolder(cardBadgeBinding)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Friends cover in a CardBinding. FriendsViewHolder loads only the photo and sets its
            // listener; it writes no text.
            17 -> {
                val view = layoutInflater.inflate(R.layout.layout_ixritra_friends_cover, parent, false)
                var missingId = R.id.clOutline
                val clOutline = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clOutline)
                if (clOutline != null) {
                    missingId = R.id.imgFriendsCover
                    val imgFriendsCover = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgFriendsCover)
                    if (imgFriendsCover != null) {
                        missingId = R.id.rootCoverLay
                        val rootCoverLay = ViewBindings.findChildViewById<CardView>(view, R.id.rootCoverLay)
                        if (rootCoverLay != null) {
                            val cardBinding = CardBinding(view as ConstraintLayout, clOutline, imgFriendsCover, rootCoverLay, 2)
                            return FriendsViewHolder(cardBinding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            18 -> {
                // EDIT_ALBUM rows use the generated EditAlbumItemBinding. Their one text is set
                // once, in EditAlbumViewHolder's init, from AppSession, and onBindViewHolder has
                // no branch for them.
                val editAlbumBinding = EditAlbumItemBinding.inflate(layoutInflater, parent)
                EditAlbumViewHolder(editAlbumBinding)
            }
            19 -> {
                // Floral cover. FloralViewHolder records the title's default size, typeface and
                // colours as soon as this binding reaches it, before any bind can change them.
                val view = layoutInflater.inflate(R.layout.layout_ixritra_floral_cover, parent, false)
                var missingId = R.id.imgFloralCover
                val imgFloralCover = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgFloralCover)
                if (imgFloralCover != null) {
                    missingId = R.id.rlFloralCover
                    val rlFloralCover = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.rlFloralCover)
                    if (rlFloralCover != null) {
                        missingId = R.id.rootCoverLay
                        if (ViewBindings.findChildViewById<CardView>(view, R.id.rootCoverLay) != null) {
                            missingId = R.id.tvFloralCover
                            val tvFloralCover = ViewBindings.findChildViewById<TextView>(view, R.id.tvFloralCover)
                            if (tvFloralCover != null) {
                                val nestedBadgeBinding = NestedBadgeBinding(1, tvFloralCover, imgFloralCover, view as ConstraintLayout, rlFloralCover)
                                return FloralViewHolder(nestedBadgeBinding)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Travel cover. BadgeBinding is called here with its int first, the same form the
            // birthday1 branch uses. The family covers (22, 23) use the form that starts with the
            // root view.
            20 -> {
                val view = layoutInflater.inflate(R.layout.layout_ixritra_travel_cover, parent, false)
                var missingId = R.id.bgWhite
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bgWhite) != null) {
                    missingId = R.id.imgTravelMemories
                    val imgTravelMemories = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgTravelMemories)
                    if (imgTravelMemories != null) {
                        missingId = R.id.rootCoverLay
                        if (ViewBindings.findChildViewById<CardView>(view, R.id.rootCoverLay) != null) {
                            missingId = R.id.tvTravelMemories
                            val tvTravelMemories = ViewBindings.findChildViewById<TextView>(view, R.id.tvTravelMemories)
                            if (tvTravelMemories != null) {
                                val badgeBinding = BadgeBinding(1, tvTravelMemories, imgTravelMemories, view as ConstraintLayout)
                                return TravelViewHolder(badgeBinding)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Summer cover in a LabelCellBinding. The same class also backs the memories, our son,
            // our daughter, graduation, baby seasons and little prince covers, each with its own
            // trailing int.
            21 -> {
                val view = layoutInflater.inflate(R.layout.layout_ixritra_summer_cover, parent, false)
                var missingId = R.id.imgSummerMemories
                val imgSummerMemories = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgSummerMemories)
                if (imgSummerMemories != null) {
                    missingId = R.id.rootCoverLay
                    if (ViewBindings.findChildViewById<CardView>(view, R.id.rootCoverLay) != null) {
                        missingId = R.id.tvSummerMemories
                        val tvSummerMemories = ViewBindings.findChildViewById<TextView>(view, R.id.tvSummerMemories)
                        if (tvSummerMemories != null) {
                            val labelCellBinding = LabelCellBinding(view as ConstraintLayout, imgSummerMemories, tvSummerMemories, 3)
                            return SummerViewHolder(labelCellBinding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // The family cover and the our-family cover (23) differ in their layout and in the
            // last BadgeBinding argument, 1 against 0. Their holders also differ:
            // TheFamilyViewHolder shows the "+photos" text for an empty title.
            22 -> {
                val view = layoutInflater.inflate(R.layout.layout_ixritra_thefamily_cover, parent, false)
                var missingId = R.id.imgTheFamily
                val imgTheFamily = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgTheFamily)
                if (imgTheFamily != null) {
                    missingId = R.id.rootCoverLay
                    if (ViewBindings.findChildViewById<CardView>(view, R.id.rootCoverLay) != null) {
                        missingId = R.id.tvTheFamily
                        val tvTheFamily = ViewBindings.findChildViewById<TextView>(view, R.id.tvTheFamily)
                        if (tvTheFamily != null) {
                            val badgeBinding = BadgeBinding(view as ConstraintLayout, imgTheFamily, tvTheFamily, 1)
                            return TheFamilyViewHolder(badgeBinding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            23 -> {
                val view = layoutInflater.inflate(R.layout.layout_ixritra_ourfamily_cover, parent, false)
                var missingId = R.id.imgOurFamily
                val imgOurFamily = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgOurFamily)
                if (imgOurFamily != null) {
                    missingId = R.id.rootCoverLay
                    if (ViewBindings.findChildViewById<CardView>(view, R.id.rootCoverLay) != null) {
                        missingId = R.id.tvOurFamily
                        val tvOurFamily = ViewBindings.findChildViewById<TextView>(view, R.id.tvOurFamily)
                        if (tvOurFamily != null) {
                            val badgeBinding = BadgeBinding(view as ConstraintLayout, imgOurFamily, tvOurFamily, 0)
                            return OurFamilyViewHolder(badgeBinding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // ImageCellBinding backs three covers here: family memories, wedding1 and baby floral
            // circle. Each holder reads imageView and textView from it.
            24 -> {
                val view = layoutInflater.inflate(R.layout.layout_ixritra_family_memories, parent, false)
                var missingId = R.id.imgFamilyMemories
                val imgFamilyMemories = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgFamilyMemories)
                if (imgFamilyMemories != null) {
                    missingId = R.id.rootCoverLay
                    if (ViewBindings.findChildViewById<CardView>(view, R.id.rootCoverLay) != null) {
                        missingId = R.id.tvFamilyMemories
                        val tvFamilyMemories = ViewBindings.findChildViewById<TextView>(view, R.id.tvFamilyMemories)
                        if (tvFamilyMemories != null) {
                            val imageCellBinding = ImageCellBinding(view as ConstraintLayout, imgFamilyMemories, tvFamilyMemories, 1)
                            return FamilyMemoriesViewHolder(imageCellBinding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Our son and our daughter (26) build the same LabelCellBinding shape with the same 2.
            // Their holders differ only in the click listener class they attach.
            25 -> {
                val view = layoutInflater.inflate(R.layout.layout_ixritra_ourson_cover, parent, false)
                var missingId = R.id.imgOurSon
                val imgOurSon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgOurSon)
                if (imgOurSon != null) {
                    missingId = R.id.rootCoverLay
                    if (ViewBindings.findChildViewById<CardView>(view, R.id.rootCoverLay) != null) {
                        missingId = R.id.tvOurSon
                        val tvOurSon = ViewBindings.findChildViewById<TextView>(view, R.id.tvOurSon)
                        if (tvOurSon != null) {
                            val labelCellBinding = LabelCellBinding(view as ConstraintLayout, imgOurSon, tvOurSon, 2)
                            return OurSonViewHolder(labelCellBinding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            26 -> {
                val view = layoutInflater.inflate(R.layout.layout_ixritra_ourdaughter_cover, parent, false)
                var missingId = R.id.imgOurDaughter
                val imgOurDaughter = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgOurDaughter)
                if (imgOurDaughter != null) {
                    missingId = R.id.rootCoverLay
                    if (ViewBindings.findChildViewById<CardView>(view, R.id.rootCoverLay) != null) {
                        missingId = R.id.tvOurDaughter
                        val tvOurDaughter = ViewBindings.findChildViewById<TextView>(view, R.id.tvOurDaughter)
                        if (tvOurDaughter != null) {
                            val labelCellBinding = LabelCellBinding(view as ConstraintLayout, imgOurDaughter, tvOurDaughter, 2)
                            return OurDaughterViewHolder(labelCellBinding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Graduation cover. GraduationViewHolder shows the "+photos" text when the chosen
            // image has no title.
            27 -> {
                val view = layoutInflater.inflate(R.layout.layout_ixritra_graduation_cover, parent, false)
                var missingId = R.id.imgGraduation
                val imgGraduation = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgGraduation)
                if (imgGraduation != null) {
                    missingId = R.id.rootCoverLay
                    if (ViewBindings.findChildViewById<CardView>(view, R.id.rootCoverLay) != null) {
                        missingId = R.id.tvGraduation
                        val tvGraduation = ViewBindings.findChildViewById<TextView>(view, R.id.tvGraduation)
                        if (tvGraduation != null) {
                            val labelCellBinding = LabelCellBinding(view as ConstraintLayout, imgGraduation, tvGraduation, 0)
                            return GraduationViewHolder(labelCellBinding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Wedding1 cover in an ImageCellBinding with 2 as its last argument. Its holder
            // follows the same empty-title rule as the graduation holder.
            28 -> {
                val view = layoutInflater.inflate(R.layout.layout_ixritra_wedding1_cover, parent, false)
                var missingId = R.id.imgWedding1
                val imgWedding1 = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgWedding1)
                if (imgWedding1 != null) {
                    missingId = R.id.rootCoverLay
                    if (ViewBindings.findChildViewById<CardView>(view, R.id.rootCoverLay) != null) {
                        missingId = R.id.tvWedding1
                        val tvWedding1 = ViewBindings.findChildViewById<TextView>(view, R.id.tvWedding1)
                        if (tvWedding1 != null) {
                            val imageCellBinding = ImageCellBinding(view as ConstraintLayout, imgWedding1, tvWedding1, 2)
                            return Wedding1ViewHolder(imageCellBinding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Birthday cover. bgView must be present as a ConstraintLayout child. CardBadgeBinding
            // is built with 0 here and with 1 for the picture cover (16), and BirthdayViewHolder
            // reads imageView and badgeText from it.
            29 -> {
                val view = layoutInflater.inflate(R.layout.layout_ixritra_birthday_cover, parent, false)
                var missingId = R.id.bgView
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bgView) != null) {
                    missingId = R.id.imgBirthday
                    val imgBirthday = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgBirthday)
                    if (imgBirthday != null) {
                        missingId = R.id.rootCoverLay
                        val rootCoverLay = ViewBindings.findChildViewById<CardView>(view, R.id.rootCoverLay)
                        if (rootCoverLay != null) {
                            missingId = R.id.tvBirthday
                            val tvBirthday = ViewBindings.findChildViewById<TextView>(view, R.id.tvBirthday)
                            if (tvBirthday != null) {
                                val cardBadgeBinding = CardBadgeBinding(0, tvBirthday, imgBirthday, rootCoverLay, view as ConstraintLayout)
                                return BirthdayViewHolder(cardBadgeBinding)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Floral pattern cover. Both images, the card and the title must be present.
            // FloralPatternViewHolder rebinds only the photo and the title on each bind.
            31 -> {
                val view = layoutInflater.inflate(R.layout.layout_ixritra_floral_pattern_cover, parent, false)
                var missingId = R.id.imgFloralPatternPhoto
                val imgFloralPatternPhoto = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgFloralPatternPhoto)
                if (imgFloralPatternPhoto != null) {
                    missingId = R.id.imgFloralPatternTemplate
                    val imgFloralPatternTemplate = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgFloralPatternTemplate)
                    if (imgFloralPatternTemplate != null) {
                        missingId = R.id.rootCoverLay
                        val rootCoverLay = ViewBindings.findChildViewById<CardView>(view, R.id.rootCoverLay)
                        if (rootCoverLay != null) {
                            missingId = R.id.tvFloralPatternCoverTitle
                            val tvFloralPatternCoverTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvFloralPatternCoverTitle)
                            if (tvFloralPatternCoverTitle != null) {
                                val ixriTraItemBinding = IxriTraItemBinding(
                                    view as ConstraintLayout, imgFloralPatternPhoto, imgFloralPatternTemplate,
                                    rootCoverLay, tvFloralPatternCoverTitle
                                )
                                return FloralPatternViewHolder(ixriTraItemBinding)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            32 -> {
                val view = layoutInflater.inflate(R.layout.layout_ixritra_forever_floral_cover, parent, false)
                var missingId = R.id.imgForeverFloralPhoto
                val imgForeverFloralPhoto = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgForeverFloralPhoto)
                if (imgForeverFloralPhoto != null) {
                    missingId = R.id.imgForeverFloralTemplate
                    val imgForeverFloralTemplate = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgForeverFloralTemplate)
                    if (imgForeverFloralTemplate != null) {
                        missingId = R.id.rootCoverLay
                        if (ViewBindings.findChildViewById<CardView>(view, R.id.rootCoverLay) != null) {
                            missingId = R.id.tvForeverFloralCoverTitle
                            val tvForeverFloralCoverTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvForeverFloralCoverTitle)
                            if (tvForeverFloralCoverTitle != null) {
                                val previewBinding = PreviewBinding(view as ConstraintLayout, imgForeverFloralPhoto, imgForeverFloralTemplate, tvForeverFloralCoverTitle, 2)
                                return ForeverFloralViewHolder(previewBinding)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Wedding lilac builds a BabyDumboCoverBinding by hand from its own layout, while view
            // types 40 and 41 inflate the same binding class from its generated layout.
            // WeddingLilacViewHolder uses coverImage and titleText, as the dumbo branch of
            // onBindViewHolder does.
            33 -> {
                val view = layoutInflater.inflate(R.layout.layout_ixritra_wedding_lilac_cover, parent, false)
                var missingId = R.id.imgWeddingLilacPhoto
                val imgWeddingLilacPhoto = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgWeddingLilacPhoto)
                if (imgWeddingLilacPhoto != null) {
                    missingId = R.id.imgWeddingLilacTemplate
                    val imgWeddingLilacTemplate = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgWeddingLilacTemplate)
                    if (imgWeddingLilacTemplate != null) {
                        missingId = R.id.rootCoverLay
                        if (ViewBindings.findChildViewById<CardView>(view, R.id.rootCoverLay) != null) {
                            missingId = R.id.tvWeddingLilacCoverTitle
                            val tvWeddingLilacCoverTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvWeddingLilacCoverTitle)
                            if (tvWeddingLilacCoverTitle != null) {
                                val babyDumboCoverBinding = BabyDumboCoverBinding(view as ConstraintLayout, imgWeddingLilacPhoto, imgWeddingLilacTemplate, tvWeddingLilacCoverTitle, 1)
                                return WeddingLilacViewHolder(babyDumboCoverBinding)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Floral boy cover, sharing PreviewBinding with the baby and forever floral covers.
            // Its last argument is 1.
            34 -> {
                val view = layoutInflater.inflate(R.layout.layout_ixritra_floral_boy_cover, parent, false)
                var missingId = R.id.imgFloralBoyPhoto
                val imgFloralBoyPhoto = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgFloralBoyPhoto)
                if (imgFloralBoyPhoto != null) {
                    missingId = R.id.imgFloralBoyTemplate
                    val imgFloralBoyTemplate = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgFloralBoyTemplate)
                    if (imgFloralBoyTemplate != null) {
                        missingId = R.id.rootCoverLay
                        if (ViewBindings.findChildViewById<CardView>(view, R.id.rootCoverLay) != null) {
                            missingId = R.id.tvFloralBoyCoverTitle
                            val tvFloralBoyCoverTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvFloralBoyCoverTitle)
                            if (tvFloralBoyCoverTitle != null) {
                                val previewBinding = PreviewBinding(view as ConstraintLayout, imgFloralBoyPhoto, imgFloralBoyTemplate, tvFloralBoyCoverTitle, 1)
                                return FloralBoyViewHolder(previewBinding)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Baby floral circle cover. The title is required even when the chosen image has none,
            // because BabyFloralCircleViewHolder always writes the title, null included.
            35 -> {
                val view = layoutInflater.inflate(R.layout.layout_ixritra_baby_floral_circle_cover, parent, false)
                var missingId = R.id.imgBabyFloralCircle
                val imgBabyFloralCircle = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgBabyFloralCircle)
                if (imgBabyFloralCircle != null) {
                    missingId = R.id.rootCoverLay
                    if (ViewBindings.findChildViewById<CardView>(view, R.id.rootCoverLay) != null) {
                        missingId = R.id.tvBabyFloralCircle
                        val tvBabyFloralCircle = ViewBindings.findChildViewById<TextView>(view, R.id.tvBabyFloralCircle)
                        if (tvBabyFloralCircle != null) {
                            val imageCellBinding = ImageCellBinding(view as ConstraintLayout, imgBabyFloralCircle, tvBabyFloralCircle, 0)
                            return BabyFloralCircleViewHolder(imageCellBinding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Baby seasons cover in a LabelCellBinding with 0. Its holder attaches a
            // ProductImageClickListener rather than a crop or slot listener.
            36 -> {
                val view = layoutInflater.inflate(R.layout.layout_ixritra_baby_seasons_cover, parent, false)
                var missingId = R.id.imgBabySeasons
                val imgBabySeasons = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgBabySeasons)
                if (imgBabySeasons != null) {
                    missingId = R.id.rootCoverLay
                    if (ViewBindings.findChildViewById<CardView>(view, R.id.rootCoverLay) != null) {
                        missingId = R.id.tvBabySeasons
                        val tvBabySeasons = ViewBindings.findChildViewById<TextView>(view, R.id.tvBabySeasons)
                        if (tvBabySeasons != null) {
                            val labelCellBinding = LabelCellBinding(view as ConstraintLayout, imgBabySeasons, tvBabySeasons, 0)
                            return BabySeasonsViewHolder(labelCellBinding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            37 -> {
                val view = layoutInflater.inflate(R.layout.layout_ixritra_little_prince_cover, parent, false)
                var missingId = R.id.imgLittlePrince
                val imgLittlePrince = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgLittlePrince)
                if (imgLittlePrince != null) {
                    missingId = R.id.rootCoverLay
                    if (ViewBindings.findChildViewById<CardView>(view, R.id.rootCoverLay) != null) {
                        missingId = R.id.tvLittlePrince
                        val tvLittlePrince = ViewBindings.findChildViewById<TextView>(view, R.id.tvLittlePrince)
                        if (tvLittlePrince != null) {
                            val labelCellBinding = LabelCellBinding(view as ConstraintLayout, imgLittlePrince, tvLittlePrince, 1)
                            return LittlePrinceViewHolder(labelCellBinding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Both elephant covers inflate one generated layout. onBindViewHolder picks the boy or
            // girl drawables and text colour from item.type.
            38, 39 -> {
                val babyElephantCoverBinding = BabyElephantCoverBinding.inflate(layoutInflater, parent)
                BabyElephantViewHolder(babyElephantCoverBinding)
            }
            // Both dumbo covers inflate one generated layout. onBindViewHolder picks the front
            // drawable and title colour from item.type.
            40, 41 -> {
                val babyDumboCoverBinding = BabyDumboCoverBinding.inflate(layoutInflater, parent)
                BabyDumboViewHolder(babyDumboCoverBinding)
            }
            else -> {
                // Reached by view type 30 (BIRTHDAY_1) and by any int with no branch above.
                // getItemViewType returns only 0 to 41, and 30 is the only value in that range
                // with no branch of its own, so in practice only BIRTHDAY_1 comes here.
                val view = layoutInflater.inflate(R.layout.layout_ixritra_birthday1_cover, parent, false)
                var missingId = R.id.bgView
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bgView) != null) {
                    missingId = R.id.imgBirthday1
                    val imgBirthday1 = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgBirthday1)
                    if (imgBirthday1 != null) {
                        missingId = R.id.rootCoverLay
                        if (ViewBindings.findChildViewById<CardView>(view, R.id.rootCoverLay) != null) {
                            missingId = R.id.tvBirthday1
                            val tvBirthday1 = ViewBindings.findChildViewById<TextView>(view, R.id.tvBirthday1)
                            if (tvBirthday1 != null) {
                                val badgeBinding = BadgeBinding(0, tvBirthday1, imgBirthday1, view as ConstraintLayout)
                                return Birthday1ViewHolder(badgeBinding)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    /**
     * Picks a branch either by item.type, when a type has one fixed holder class, or by testing
     * the holder's class, when several types share one. FONT, ADDMORE and EDIT_ALBUM match no
     * branch; their holders set everything in init. Every `holder as` cast relies on
     * getItemViewType and onCreateViewHolder pairing the type with that holder class, and a
     * mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item.type == IxritraPreviewType.COVER) {
            holder as CoverViewHolder
            val ixriTraCloud = item.value
            with(holder.binding) {
                // The value is compared with four fixed strings. Any other value, including null,
                // matches none of them and sets no image.
                when (ixriTraCloud) {
                    "BEST_FRIENDS" -> {
                        imageView.setImageResource(R.drawable.bg_bff)
                    }
                    "TO_THE_MOON_AND_BACK" -> {
                        imageView.setImageResource(R.drawable.bg_moon)
                    }
                    "BEST_MOM_EVER" -> {
                        imageView.setImageResource(R.drawable.bg_best_mom)
                    }
                    "BEST_DAD_EVER" -> {
                        imageView.setImageResource(R.drawable.bg_best_dad_ever)
                    }
                }
            }
        }
        else if (item.type == IxritraPreviewType.ITEM) {
            holder as PhotoViewHolder
            // The value for ITEM is the list of slots. Generic element types are erased, so this
            // cast checks only that the value is a List; an element of the wrong type would fail
            // later, when a slot is read.
            val pair = item.value as List<CartProductImage?>
            val binding = holder.binding
            (binding.imgIxriTra1 as AppCompatImageView).setImageBitmap(null)
            // Every part of the reused holder is cleared first: both images, all four titles and
            // both click listeners. Without this a recycled row would keep the previous page's
            // photos and listeners. An empty list relies on this reset to show a blank page that
            // cannot be clicked.
            val imgIxriTra2 = binding.imgIxriTra2 as AppCompatImageView
            imgIxriTra2.setImageBitmap(null)
            val tvPhotoTitle1 = binding.tvPhotoTitle1 as EmojiAppCompatTextView
            tvPhotoTitle1.text = ""
            val tvPhotoTitle2 = binding.tvPhotoTitle2 as EmojiAppCompatTextView
            tvPhotoTitle2.text = ""
            val tvPhotoTitleVertical1: TextView = binding.tvPhotoTitleVertical1 as VerticalTextView
            tvPhotoTitleVertical1.text = ""
            val tvPhotoTitleVertical2: TextView = binding.tvPhotoTitleVertical2 as VerticalTextView
            tvPhotoTitleVertical2.text = ""
            val imgIxriTra1 = binding.imgIxriTra1
            imgIxriTra1.setOnClickListener(null)
            imgIxriTra2.setOnClickListener(null)
            // Only a non-empty list is filled, and it then reads both pair[0] and pair[1], so a
            // non-empty list is taken to hold two slots. A null slot shows no title and passes
            // null to Glide.
            if (pair.isNotEmpty()) {
                // fontName is applied on every bind, so assigning it and then calling refreshItems
                // restyles every photo title.
                tvPhotoTitle1.applyFont(fontName)
                tvPhotoTitle2.applyFont(fontName)
                tvPhotoTitleVertical1.applyFont(fontName)
                tvPhotoTitleVertical2.applyFont(fontName)
                // The title is shown only when it is non-empty; otherwise it is GONE and takes no
                // space. Visibility is set in both branches because a recycled row may have left
                // it either way.
                if (!pair[0]?.title.isNullOrEmpty()) {
                    with(tvPhotoTitle1) {
                        visibility = View.VISIBLE
                        text = pair[0]?.title
                    }
                }
                else {
                    tvPhotoTitle1.visibility = View.GONE
                }
                // into(imgIxriTra1) ties the request to this ImageView. A later load into the same
                // view, after the row is reused, replaces this request instead of racing it.
                Glide.with(holder.itemView.context)
                    .load(pair[0]?.effectivePhotoUrl).into(imgIxriTra1)
                if (!pair[1]?.title.isNullOrEmpty()) {
                    with(tvPhotoTitle2) {
                        visibility = View.VISIBLE
                        text = pair[1]?.title
                    }
                }
                else {
                    tvPhotoTitle2.visibility = View.GONE
                }
                Glide.with(holder.itemView.context)
                    .load(pair[1]?.effectivePhotoUrl).into(imgIxriTra2)
                // Each slot gets a listener built from the adapter and the whole slot list, with
                // its own listener class and integer. Both listeners are rebuilt on every bind, so
                // they always hold the list this row was last bound to.
                imgIxriTra1.setOnClickListener(PagePhotoClickListener(3, this@IxritraPreviewAdapter, pair))
                imgIxriTra2.setOnClickListener(DispatchClickListener(0, this@IxritraPreviewAdapter, pair))
            }
        }
        else if (holder is EditCoverViewHolder) {
            // ORGANIZE and EDIT_COVER share this holder, so item.type decides both the label and
            // the listener. If AppSession.appContent or the entry is null, the button text is set
            // to null, which a TextView shows as empty.
            val type = item.type
            if (type == IxritraPreviewType.EDIT_COVER) {
                holder.binding.organizeButton.text = AppSession.appContent?.editCover?.localizedText
                holder.binding.organizeButton.setOnClickListener(
                    PreviewClickListener(this@IxritraPreviewAdapter, 1)
                )
            }
            else {
                holder.binding.organizeButton.text = AppSession.appContent?.organizeBook?.localizedText
                holder.binding.organizeButton.setOnClickListener(
                    ClickDispatcher(8, this@IxritraPreviewAdapter))
            }
        }
        else if(item.type == IxritraPreviewType.BACK_COVER) {
            holder as BackCoverViewHolder
            // BACK_COVER carries either a Pair of colour resource name and size, or a String
            // drawable name. A value of any other type matches neither branch and leaves the row
            // as it was last bound.
            val path = item.value
            val packgeName = holder.itemView.context.packageName
            if (path is Pair<*, *>) {
                // first uses as?, so a non-String becomes null. second uses a plain as, so a
                // non-String second throws ClassCastException.
                val color = path.first as? String
                val size = path.second as String
                (holder.binding.coverImage as AppCompatImageView).setImageResource(R.drawable.bg_photoalbum_back)
                // getIdentifier looks the name up as a colour resource in the app's own package
                // and returns 0 when there is none. ContextCompat.getColor throws
                // Resources.NotFoundException for 0, so the name must match a colour resource
                // exactly.
                val id = holder.itemView.resources.getIdentifier(color, "color", packgeName)
                (holder.binding.container as RelativeLayout).setBackgroundColor(ContextCompat.getColor(holder.itemView.context, id))
                // IXRITRA_11X15, WHITE and any size containing SIMPLE tint the back image black.
                // The comparisons are exact and case-sensitive.
                if (size == "IXRITRA_11X15" || size == "WHITE" || size.contains("SIMPLE")) {
                    holder.binding.coverImage.setColorFilter(Color.BLACK)
                }
                else {
                    // Clearing undoes a black tint left by an earlier bind of this recycled holder
                    // for one of the tinted sizes.
                    holder.binding.coverImage.clearColorFilter()
                }
            }
            else if(path is String){
                (holder.binding.container as RelativeLayout).setBackgroundColor(Color.WHITE)
                // A String value is looked up as a drawable in the app package; the background is
                // forced to white first, so a colour left by an earlier Pair bind does not show.
                val id = holder.itemView.resources.getIdentifier(path, "drawable", packgeName)
                (holder.binding.coverImage as AppCompatImageView).setImageResource(id)
                // Cleared for the same reason as in the Pair branch: this holder may last have
                // shown a tinted back cover.
                holder.binding.coverImage.clearColorFilter()
            }
        }
        else if (item.type == IxritraPreviewType.CLASSIC_COVER) {
            holder as ClassicCoverViewHolder
            // CLASSIC_COVER needs a Pair, and this cast throws for anything else. The inner as?
            // casts turn a non-String colour or text into null instead.
            val pair = item.value as Pair<*, *>
            val color = pair.first as? String
            val text = pair.second as? String
            // Only the exact lowercase "white" switches to black text and a black image tint. Any
            // other colour restores the defaults ClassicCoverViewHolder captured at creation,
            // which undoes an earlier white bind on a reused holder.
            if (color == "white") {
                holder.binding.textView.setTextColor(Color.BLACK)
                holder.binding.imageView.setColorFilter(Color.BLACK)
            }
            else {
                holder.binding.textView.setTextColor(holder.defaultTextColors)
                holder.binding.imageView.clearColorFilter()
            }
            val packageName = holder.itemView.context.packageName
            // The same colour-name lookup as the back cover: the name must be a colour resource in
            // this package, or getColor fails.
            val id = holder.itemView.resources.getIdentifier(color, "color", packageName)
            holder.binding.innerLayout.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, id))
            holder.binding.textView.text = text

            // The listener is set on the whole row and is given only the adapter and an integer,
            // not the colour or the text.
            holder.itemView.setOnClickListener(ViewClickDispatcher(10, this@IxritraPreviewAdapter))
        }
        else if (holder is BabyCoverViewHolder){
            // BABY_BOY_COVER picks the boy drawable. Every other type that reaches this holder,
            // which given the view-type table is BABY_GIRL_COVER, gets the girl one.
            val boy = item.type == IxritraPreviewType.BABY_BOY_COVER
            // as? turns a value that is not a CartProductImage into null. Glide is then given
            // null, and the caption is set to null, which shows as empty.
            val pair = item.value as? CartProductImage
            with(holder.binding){
                badgeImage.setImageResource(if(boy) R.drawable.bg_baby_boy else R.drawable.bg_baby_girl)
                Glide.with(holder.itemView.context)
                    .load(pair?.effectivePhotoUrl).into(coverImage)
                captionText.text = pair?.title
            }

            // The listener is replaced on each bind and holds the image just bound, which may be
            // null.
            holder.itemView.setOnClickListener(ProductImageClickListener(this@IxritraPreviewAdapter, pair, 0))
        }
        else if (holder is BabyElephantViewHolder){
            // Only BABY_BOY_ELEPHANT_COVER counts as boy; BABY_GIRL_ELEPHANT_COVER takes the else
            // branch below.
            val boy = item.type == IxritraPreviewType.BABY_BOY_ELEPHANT_COVER
            val pair = item.value as? CartProductImage
            with(holder.binding){
                if(boy) {
                    elephantImage.setImageResource(R.drawable.bg_baby_elephant_boy)
                    elephantBackground.setBackgroundResource(R.drawable.bg_baby_elephant_boy_border)
                    // Each branch sets the drawable, the border background and the text colour
                    // together, so a reused holder switching between boy and girl never keeps a
                    // mix of the two. The hex strings are in #RRGGBB form, which Color.parseColor
                    // accepts.
                    val color = Color.parseColor("#ABBEE2")
                    elephantText.setTextColor(color)
                }
                else {
                    elephantImage.setImageResource(R.drawable.bg_baby_elephant_girl)
                    elephantBackground.setBackgroundResource(R.drawable.bg_baby_elephant_girl_border)
                    val color = Color.parseColor("#EBC6D1")
                    elephantText.setTextColor(color)
                }
                Glide.with(holder.itemView.context)
                    .load(pair?.effectivePhotoUrl).into(elephantPhoto)
                elephantText.text = pair?.title
            }

            // The elephant covers attach an ImageRemoveClickListener, where the baby covers above
            // use a ProductImageClickListener. Both are rebuilt with the current image on each
            // bind.
            holder.itemView.setOnClickListener(ImageRemoveClickListener(this@IxritraPreviewAdapter, pair, 0))
        }
        else if (holder is BabyDumboViewHolder){
            // Only BABY_BOY_DUMBO_COVER counts as boy; BABY_GIRL_DUMBO_COVER takes the else
            // branch, which sets the other front drawable and title colour.
            val boy = item.type == IxritraPreviewType.BABY_BOY_DUMBO_COVER
            val pair = item.value as? CartProductImage
            with(holder.binding){
                if(boy) {
                    templateImage.setImageResource(R.drawable.bg_baby_boy_dumbo_front)
                    val color = Color.parseColor("#0B4762")
                    titleText.setTextColor(color)
                }
                else {
                    templateImage.setImageResource(R.drawable.bg_baby_girl_dumbo_front)
                    val color = Color.parseColor("#EA4F31")
                    titleText.setTextColor(color)
                }
                Glide.with(holder.itemView.context)
                    .load(pair?.effectivePhotoUrl).into(coverImage)
                titleText.text = pair?.title
            }

            // The dumbo covers use an ImageSlotClickListener with the adapter, the bound image and
            // 0.
            holder.itemView.setOnClickListener(ImageSlotClickListener(this@IxritraPreviewAdapter, pair, 0))
        }
        else if (holder is IxritraPreviewAdapterChoice) {
            // Every other cover holder that implements IxritraPreviewAdapterChoice gets the value
            // as an optional CartProductImage. A value of another type reaches onImageChosen as
            // null.
            holder.onImageChosen(item.value as? CartProductImage)
        }
        else if(holder is PictureViewHolder) {
            // The PICTURE_COVER value is a Pair of colour resource name (first) and image
            // (second). The Pair cast throws for any other value, while the inner as? casts turn
            // wrong types into null.
            val pair = item.value as Pair<*, *>
            val pr = pair.second as? CartProductImage
            val colorString = pair.first as? String
            val id = holder.itemView.resources.getIdentifier(colorString, "color", holder.itemView.context.packageName)
            with(holder.binding) {
                // The colour must name a colour resource in the app package. getIdentifier returns
                // 0 otherwise, and getColor then throws.
                cardView.setCardBackgroundColor(ContextCompat.getColor(holder.itemView.context, id))
                Glide.with(holder.itemView.context).load(pr?.effectivePhotoUrl).into(imageView)
                badgeText.text = pr?.title
            }
            // The listener carries the image taken from the Pair, not the Pair itself, together
            // with 6.
            holder.itemView.setOnClickListener(ProductImageClickListener(this@IxritraPreviewAdapter, pr, 6))
        }
        else if(holder is FloralViewHolder) {
            // The FLORAL_COVER value is a Pair of FloralInfo and title. A first element that is
            // null or not a FloralInfo selects the fallback butterflies style.
            val pair = item.value as Pair<*, *>
            val floralInfo = pair.first as? FloralInfo
            val title = pair.second as? String
            with(holder.binding) {
                if (floralInfo == null) {
                    imageView.setImageResource(R.drawable.butterflies)
                    // Assigning textSize goes through TextView.setTextSize(float), which takes sp,
                    // so this is 20sp. The restore in the other branch passes COMPLEX_UNIT_PX
                    // because the saved size came from the textSize getter, which returns pixels.
                    textView.textSize = 20f
                    textView.typeface = ResourcesCompat.getFont(holder.itemView.context, R.font.trash_hand)
                    textView.setTextColor(Color.parseColor("#1d0d0e"))
                }
                else {
                    // floralInfo.background names a drawable resource in the app package.
                    // floralInfo.color goes through Color.parseColor, which throws
                    // IllegalArgumentException for a string it cannot parse.
                    val id = holder.itemView.resources.getIdentifier(floralInfo.background, "drawable", holder.itemView.context.packageName)
                    imageView.setImageResource(id)
                    val color = Color.parseColor(floralInfo.color)
                    // Restores the size, typeface and colours FloralViewHolder saved, undoing the
                    // fallback style if this holder showed it before.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize)
                    textView.typeface = holder.defaultTypeface
                    textView.setTextColor(holder.defaultTextColors)
                    textView.setBackgroundColor(color)
                }
                textView.text = title
            }
            // The row listener carries only the adapter and 1, the same arguments
            // AddMoreViewHolder passes as 0.
            holder.itemView.setOnClickListener(PresenterClickListener(this@IxritraPreviewAdapter, 1))
        }
    }

    /**
     * Holds only the binding; COVER content is chosen in onBindViewHolder from the value string.
     */
    inner class CoverViewHolder(val binding: IxriTraItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * binding is a plain constructor parameter, not a property, so only this init can reach it.
     * The row's text and click target do not depend on the item, so they are set once here.
     */
    inner class FontViewHolder(binding: FriendsCoverBinding) : RecyclerView.ViewHolder(binding.root()) {
        init {
            (binding.textView as TextView).text = AppSession.appContent?.font?.localizedText
            (binding.primaryView as LinearLayout).setOnClickListener(PreviewClickListener(this@IxritraPreviewAdapter, 0))
        }
    }

    inner class PhotoViewHolder(val binding: PhotoItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    inner class EditCoverViewHolder(val binding: OrganizeButtonBinding) : RecyclerView.ViewHolder(binding.root) {
       /**
        * Which button shows is fixed per holder. The text and listener vary with the item, so
        * onBindViewHolder sets them.
        */
       init {
            binding.organizeButton.visibility =  View.VISIBLE
            binding.addPagesButton.visibility =  View.GONE
        }
    }

    /**
     * The label, the visible button and the listener are fixed for every ADDMORE row, so all of
     * them are set once, at creation.
     */
    inner class AddMoreViewHolder(binding: OrganizeButtonBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.addPagesButton.text = "+" + AppSession.appContent?.addMorePages?.localizedText
            binding.organizeButton.visibility = View.GONE
            binding.addPagesButton.visibility = View.VISIBLE
            binding.addPagesButton.setOnClickListener(PresenterClickListener(this@IxritraPreviewAdapter, 0))
        }
    }

    /**
     * Declared without inner, so it holds no reference to the adapter. Its row is filled entirely
     * in onBindViewHolder.
     */
    class BackCoverViewHolder(val binding: BackCoverBinding) : RecyclerView.ViewHolder(binding.root())

    inner class ClassicCoverViewHolder(val binding: NestedBadgeBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured right after creation, before any bind can turn the text black, so
         * onBindViewHolder can restore it for covers that are not white.
         */
        val defaultTextColors = binding.textView.textColors
    }

    /**
     * Holds only the binding; both baby covers are filled in onBindViewHolder.
     */
    inner class BabyCoverViewHolder(val binding: PreviewBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * Holds only the binding; drawables, text colour and listener are set in onBindViewHolder.
     */
    inner class BabyElephantViewHolder(val binding: BabyElephantCoverBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * Holds only the binding; the front drawable, title colour and listener are set in
     * onBindViewHolder.
     */
    inner class BabyDumboViewHolder(val binding: BabyDumboCoverBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    inner class MemoriesViewHolder(val binding: LabelCellBinding) : RecyclerView.ViewHolder(binding.root), IxritraPreviewAdapterChoice {

        /**
         * Called from onBindViewHolder with the row's value as an optional image. The listener is
         * replaced on every call, so it always holds the image currently shown.
         */
        override fun onImageChosen(image: CartProductImage?) {
            Glide.with(itemView.context).load(image?.effectivePhotoUrl).into(binding.imageView)
            binding.textView.text = image?.title
            itemView.setOnClickListener(ImageCropClickListener(this@IxritraPreviewAdapter, image, 3))
        }
    }

    inner class WeddingViewHolder(val binding: WeddingBinding) : RecyclerView.ViewHolder(binding.root), IxritraPreviewAdapterChoice {

        /**
         * imageView is cast to AppCompatImageView before Glide loads into it, so the view
         * WeddingBinding holds there must be of that class.
         */
        override fun onImageChosen(image: CartProductImage?) {
            Glide.with(itemView.context).load(image?.effectivePhotoUrl).into(binding.imageView as AppCompatImageView)
            with(binding) {
                // An empty title shows the localized "+ photos" placeholder
                val isTitleEmpty = image?.title.isNullOrEmpty()
                if(isTitleEmpty) {
                    (binding.titleText as TextView).text = "+" + AppSession.appContent?.photos?.localizedText
                }
                else {
                    (binding.titleText as TextView).text = image?.title
                }
            }
            // A slot listener with 6. The unrelated YouMe and WeddingLilac holders also pass 6,
            // but with different listener classes.
            itemView.setOnClickListener(ImageSlotClickListener(this@IxritraPreviewAdapter, image, 6))
        }
    }

    inner class YouMeViewHolder(val binding: YouMeBinding) : RecyclerView.ViewHolder(binding.root), IxritraPreviewAdapterChoice {

        /**
         * Loads the photo and writes the title as given; a null image leaves the title empty
         * rather than showing a placeholder.
         */
        override fun onImageChosen(image: CartProductImage?) {
            Glide.with(itemView.context).load(image?.effectivePhotoUrl).into(binding.imageView as AppCompatImageView)
            binding.titleText.text = image?.title
            itemView.setOnClickListener(ImageCropClickListener(this@IxritraPreviewAdapter, image, 6))
        }
    }

    inner class CircleViewHolder(val binding: CircleBinding) : RecyclerView.ViewHolder(binding.root), IxritraPreviewAdapterChoice {

        /**
         * circlePhoto is cast before loading, and only the photo and title change; the outline,
         * background and template views keep what the layout set.
         */
        override fun onImageChosen(image: CartProductImage?) {
            Glide.with(itemView.context).load(image?.effectivePhotoUrl).into(binding.circlePhoto as AppCompatImageView)
            binding.circleTitle.text = image?.title
            itemView.setOnClickListener(ImageCropClickListener(this@IxritraPreviewAdapter, image, 1))
        }
    }

    inner class LoveMomViewHolder(val binding: BackCoverBinding) : RecyclerView.ViewHolder(binding.root()), IxritraPreviewAdapterChoice {

        /**
         * Loads the photo only; this cover has no title view to update.
         */
        override fun onImageChosen(image: CartProductImage?) {
            Glide.with(itemView.context).load(image?.effectivePhotoUrl).into(binding.coverImage as AppCompatImageView)
            itemView.setOnClickListener(ImageRemoveClickListener(this@IxritraPreviewAdapter, image, 4))
        }
    }

    inner class MothersDayViewHolder(val binding: FriendsCoverBinding) : RecyclerView.ViewHolder(binding.root()), IxritraPreviewAdapterChoice {

        /**
         * The photo goes into primaryView, which for this layout is the image passed as the second
         * constructor argument in view type 15.
         */
        override fun onImageChosen(image: CartProductImage?) {
            Glide.with(itemView.context).load(image?.effectivePhotoUrl).into(binding.primaryView as AppCompatImageView)
            itemView.setOnClickListener(ProductImageClickListener(this@IxritraPreviewAdapter, image, 4))
        }
    }

    inner class PictureViewHolder(val binding: CardBadgeBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    inner class FriendsViewHolder(val binding: CardBinding) : RecyclerView.ViewHolder(binding.root), IxritraPreviewAdapterChoice {

        /**
         * Like the love mom holder, this one writes no text.
         */
        override fun onImageChosen(image: CartProductImage?) {
            Glide.with(itemView.context).load(image?.effectivePhotoUrl).into(binding.imageView)
            itemView.setOnClickListener(ImageCropClickListener(this@IxritraPreviewAdapter, image, 2))
        }
    }

    inner class TravelViewHolder(val binding: BadgeBinding) : RecyclerView.ViewHolder(binding.root), IxritraPreviewAdapterChoice {

        /**
         * Writes the title into badgeText; a null image clears it.
         */
        override fun onImageChosen(image: CartProductImage?) {
            Glide.with(itemView.context).load(image?.effectivePhotoUrl).into(binding.imageView)
            binding.badgeText.text = image?.title
            itemView.setOnClickListener(ImageCropClickListener(this@IxritraPreviewAdapter, image, 5))
        }
    }

    inner class SummerViewHolder(val binding: LabelCellBinding) : RecyclerView.ViewHolder(binding.root), IxritraPreviewAdapterChoice {

        /**
         * Writes the title into textView as given, with no placeholder for an empty title.
         */
        override fun onImageChosen(image: CartProductImage?) {
            Glide.with(itemView.context).load(image?.effectivePhotoUrl).into(binding.imageView)
            binding.textView.text = image?.title
            itemView.setOnClickListener(ImageSlotClickListener(this@IxritraPreviewAdapter, image, 5))
        }
    }

    inner class TheFamilyViewHolder(val binding: BadgeBinding) : RecyclerView.ViewHolder(binding.root), IxritraPreviewAdapterChoice {

        override fun onImageChosen(image: CartProductImage?) {
            Glide.with(itemView.context).load(image?.effectivePhotoUrl).into(binding.imageView)
            // A null image or an empty title shows "+" followed by the localized photos text. The
            // graduation, wedding1 and birthday1 holders follow the same rule.
            if(image?.title.isNullOrEmpty()) {
                binding.badgeText.text = "+" + AppSession.appContent?.photos?.localizedText
            }
            else {
                binding.badgeText.text = image?.title
            }
            itemView.setOnClickListener(ImageRemoveClickListener(this@IxritraPreviewAdapter, image, 5))
        }
    }

    inner class OurFamilyViewHolder(val binding: BadgeBinding) : RecyclerView.ViewHolder(binding.root), IxritraPreviewAdapterChoice {

        /**
         * Writes the title as given; unlike the family cover holder, there is no placeholder here.
         */
        override fun onImageChosen(image: CartProductImage?) {
            Glide.with(itemView.context).load(image?.effectivePhotoUrl).into(binding.imageView)
            binding.badgeText.text = image?.title
            itemView.setOnClickListener(ProductImageClickListener(this@IxritraPreviewAdapter, image, 5))
        }
    }

    inner class FamilyMemoriesViewHolder(val binding: ImageCellBinding) : RecyclerView.ViewHolder(binding.root), IxritraPreviewAdapterChoice {

        /**
         * The title is written as given, and the slot listener carries 2.
         */
        override fun onImageChosen(image: CartProductImage?) {
            Glide.with(itemView.context).load(image?.effectivePhotoUrl).into(binding.imageView)
            binding.textView.text = image?.title
            itemView.setOnClickListener(ImageSlotClickListener(this@IxritraPreviewAdapter, image, 2))
            }
    }

    inner class OurSonViewHolder(val binding: LabelCellBinding) : RecyclerView.ViewHolder(binding.root), IxritraPreviewAdapterChoice {

        /**
         * Same shape as the our daughter holder except for the listener class:
         * ImageSlotClickListener here, ImageCropClickListener there, both with 4.
         */
        override fun onImageChosen(image: CartProductImage?) {
            Glide.with(itemView.context).load(image?.effectivePhotoUrl).into(binding.imageView)
            binding.textView.text = image?.title
            itemView.setOnClickListener(ImageSlotClickListener(this@IxritraPreviewAdapter, image, 4))
        }
    }

    inner class OurDaughterViewHolder(val binding: LabelCellBinding) : RecyclerView.ViewHolder(binding.root), IxritraPreviewAdapterChoice {

        override fun onImageChosen(image: CartProductImage?) {
            Glide.with(itemView.context).load(image?.effectivePhotoUrl).into(binding.imageView)
            binding.textView.text = image?.title
            itemView.setOnClickListener(ImageCropClickListener(this@IxritraPreviewAdapter, image, 4))
        }
    }

    inner class GraduationViewHolder(val binding: LabelCellBinding) : RecyclerView.ViewHolder(binding.root), IxritraPreviewAdapterChoice {

        /**
         * Follows the same placeholder rule as the family cover holder, with a
         * ProductImageClickListener carrying 3.
         */
        override fun onImageChosen(image: CartProductImage?) {
            Glide.with(itemView.context).load(image?.effectivePhotoUrl).into(binding.imageView)
            if(image?.title.isNullOrEmpty()) {
                binding.textView.text = "+" + AppSession.appContent?.photos?.localizedText
            }
            else {
                binding.textView.text = image?.title
            }
            itemView.setOnClickListener(ProductImageClickListener(this@IxritraPreviewAdapter, image, 3))
            }
    }

    inner class Wedding1ViewHolder(val binding: ImageCellBinding) : RecyclerView.ViewHolder(binding.root), IxritraPreviewAdapterChoice {

        /**
         * Follows the same placeholder rule, with a ProductImageClickListener carrying 7.
         */
        override fun onImageChosen(image: CartProductImage?) {
            Glide.with(itemView.context).load(image?.effectivePhotoUrl).into(binding.imageView)
            if(image?.title.isNullOrEmpty()) {
                binding.textView.text = "+" + AppSession.appContent?.photos?.localizedText
            }
            else {
                binding.textView.text = image?.title
            }
            itemView.setOnClickListener(ProductImageClickListener(this@IxritraPreviewAdapter, image, 7))

            }
    }

    inner class BirthdayViewHolder(val binding: CardBadgeBinding) : RecyclerView.ViewHolder(binding.root), IxritraPreviewAdapterChoice {

        /**
         * Writes the title as given, with no placeholder; this differs from Birthday1ViewHolder.
         */
        override fun onImageChosen(image: CartProductImage?) {
            Glide.with(itemView.context).load(image?.effectivePhotoUrl).into(binding.imageView)
            binding.badgeText.text = image?.title
            itemView.setOnClickListener(ImageRemoveClickListener(this@IxritraPreviewAdapter, image, 1))

        }
    }

    inner class Birthday1ViewHolder(val binding: BadgeBinding) : RecyclerView.ViewHolder(binding.root), IxritraPreviewAdapterChoice {

        /**
         * Uses the placeholder rule for an empty title, with a slot listener carrying 1.
         */
        override fun onImageChosen(image: CartProductImage?) {
            Glide.with(itemView.context).load(image?.effectivePhotoUrl).into(binding.imageView)
            if(image?.title.isNullOrEmpty()) {
                binding.badgeText.text = "+" + AppSession.appContent?.photos?.localizedText
            }
            else {
                binding.badgeText.text = image?.title
            }
            itemView.setOnClickListener(ImageSlotClickListener(this@IxritraPreviewAdapter, image, 1))
        }
    }

    inner class FloralPatternViewHolder(val binding: IxriTraItemBinding) : RecyclerView.ViewHolder(binding.root), IxritraPreviewAdapterChoice {

        /**
         * This holder reuses IxriTraItemBinding, which the COVER row also uses, so imageView and
         * titleText here map to the floral pattern layout's photo and title.
         */
        override fun onImageChosen(image: CartProductImage?) {
            Glide.with(itemView.context).load(image?.effectivePhotoUrl).into(binding.imageView)
            binding.titleText.text = image?.title
            // The listener carries 2, the same number FriendsViewHolder and FloralBoyViewHolder
            // pass, but with another listener class.
            itemView.setOnClickListener(ProductImageClickListener(this@IxritraPreviewAdapter, image, 2))

            }
    }

    inner class ForeverFloralViewHolder(val binding: PreviewBinding) : RecyclerView.ViewHolder(binding.root), IxritraPreviewAdapterChoice {

        /**
         * Writes into coverImage and captionText, the same PreviewBinding fields the baby branch
         * of onBindViewHolder uses.
         */
        override fun onImageChosen(image: CartProductImage?) {
            Glide.with(itemView.context).load(image?.effectivePhotoUrl).into(binding.coverImage)
            binding.captionText.text = image?.title
            itemView.setOnClickListener(ImageRemoveClickListener(this@IxritraPreviewAdapter, image, 3))

            }
    }

    inner class WeddingLilacViewHolder(val binding: BabyDumboCoverBinding) : RecyclerView.ViewHolder(binding.root), IxritraPreviewAdapterChoice {

        /**
         * Uses the BabyDumboCoverBinding fields coverImage and titleText, as the dumbo branch of
         * onBindViewHolder does, but leaves the template image and title colour as the layout set
         * them.
         */
        override fun onImageChosen(image: CartProductImage?) {
            Glide.with(itemView.context).load(image?.effectivePhotoUrl).into(binding.coverImage)
            binding.titleText.text = image?.title
            itemView.setOnClickListener(ImageRemoveClickListener(this@IxritraPreviewAdapter, image, 6))

            }
    }

    inner class FloralBoyViewHolder(val binding: PreviewBinding) : RecyclerView.ViewHolder(binding.root), IxritraPreviewAdapterChoice {

        /**
         * Same body as ForeverFloralViewHolder except for the integer its listener receives.
         */
        override fun onImageChosen(image: CartProductImage?) {
            Glide.with(itemView.context).load(image?.effectivePhotoUrl).into(binding.coverImage)
            binding.captionText.text = image?.title
            itemView.setOnClickListener(ImageRemoveClickListener(this@IxritraPreviewAdapter, image, 2))

            }
    }

    inner class BabyFloralCircleViewHolder(val binding: ImageCellBinding): RecyclerView.ViewHolder(binding.root), IxritraPreviewAdapterChoice {

        /**
         * Writes the title as given; the crop listener carries 0.
         */
        override fun onImageChosen(image: CartProductImage?) {
            Glide.with(itemView.context).load(image?.effectivePhotoUrl).into(binding.imageView)
            binding.textView.text = image?.title
            itemView.setOnClickListener(ImageCropClickListener(this@IxritraPreviewAdapter, image, 0))
        }
    }

    inner class BabySeasonsViewHolder(val binding: LabelCellBinding) : RecyclerView.ViewHolder(binding.root), IxritraPreviewAdapterChoice {

        /**
         * The title is written as given, and the listener carries 1.
         */
        override fun onImageChosen(image: CartProductImage?) {
            Glide.with(itemView.context).load(image?.effectivePhotoUrl).into(binding.imageView)
            binding.textView.text = image?.title
            itemView.setOnClickListener(ProductImageClickListener(this@IxritraPreviewAdapter, image, 1))
            }
    }

    inner class LittlePrinceViewHolder(val binding: LabelCellBinding) : RecyclerView.ViewHolder(binding.root), IxritraPreviewAdapterChoice {

        /**
         * The title is written as given, and the slot listener carries 3.
         */
        override fun onImageChosen(image: CartProductImage?) {
            Glide.with(itemView.context).load(image?.effectivePhotoUrl).into(binding.imageView)
            binding.textView.text = image?.title
            itemView.setOnClickListener(ImageSlotClickListener(this@IxritraPreviewAdapter, image, 3))
            }
    }

    /**
     * Declared without inner and keeps no binding: its only text is set here, once, from
     * AppSession.
     */
    class EditAlbumViewHolder(binding: EditAlbumItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.tvEditAlbum.text = AppSession.appContent?.tapAlbumPage?.localizedText
        }
    }

    inner class FloralViewHolder(val binding: NestedBadgeBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once when the holder is created, before onBindViewHolder can apply the butterflies
         * fallback. This lets a reused holder return to the layout's own title style when a
         * FloralInfo arrives.
         */
        val defaultTextSize = binding.textView.textSize
        val defaultTypeface = binding.textView.typeface
        val defaultTextColors = binding.textView.textColors
    }
}
