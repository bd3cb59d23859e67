/*
 * Shows the images of a cart product in a RecyclerView, using a product-specific cover layout when
 * the list holds exactly one image and a generic editable item otherwise. getItemViewType turns
 * the list size into a view type. onCreateViewHolder inflates the layout for that type and the
 * productType string, then wraps its child views in a binding object and a matching inner holder.
 * onBindViewHolder hands the CartProductImage at each position to that holder's onImageChosen.
 * Each holder loads the photo with Glide, fills a title or placeholder, and attaches click
 * listener objects built from the enclosing adapter and a number.
 */
package app.imageedit.save;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tormevan.instabook.R;
import com.tormevan.instabook.model.AppContent;
import com.tormevan.instabook.model.LanguageItem;
import com.tormevan.instabook.model.db.CartProductImage;
import com.tormevan.instabook.ui.common.VerticalTextView;

import app.binding.BabyDumboCoverBinding;
import app.binding.CardBinding;
import app.binding.CoverTitleBinding;
import app.binding.HolderBinding;
import app.binding.ImageCardBinding;
import app.binding.ImageCellBinding;
import app.binding.ImageRowBinding;
import app.binding.LabelCellBinding;
import app.binding.PreviewBinding;
import app.binding.TextCellBinding;
import app.session.AppSession;
import androidx.core.content.ContextCompat;
import app.binding.CoverItemBinding;
import app.util.CoroutineUtils;
import app.binding.FriendsCoverBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import app.binding.AddressSignUpBinding;
import app.binding.WeddingBinding;

import java.util.ArrayList;

/**
 * Every holder here is an inner, non-static class. Each one therefore keeps a reference to this
 * adapter and reads productType and textColor through ProductImageAdapter.this. A holder can only
 * be created from an adapter instance, which onCreateViewHolder provides implicitly.
 */
public final class ProductImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored by reference, not copied, so later changes the caller makes to this list are what the
     * adapter reads. Nothing here calls a notify method, so RecyclerView only learns of such
     * changes when the caller notifies it. The list size drives both the row count and the view
     * type of every row.
     */
    public final ArrayList<CartProductImage> cartProductImages;
    /**
     * Rejected at construction when null. It is public and final. The holders give their click
     * listener objects the adapter itself rather than this callback, so a listener reaches the
     * callback through the adapter.
     */
    public final SelectionCallback listener;
    /**
     * Compared by exact, case-sensitive string matching, both in onCreateViewHolder and in several
     * holders. Any value not named by a case picks the picture cover layout. Example: "BABY_BOY"
     * gives the baby cover, while "baby_boy" falls to the default branch and gets the picture
     * cover.
     */
    public final String productType;
    /**
     * Read only by AddTextViewHolder, which passes it to CoroutineUtils.applyTextColor for both of
     * its text views. Unlike productType, it is not null-checked by the constructor.
     */
    public final String textColor;

    /**
     * The Kotlin null checks run before any field is assigned. A null callback or product type
     * therefore fails at once, naming the parameter, and no adapter is built. cartProductImages
     * and textColor are stored without such a check.
     */
    public ProductImageAdapter(ArrayList<CartProductImage> cartProductImages, SelectionCallback selectionCallback, String productType, String textColor) {
        Intrinsics.checkNotNullParameter(selectionCallback, "listener");
        Intrinsics.checkNotNullParameter(productType, "productType");
        this.cartProductImages = cartProductImages;
        this.listener = selectionCallback;
        this.productType = productType;
        this.textColor = textColor;
    }

    @Override
    public final int getItemCount() {
        // One row per CartProductImage. An empty list gives zero rows, so RecyclerView never calls
        // onCreateViewHolder or onBindViewHolder for it.
        return cartProductImages.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Depends only on the list size and ignores position, so all rows share one type. Example:
        // a list of 1 gives type 1, and its single row uses the product cover. A list of 3 gives
        // type 0 for all three rows, which then use layout_image_edit_item. If the list grows from
        // 1 to 2, the first row changes type, and RecyclerView builds a new holder for it once
        // notified and rebound.
        return cartProductImages.size() == 1 ? 1 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The inflater takes the parent's context, so inflated views resolve styles and resources
        // against the RecyclerView's context.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A single image is shown with the cover layout of the product type, otherwise the generic edit item is used.
        if (viewType == 1) {
            // A String switch. The default block sits among the cases, but Java still compares
            // every label first, so default only handles unmatched values. Every block ends in a
            // return or a throw, so none falls through into the next. Paired labels such as
            // BABY_BOY and BABY_GIRL share one block, and their holder later tells them apart by
            // productType.
            switch (productType) {
                case "BABY_BOY":
                case "BABY_GIRL": {
                    // Passing the parent with attachToRoot false gives the root layout params from
                    // the RecyclerView without adding it. RecyclerView attaches item views itself,
                    // and attaching here as well would fail when the view is added a second time.
                    View view = inflater.inflate(R.layout.layout_baby_cover_edit_item, parent, false);
                    // missingId is set to each ID just before it is looked up, so when a lookup
                    // returns null the throw below names that first absent view. Example: if
                    // imgBabyPhoto exists but imgBabyTemplate does not, missingId holds
                    // imgBabyTemplate when the throw runs, and the message ends with its resource
                    // name.
                    int missingId = R.id.imgBabyPhoto;
                    // findChildViewById searches the inflated hierarchy for the ID and returns
                    // null when it is absent. If the ID belongs to a view of another class, the
                    // cast throws ClassCastException instead of reaching the null branch.
                    AppCompatImageView photoView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgBabyPhoto);
                    if (photoView != null) {
                        missingId = R.id.imgBabyTemplate;
                        AppCompatImageView templateView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgBabyTemplate);
                        if (templateView != null) {
                            missingId = R.id.tvBabyName;
                            TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.tvBabyName);
                            if (nameView != null) {
                                // The root is cast to ConstraintLayout, so the root element of
                                // this layout, and of every other layout here, must be one, or
                                // creation throws ClassCastException. Both baby labels share this
                                // layout, and BabyCoverViewHolder picks the boy or girl drawable
                                // at bind time.
                                return new BabyCoverViewHolder(new PreviewBinding((ConstraintLayout) view, photoView, templateView, nameView, 0));
                            }
                        }
                    }
                    // Reached only when one of the lookups above returned null. getResourceName
                    // expands missingId into its full package:type/name form for the message. A
                    // layout edit that drops or renames a required child therefore fails when the
                    // holder is created, before any binding happens.
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                case "BABY_BOY_DUMBO":
                case "BABY_GIRL_DUMBO": {
                    // BABY_BOY_DUMBO and BABY_GIRL_DUMBO share this layout. BabyDumboViewHolder
                    // swaps the front drawable and the title color per variant at bind time.
                    View view = inflater.inflate(R.layout.layout_baby_dumbo_cover_edit_item, parent, false);
                    int missingId = R.id.imgBabyDumbo;
                    AppCompatImageView photoView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgBabyDumbo);
                    if (photoView != null) {
                        missingId = R.id.imgBabyDumboBg;
                        AppCompatImageView backgroundView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgBabyDumboBg);
                        if (backgroundView != null) {
                            missingId = R.id.tvBabyDumbo;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tvBabyDumbo);
                            if (titleView != null) {
                                return new BabyDumboViewHolder(new BabyDumboCoverBinding((ConstraintLayout) view, photoView, backgroundView, titleView, 0));
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                // Only an image and a text view are required. FloralCircleViewHolder reads both
                // through TextCellBinding and attaches one listener to each.
                case "BABY_FLORAL_CIRCLE": {
                    View view = inflater.inflate(R.layout.layout_baby_floral_circle_edit_item, parent, false);
                    int missingId = R.id.imgBabyFloralCircle;
                    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgBabyFloralCircle);
                    if (imageView != null) {
                        missingId = R.id.tvBabyFloralCircle;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvBabyFloralCircle);
                        if (textView != null) {
                            return new FloralCircleViewHolder(new TextCellBinding((ConstraintLayout) view, imageView, textView, 0));
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                case "BABY_BOY_ELEPHANT":
                case "BABY_GIRL_ELEPHANT": {
                    // Four children are required. The RelativeLayout rlBabyElephantLay is kept in
                    // the binding because BabyElephantViewHolder sets a bordered background on it
                    // for the boy or girl variant.
                    View view = inflater.inflate(R.layout.layout_baby_elephant_cover_edit_item, parent, false);
                    int missingId = R.id.imgBabyElephant;
                    AppCompatImageView photoView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgBabyElephant);
                    if (photoView != null) {
                        missingId = R.id.imgBabyElephantBg;
                        AppCompatImageView backgroundView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgBabyElephantBg);
                        if (backgroundView != null) {
                            missingId = R.id.rlBabyElephantLay;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlBabyElephantLay);
                            if (relativeLayout != null) {
                                missingId = R.id.tvBabyElephantTitle;
                                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tvBabyElephantTitle);
                                if (titleView != null) {
                                    return new BabyElephantViewHolder(new CoverTitleBinding((ConstraintLayout) view, photoView, backgroundView, relativeLayout, titleView, 1));
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                default: {
                    // Handles every productType not named by a case, including the SIMPLE_MODERN
                    // values that PictureCoverViewHolder colors. The clOutline and
                    // clPictureCoverLay layouts must both exist, or creation throws.
                    View view = inflater.inflate(R.layout.layout_picture_cover_edit_item, parent, false);
                    int missingId = R.id.clOutline;
                    ConstraintLayout outlineLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clOutline);
                    if (outlineLayout != null) {
                        missingId = R.id.clPictureCoverLay;
                        ConstraintLayout coverLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clPictureCoverLay);
                        if (coverLayout != null) {
                            missingId = R.id.imgPictureCover;
                            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgPictureCover);
                            if (imageView != null) {
                                missingId = R.id.tvPictureCoverTitle;
                                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tvPictureCoverTitle);
                                if (titleView != null) {
                                    // CoverTitleBinding is shared with the elephant and add-text
                                    // holders. Going by the casts in those holders, the second to
                                    // fifth views land in primaryButton, secondaryButton,
                                    // emojiLabel and titleView, in that order. Here
                                    // clPictureCoverLay therefore becomes secondaryButton and
                                    // receives the background color, and imgPictureCover becomes
                                    // emojiLabel and receives the photo.
                                    CoverTitleBinding coverTitleBinding = new CoverTitleBinding((ConstraintLayout) view, outlineLayout, coverLayout, imageView, titleView, 3);
                                    return new PictureCoverViewHolder(coverTitleBinding);
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                // This label comes after default in the source, but Java still matches it
                // normally. Its order among the labels has no effect on which block runs.
                case "BABY_SEASONS": {
                    View view = inflater.inflate(R.layout.layout_baby_seasons_cover_edit_item, parent, false);
                    int missingId = R.id.imgBabySeasons;
                    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgBabySeasons);
                    if (imageView != null) {
                        missingId = R.id.tvBabySeasons;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvBabySeasons);
                        if (textView != null) {
                            return new BabySeasonsViewHolder(new ImageCellBinding((ConstraintLayout) view, imageView, textView, 0));
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                case "TRAVEL_MEMORIES": {
                    View view = inflater.inflate(R.layout.layout_travel_cover_edit_item, parent, false);
                    int missingId = R.id.bgWhite;
                    // bgWhite is required and passed into AddressSignUpBinding.
                    // TravelCoverViewHolder only reads imageView and titleView from it, yet
                    // creation still throws when bgWhite is absent.
                    ConstraintLayout backgroundLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bgWhite);
                    if (backgroundLayout != null) {
                        missingId = R.id.imgTravelMemories;
                        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgTravelMemories);
                        if (imageView != null) {
                            missingId = R.id.tvTravelMemoriesTitle;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTravelMemoriesTitle);
                            if (titleView != null) {
                                return new TravelCoverViewHolder(new AddressSignUpBinding((ConstraintLayout) view, backgroundLayout, imageView, titleView, 4));
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                case "SUMMER_MEMORIES": {
                    // Needs an image and a title view, which SummerMemoriesViewHolder fills with
                    // the photo and the stored title, empty or not.
                    View view = inflater.inflate(R.layout.layout_summer_cover_edit_item, parent, false);
                    int missingId = R.id.imgSummerMemories;
                    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgSummerMemories);
                    if (imageView != null) {
                        missingId = R.id.tvSummerMemoriesTitle;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tvSummerMemoriesTitle);
                        if (titleView != null) {
                            return new SummerMemoriesViewHolder(new ImageCellBinding((ConstraintLayout) view, imageView, titleView, 3));
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                case "I_LOVE_YOU_MOM": {
                    View view = inflater.inflate(R.layout.layout_love_mom_edit_item, parent, false);
                    // Only the image is required. LoveMomViewHolder shows the photo with no title
                    // and sets a listener on the image alone.
                    int missingId = R.id.imgLoveMom;
                    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgLoveMom);
                    if (imageView != null) {
                        return new LoveMomViewHolder(new ImageRowBinding((ConstraintLayout) view, imageView, 1));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                case "HAPPY_MOTHERS_DAY": {
                    View view = inflater.inflate(R.layout.layout_mothers_day_edit_item, parent, false);
                    // Like the I_LOVE_YOU_MOM case, this requires only an image view, which
                    // MothersDayViewHolder loads and makes clickable.
                    int missingId = R.id.imgMothersDay;
                    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgMothersDay);
                    if (imageView != null) {
                        return new MothersDayViewHolder(new ImageCardBinding((ConstraintLayout) view, imageView, 0));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                case "THE_FAMILY": {
                    View view = inflater.inflate(R.layout.layout_thefamily_edit_item, parent, false);
                    // TheFamilyViewHolder, built here, replaces an empty title with a "+" and the
                    // localized add-title text.
                    int missingId = R.id.imgTheFamily;
                    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgTheFamily);
                    if (imageView != null) {
                        missingId = R.id.tvTheFamily;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTheFamily);
                        if (textView != null) {
                            return new TheFamilyViewHolder(new ImageCellBinding((ConstraintLayout) view, imageView, textView, 1));
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                case "FAMILY_MEMORIES": {
                    View view = inflater.inflate(R.layout.layout_family_memories_edit_item, parent, false);
                    // FamilyMemoriesViewHolder, built here, shows the stored title as it is, with
                    // no placeholder for an empty one.
                    int missingId = R.id.imgFamilyMemories;
                    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgFamilyMemories);
                    if (imageView != null) {
                        missingId = R.id.tvFamilyMemories;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvFamilyMemories);
                        if (textView != null) {
                            return new FamilyMemoriesViewHolder(new ImageCellBinding((ConstraintLayout) view, imageView, textView, 1));
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                case "BOOK_OF_MEMORIES": {
                    View view = inflater.inflate(R.layout.layout_book_memories_edit_item, parent, false);
                    int missingId = R.id.imgBookOfMemories;
                    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgBookOfMemories);
                    if (imageView != null) {
                        missingId = R.id.tvBookOfMemoriesTitle;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tvBookOfMemoriesTitle);
                        if (titleView != null) {
                            return new BookMemoriesViewHolder(new TextCellBinding((ConstraintLayout) view, imageView, titleView, 1));
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                case "CIRCLE_OF_LOVE": {
                    View view = inflater.inflate(R.layout.layout_circle_love_edit_item, parent, false);
                    // clOutline is passed into HolderBinding, though CircleOfLoveViewHolder reads
                    // only the photo and the title through its fields.
                    int missingId = R.id.clOutline;
                    ConstraintLayout outlineLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clOutline);
                    if (outlineLayout != null) {
                        missingId = R.id.imgCircleBackground;
                        // imgCircleBackground must exist for creation to succeed, but it is only
                        // tested for null and not kept in the binding. A layout without it
                        // therefore throws here.
                        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgCircleBackground)) != null) {
                            missingId = R.id.imgCirclePhoto;
                            AppCompatImageView photoView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgCirclePhoto);
                            if (photoView != null) {
                                missingId = R.id.tvCircleTitle;
                                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tvCircleTitle);
                                if (titleView != null) {
                                    return new CircleOfLoveViewHolder(new HolderBinding((ConstraintLayout) view, outlineLayout, photoView, titleView));
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                case "LITTLE_PRINCE": {
                    // A TextCellBinding like BOOK_OF_MEMORIES and BABY_FLORAL_CIRCLE use. The
                    // three cases differ in layout and holder, not in the required views.
                    View view = inflater.inflate(R.layout.layout_little_prince_cover_edit_item, parent, false);
                    int missingId = R.id.imgLittlePrince;
                    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgLittlePrince);
                    if (imageView != null) {
                        missingId = R.id.tvLittlePrince;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvLittlePrince);
                        if (textView != null) {
                            return new LittlePrinceViewHolder(new TextCellBinding((ConstraintLayout) view, imageView, textView, 2));
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                case "OUR_SON": {
                    // Same two-view requirement as LITTLE_PRINCE. OurSonViewHolder shows the
                    // stored title without a placeholder.
                    View view = inflater.inflate(R.layout.layout_our_son_edit_item, parent, false);
                    int missingId = R.id.imgOurSon;
                    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgOurSon);
                    if (imageView != null) {
                        missingId = R.id.tvOurSon;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvOurSon);
                        if (textView != null) {
                            return new OurSonViewHolder(new TextCellBinding((ConstraintLayout) view, imageView, textView, 3));
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                case "OUR_DAUGHTER": {
                    // OurDaughterViewHolder, built here, shows the stored title without a
                    // placeholder.
                    View view = inflater.inflate(R.layout.layout_our_daughter_edit_item, parent, false);
                    int missingId = R.id.imgOurDaughter;
                    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgOurDaughter);
                    if (imageView != null) {
                        missingId = R.id.tvOurDaughter;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvOurDaughter);
                        if (textView != null) {
                            return new OurDaughterViewHolder(new ImageCellBinding((ConstraintLayout) view, imageView, textView, 0));
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                case "OUR_FAMILY": {
                    // OurFamilyViewHolder, built here, shows the stored title without a
                    // placeholder.
                    View view = inflater.inflate(R.layout.layout_ourfamily_edit_item, parent, false);
                    int missingId = R.id.imgOurFamily;
                    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgOurFamily);
                    if (imageView != null) {
                        missingId = R.id.tvOurFamily;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvOurFamily);
                        if (textView != null) {
                            return new OurFamilyViewHolder(new ImageCellBinding((ConstraintLayout) view, imageView, textView, 2));
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                case "YOU_AND_ME": {
                    View view = inflater.inflate(R.layout.layout_youme_edit_item, parent, false);
                    int missingId = R.id.imgYouMe;
                    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgYouMe);
                    if (imageView != null) {
                        missingId = R.id.rlYouMeLay;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlYouMeLay);
                        if (relativeLayout != null) {
                            // The Space with ID spacer is required as well and stored in
                            // WeddingBinding. Removing it from the layout makes creation throw
                            // even though YouMeViewHolder reads only the image and the title.
                            missingId = R.id.spacer;
                            Space space = (Space) ViewBindings.findChildViewById(view, R.id.spacer);
                            if (space != null) {
                                missingId = R.id.tvYouMeTitle;
                                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tvYouMeTitle);
                                if (titleView != null) {
                                    return new YouMeViewHolder(new WeddingBinding((ConstraintLayout) view, imageView, relativeLayout, space, titleView, 2));
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                case "WEDDING_LILAC": {
                    View view = inflater.inflate(R.layout.layout_wedding_lilac_cover_edit_item, parent, false);
                    // Uses PreviewBinding, as the baby cover does. WeddingLilacViewHolder sets no
                    // template drawable at bind time, so the template image shows whatever the
                    // layout gives it.
                    int missingId = R.id.imgWeddingLilacPhoto;
                    AppCompatImageView photoView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgWeddingLilacPhoto);
                    if (photoView != null) {
                        missingId = R.id.imgWeddingLilacTemplate;
                        AppCompatImageView templateView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgWeddingLilacTemplate);
                        if (templateView != null) {
                            missingId = R.id.tvWeddingLilacName;
                            TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.tvWeddingLilacName);
                            if (nameView != null) {
                                return new WeddingLilacViewHolder(new PreviewBinding((ConstraintLayout) view, photoView, templateView, nameView, 1));
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                case "GRADUATION": {
                    View view = inflater.inflate(R.layout.layout_gradutation_edit_item, parent, false);
                    // GraduationViewHolder, built here, replaces an empty title with a "+" and the
                    // localized add-title text.
                    int missingId = R.id.imgGraduation;
                    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgGraduation);
                    if (imageView != null) {
                        missingId = R.id.tvGraduation;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvGraduation);
                        if (textView != null) {
                            return new GraduationViewHolder(new ImageCellBinding((ConstraintLayout) view, imageView, textView, 0));
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                case "WEDDING_DAY_1": {
                    View view = inflater.inflate(R.layout.layout_wedding1_edit_item, parent, false);
                    // WeddingDay1ViewHolder, built here, uses the same empty-title placeholder
                    // rule as GraduationViewHolder.
                    int missingId = R.id.imgWedding1;
                    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgWedding1);
                    if (imageView != null) {
                        missingId = R.id.tvWedding1;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvWedding1);
                        if (textView != null) {
                            return new WeddingDay1ViewHolder(new ImageCellBinding((ConstraintLayout) view, imageView, textView, 2));
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                case "WEDDING_DAY": {
                    View view = inflater.inflate(R.layout.layout_wedding_cover_edit_item, parent, false);
                    int missingId = R.id.imgWedding;
                    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgWedding);
                    if (imageView != null) {
                        missingId = R.id.tvWedding;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvWedding);
                        if (textView != null) {
                            missingId = R.id.tvWeddingTitle;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tvWeddingTitle);
                            if (titleView != null) {
                                // CoverItemBinding takes a number first and the root last, the
                                // reverse of the argument order the other bindings here use. Of
                                // the two text views, the holder reads only titleView.
                                return new WeddingDayViewHolder(new CoverItemBinding(6, imageView, textView, titleView, (ConstraintLayout) view));
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                case "BIRTHDAY_1": {
                    View view = inflater.inflate(R.layout.layout_birthday1_edit_item, parent, false);
                    // bgView is checked on its own before missingId is declared, which is why it
                    // has a separate throw further down. Its value is not passed to
                    // LabelCellBinding, so it only has to exist.
                    if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bgView)) != null) {
                        int missingId = R.id.imgBirthday1;
                        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgBirthday1);
                        if (imageView != null) {
                            missingId = R.id.tvBirthday1;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvBirthday1);
                            if (textView != null) {
                                return new Birthday1ViewHolder(new LabelCellBinding((ConstraintLayout) view, imageView, textView, 0));
                            }
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                    }
                    // Reached only when bgView itself is absent. The inner throw covers the image
                    // and text views.
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.bgView)));
                }
                case "BIRTHDAY": {
                    View view = inflater.inflate(R.layout.layout_birthday_edit_item, parent, false);
                    int missingId = R.id.bgView;
                    // Unlike BIRTHDAY_1, this case keeps bgView and passes it into CardBinding.
                    // BirthdayViewHolder only reads imageView and bottomView from that binding.
                    ConstraintLayout backgroundLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bgView);
                    if (backgroundLayout != null) {
                        missingId = R.id.imgBirthday;
                        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgBirthday);
                        if (imageView != null) {
                            missingId = R.id.tvBirthday;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvBirthday);
                            if (textView != null) {
                                return new BirthdayViewHolder(new CardBinding((ConstraintLayout) view, backgroundLayout, imageView, textView, 0));
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                case "FLORAL_PATTERN": {
                    View view = inflater.inflate(R.layout.layout_floral_pattern_cover_edit_item, parent, false);
                    int missingId = R.id.imgFloralPatternPhoto;
                    AppCompatImageView photoView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgFloralPatternPhoto);
                    if (photoView != null) {
                        missingId = R.id.imgFloralPatternTemplate;
                        AppCompatImageView templateView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgFloralPatternTemplate);
                        if (templateView != null) {
                            missingId = R.id.tvFloralPatternName;
                            TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.tvFloralPatternName);
                            if (nameView != null) {
                                // Here CardBinding receives two image views in the slots where
                                // BIRTHDAY passes a ConstraintLayout and an image view.
                                // FloralPatternViewHolder, like BirthdayViewHolder, reads only
                                // imageView and bottomView, the latter as a TextView.
                                return new FloralPatternViewHolder(new CardBinding((ConstraintLayout) view, photoView, templateView, nameView, 1));
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                case "FLORAL_BOY": {
                    View view = inflater.inflate(R.layout.layout_floral_boy_cover_edit_item, parent, false);
                    int missingId = R.id.imgFloralBoyPhoto;
                    AppCompatImageView photoView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgFloralBoyPhoto);
                    if (photoView != null) {
                        missingId = R.id.imgFloralBoyTemplate;
                        AppCompatImageView templateView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgFloralBoyTemplate);
                        if (templateView != null) {
                            missingId = R.id.tvFloralBoyName;
                            TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.tvFloralBoyName);
                            if (nameView != null) {
                                // Reuses BabyDumboCoverBinding. Unlike BabyDumboViewHolder,
                                // FloralBoyViewHolder sets no background drawable or title color
                                // at bind time.
                                return new FloralBoyViewHolder(new BabyDumboCoverBinding((ConstraintLayout) view, photoView, templateView, nameView, 1));
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                case "FOREVER_FLORAL": {
                    View view = inflater.inflate(R.layout.layout_forever_floral_cover_edit_item, parent, false);
                    int missingId = R.id.imgForeverFloralPhoto;
                    AppCompatImageView photoView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgForeverFloralPhoto);
                    if (photoView != null) {
                        missingId = R.id.imgForeverFloralTemplate;
                        AppCompatImageView templateView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgForeverFloralTemplate);
                        if (templateView != null) {
                            missingId = R.id.tvForeverFloralName;
                            TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.tvForeverFloralName);
                            if (nameView != null) {
                                // The photo, template and name views go into CoverItemBinding.
                                // ForeverFloralViewHolder reads its imageView and titleView.
                                return new ForeverFloralViewHolder(new CoverItemBinding(4, photoView, templateView, nameView, (ConstraintLayout) view));
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                case "FRIENDS": {
                    View view = inflater.inflate(R.layout.layout_friends_cover_edit_item, parent, false);
                    int missingId = R.id.clOutline;
                    // clOutline must exist and is stored in FriendsCoverBinding, while
                    // FriendsCoverViewHolder uses only the image and shows no title.
                    ConstraintLayout outlineLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clOutline);
                    if (outlineLayout != null) {
                        missingId = R.id.imgFriendsCover;
                        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgFriendsCover);
                        if (imageView != null) {
                            return new FriendsCoverViewHolder(new FriendsCoverBinding((ConstraintLayout) view, outlineLayout, imageView, 3));
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
            }
        }
        // Reached when viewType is not 1, which means the list holds two or more images, since an
        // empty list produces no rows. The same layout and holder serve every productType on this
        // path.
        View view = inflater.inflate(R.layout.layout_image_edit_item, parent, false);
        int missingId = R.id.clEditItem;
        ConstraintLayout editItemLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clEditItem);
        if (editItemLayout != null) {
            missingId = R.id.imgEdit;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgEdit);
            if (imageView != null) {
                missingId = R.id.tvAddText;
                // tvAddText and tvAddTextVertical receive the same title or hint.
                // AddTextViewHolder colors and fills both, so both must be present.
                AppCompatTextView emojiAppCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvAddText);
                if (emojiAppCompatTextView != null) {
                    missingId = R.id.tvAddTextVertical;
                    VerticalTextView verticalTextView = (VerticalTextView) ViewBindings.findChildViewById(view, R.id.tvAddTextVertical);
                    if (verticalTextView != null) {
                        return new AddTextViewHolder(new CoverTitleBinding((ConstraintLayout) view, editItemLayout, imageView, emojiAppCompatTextView, verticalTextView, 2));
                    }
                }
            }
        }
        // The same missing-view failure as in the cover cases. It names whichever of clEditItem,
        // imgEdit, tvAddText or tvAddTextVertical was first not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder class returned by onCreateViewHolder implements CartProductImageListener,
        // so this cast holds for holders from this adapter. All binding work is delegated to the
        // holder's onImageChosen.
        CartProductImageListener list = (CartProductImageListener) holder;
        // get throws IndexOutOfBoundsException if the list shrank before RecyclerView learned of
        // it. A null element fails the Kotlin check, with a message naming
        // cartProductImages[position].
        CartProductImage image = cartProductImages.get(position);
        Intrinsics.checkNotNullExpressionValue(image, "cartProductImages[position]");
        list.onImageChosen(image);
    }

    /**
     * Holder for the generic item used when the list has several images. It colors both text
     * views, loads the photo, shows the title or a "+ " hint in both orientations, and attaches a
     * listener to each of the three views.
     */
    public final class AddTextViewHolder extends RecyclerView.ViewHolder implements CartProductImageListener {
        /**
         * A compile-time constant, which Java allows as a static member of an inner class.
         * getItemViewType and onCreateViewHolder compare literal numbers and do not refer to it.
         */
        public static final int viewType = 0;
        public final CoverTitleBinding binding;

        public AddTextViewHolder(CoverTitleBinding coverTitleBinding) {
            super(coverTitleBinding.root);
            this.binding = coverTitleBinding;
        }

        @Override
        public final void onImageChosen(CartProductImage cartProductImage) {
            // The field names of CoverTitleBinding do not describe their contents; each holder
            // casts them to what its layout passed in. Here titleView is the VerticalTextView,
            // emojiLabel the AppCompatTextView and secondaryButton the AppCompatImageView. If
            // a cast no longer matches the views handed to the binding in onCreateViewHolder,
            // binding fails with a ClassCastException.
            CoverTitleBinding coverTitleBinding = binding;
            VerticalTextView verticalTextView = (VerticalTextView) coverTitleBinding.titleView;
            Intrinsics.checkNotNullExpressionValue(verticalTextView, "binding.tvAddTextVertical");
            ProductImageAdapter productImageAdapter = ProductImageAdapter.this;
            // Both text views get the same color string from the adapter, applied on every bind
            // before their text is set.
            CoroutineUtils.applyTextColor(verticalTextView, productImageAdapter.textColor);
            AppCompatTextView emojiAppCompatTextView = (AppCompatTextView) coverTitleBinding.emojiLabel;
            Intrinsics.checkNotNullExpressionValue(emojiAppCompatTextView, "binding.tvAddText");
            CoroutineUtils.applyTextColor(emojiAppCompatTextView, productImageAdapter.textColor);
            // asBitmap makes Glide decode the photo as a static Bitmap, while the cover holders
            // use Glide's default load. Glide ties the request to the target view, so rebinding a
            // recycled holder replaces any earlier load for that view.
            Glide.with(itemView.getContext()).asBitmap().load(cartProductImage.getEffectivePhotoUrl()).into((AppCompatImageView) coverTitleBinding.secondaryButton);
            // Only an exactly empty title triggers the hint, so a title of spaces is shown as it
            // is. Example: with title "" and a localized edit text of Edit, both views read "+
            // Edit". With title "Summer", both read Summer.
            if (Intrinsics.areEqual(cartProductImage.getTitle(), "")) {
                StringBuilder sb = new StringBuilder("+ ");
                AppSession.INSTANCE.getClass();
                // appContent is read from a static field of AppSession. When it is null the hint
                // stays null, and StringBuilder.append writes the four characters null for a null
                // String.
                AppContent appContent = AppSession.appContent;
                String horizontalHint;
                if (appContent != null) {
                    LanguageItem editText = appContent.editText;
                    // Kotlin's lateinit error is raised when editText is null. An AppContent whose
                    // editText was never set therefore makes binding throw
                    // UninitializedPropertyAccessException instead of showing a hint. The throw
                    // that follows never runs because the call itself throws.
                    if (editText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editText");
                        throw null;
                    }
                    horizontalHint = editText.getLocalizedText();
                } else {
                    horizontalHint = null;
                }
                emojiAppCompatTextView.setText(sb.append(horizontalHint).toString());
                // The vertical hint is built again from a fresh read of AppSession.appContent
                // under the same rules, so both views normally show the same text.
                StringBuilder verticalBuilder = new StringBuilder("+ ");
                String verticalHint = null;
                AppContent currentContent = AppSession.appContent;
                if (currentContent != null) {
                    LanguageItem editText = currentContent.editText;
                    if (editText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editText");
                        throw null;
                    }
                    verticalHint = editText.getLocalizedText();
                }
                verticalTextView.setText(verticalBuilder.append(verticalHint).toString());
            } else {
                emojiAppCompatTextView.setText(cartProductImage.getTitle());
                verticalTextView.setText(cartProductImage.getTitle());
            }
            // Each bind creates new listener objects. setOnClickListener keeps one listener per
            // view, so listeners left on a recycled holder by a previous item are replaced.
            emojiAppCompatTextView.setOnClickListener(new ReverseSelectionClickListener(productImageAdapter, 6));
            verticalTextView.setOnClickListener(new SelectionClickListener(productImageAdapter, 7));
            ((AppCompatImageView) coverTitleBinding.secondaryButton).setOnClickListener(new AlternateSelectionClickListener(productImageAdapter, 7));
        }
    }

    /**
     * Created only for BABY_BOY and BABY_GIRL. It sets a variant drawable on badgeImage and loads
     * the photo into coverImage.
     */
    public final class BabyCoverViewHolder extends RecyclerView.ViewHolder implements CartProductImageListener {
        public final PreviewBinding binding;

        public BabyCoverViewHolder(PreviewBinding previewBinding) {
            super(previewBinding.root);
            this.binding = previewBinding;
        }

        @Override
        public final void onImageChosen(CartProductImage cartProductImage) {
            ProductImageAdapter productImageAdapter = ProductImageAdapter.this;
            // Only an exact BABY_BOY picks the boy drawable. This holder exists only for BABY_BOY
            // and BABY_GIRL, so every other value reaching here is BABY_GIRL.
            boolean areEqual = Intrinsics.areEqual(productImageAdapter.productType, "BABY_BOY");
            PreviewBinding previewBinding = binding;
            if (areEqual) {
                previewBinding.badgeImage.setImageResource(R.drawable.bg_baby_boy);
            } else {
                previewBinding.badgeImage.setImageResource(R.drawable.bg_baby_girl);
            }
            // The badge drawable is set synchronously, before Glide starts its asynchronous photo
            // load into coverImage.
            Glide.with(itemView.getContext()).load(cartProductImage.getEffectivePhotoUrl()).into(previewBinding.coverImage);
            previewBinding.captionText.setText(cartProductImage.getTitle());
            // The caption and the photo both get number 0 but different listener classes, so
            // tapping the text and tapping the image can be told apart.
            previewBinding.captionText.setOnClickListener(new SelectionClickListener(productImageAdapter, 0));
            previewBinding.coverImage.setOnClickListener(new AlternateSelectionClickListener(productImageAdapter, 0));
        }
    }

    public final class BabyDumboViewHolder extends RecyclerView.ViewHolder implements CartProductImageListener {
        public final BabyDumboCoverBinding binding;

        public BabyDumboViewHolder(BabyDumboCoverBinding babyDumboCoverBinding) {
            super(babyDumboCoverBinding.root);
            this.binding = babyDumboCoverBinding;
        }

        @Override
        public final void onImageChosen(CartProductImage cartProductImage) {
            ProductImageAdapter productImageAdapter = ProductImageAdapter.this;
            // This holder is built only for the two dumbo labels, so the else branch covers
            // BABY_GIRL_DUMBO.
            boolean areEqual = Intrinsics.areEqual(productImageAdapter.productType, "BABY_BOY_DUMBO");
            BabyDumboCoverBinding babyDumboCoverBinding = binding;
            if (areEqual) {
                babyDumboCoverBinding.coverBackgroundImage.setImageResource(R.drawable.bg_baby_boy_dumbo_front);
                // Color.parseColor turns a #RRGGBB string into an opaque ARGB int. A malformed
                // string would throw IllegalArgumentException.
                babyDumboCoverBinding.titleText.setTextColor(Color.parseColor("#0B4762"));
            } else {
                babyDumboCoverBinding.coverBackgroundImage.setImageResource(R.drawable.bg_baby_girl_dumbo_front);
                babyDumboCoverBinding.titleText.setTextColor(Color.parseColor("#EA4F31"));
            }
            // The photo goes into coverImage, while coverBackgroundImage keeps the variant
            // drawable set above.
            Glide.with(itemView.getContext()).load(cartProductImage.getEffectivePhotoUrl()).into(babyDumboCoverBinding.coverImage);
            babyDumboCoverBinding.titleText.setText(cartProductImage.getTitle());
            // The title and the image get different listener classes with the same number 0.
            babyDumboCoverBinding.titleText.setOnClickListener(new TabSelectionClickListener(productImageAdapter, 0));
            babyDumboCoverBinding.coverImage.setOnClickListener(new ReverseSelectionClickListener(productImageAdapter, 0));
        }
    }

    public final class BabyElephantViewHolder extends RecyclerView.ViewHolder implements CartProductImageListener {
        public static final int viewType = 0;
        public final CoverTitleBinding binding;

        public BabyElephantViewHolder(CoverTitleBinding coverTitleBinding) {
            super(coverTitleBinding.root);
            this.binding = coverTitleBinding;
        }

        @Override
        public final void onImageChosen(CartProductImage cartProductImage) {
            ProductImageAdapter productImageAdapter = ProductImageAdapter.this;
            // This holder is built only for the two elephant labels, so the else branch covers
            // BABY_GIRL_ELEPHANT. Each branch sets three things: the image drawable, the
            // RelativeLayout border and the title color.
            boolean areEqual = Intrinsics.areEqual(productImageAdapter.productType, "BABY_BOY_ELEPHANT");
            CoverTitleBinding coverTitleBinding = binding;
            if (areEqual) {
                ((AppCompatImageView) coverTitleBinding.secondaryButton).setImageResource(R.drawable.bg_baby_elephant_boy);
                ((RelativeLayout) coverTitleBinding.emojiLabel).setBackgroundResource(R.drawable.bg_baby_elephant_boy_border);
                coverTitleBinding.titleView.setTextColor(Color.parseColor("#ABBEE2"));
            } else {
                ((AppCompatImageView) coverTitleBinding.secondaryButton).setImageResource(R.drawable.bg_baby_elephant_girl);
                ((RelativeLayout) coverTitleBinding.emojiLabel).setBackgroundResource(R.drawable.bg_baby_elephant_girl_border);
                coverTitleBinding.titleView.setTextColor(Color.parseColor("#EBC6D1"));
            }
            // The photo goes into primaryButton, which onCreateViewHolder fills with
            // imgBabyElephant. secondaryButton keeps the variant drawable set above.
            Glide.with(itemView.getContext()).load(cartProductImage.getEffectivePhotoUrl()).into((AppCompatImageView) coverTitleBinding.primaryButton);
            coverTitleBinding.titleView.setText(cartProductImage.getTitle());
            coverTitleBinding.titleView.setOnClickListener(new SelectionClickListener(productImageAdapter, 1));
            ((AppCompatImageView) coverTitleBinding.primaryButton).setOnClickListener(new AlternateSelectionClickListener(productImageAdapter, 1));
        }
    }

    /**
     * Shows the photo and the stored title with no placeholder for an empty title. The text gets
     * AlternateSelectionClickListener and the image TabSelectionClickListener, both with 8.
     */
    public final class BookMemoriesViewHolder extends RecyclerView.ViewHolder implements CartProductImageListener {
        public static final int viewType = 0;
        public final TextCellBinding binding;

        public BookMemoriesViewHolder(TextCellBinding textCellBinding) {
            super(textCellBinding.root);
            this.binding = textCellBinding;
        }

        @Override
        public final void onImageChosen(CartProductImage cartProductImage) {
            Glide.with(itemView.getContext()).load(cartProductImage.getEffectivePhotoUrl()).into(binding.imageView);
            TextCellBinding textCellBinding = binding;
            textCellBinding.textView.setText(cartProductImage.getTitle());
            ProductImageAdapter productImageAdapter = ProductImageAdapter.this;
            textCellBinding.textView.setOnClickListener(new AlternateSelectionClickListener(productImageAdapter, 8));
            textCellBinding.imageView.setOnClickListener(new TabSelectionClickListener(productImageAdapter, 8));
        }
    }

    /**
     * Shows the photo and the stored title as is. The text and the image get different listener
     * classes, both with 2.
     */
    public final class BabySeasonsViewHolder extends RecyclerView.ViewHolder implements CartProductImageListener {
        public static final int viewType = 0;
        public final ImageCellBinding binding;

        public BabySeasonsViewHolder(ImageCellBinding imageCellBinding) {
            super(imageCellBinding.root);
            this.binding = imageCellBinding;
        }

        @Override
        public final void onImageChosen(CartProductImage cartProductImage) {
            Glide.with(itemView.getContext()).load(cartProductImage.getEffectivePhotoUrl()).into(binding.imageView);
            ImageCellBinding imageCellBinding = binding;
            imageCellBinding.textView.setText(cartProductImage.getTitle());
            ProductImageAdapter productImageAdapter = ProductImageAdapter.this;
            imageCellBinding.textView.setOnClickListener(new SelectionClickListener(productImageAdapter, 2));
            imageCellBinding.imageView.setOnClickListener(new AlternateSelectionClickListener(productImageAdapter, 2));
        }
    }

    /**
     * CardBinding's bottomView is cast to TextView for the title. This matches BIRTHDAY creation,
     * where the last view passed is tvBirthday.
     */
    public final class BirthdayViewHolder extends RecyclerView.ViewHolder implements CartProductImageListener {
        public static final int viewType = 0;
        public final CardBinding binding;

        public BirthdayViewHolder(CardBinding cardBinding) {
            super(cardBinding.root);
            this.binding = cardBinding;
        }

        @Override
        public final void onImageChosen(CartProductImage cartProductImage) {
            Glide.with(itemView.getContext()).load(cartProductImage.getEffectivePhotoUrl()).into(binding.imageView);
            CardBinding cardBinding = binding;
            ((TextView) cardBinding.bottomView).setText(cartProductImage.getTitle());
            ProductImageAdapter productImageAdapter = ProductImageAdapter.this;
            ((TextView) cardBinding.bottomView).setOnClickListener(new SelectionClickListener(productImageAdapter, 3));
            cardBinding.imageView.setOnClickListener(new AlternateSelectionClickListener(productImageAdapter, 3));
        }
    }

    /**
     * Holder for BIRTHDAY_1. It shows a "+" hint in place of an empty title.
     */
    public final class Birthday1ViewHolder extends RecyclerView.ViewHolder implements CartProductImageListener {
        public static final int viewType = 0;
        public final LabelCellBinding binding;

        public Birthday1ViewHolder(LabelCellBinding labelCellBinding) {
            super(labelCellBinding.root);
            this.binding = labelCellBinding;
        }

        @Override
        public final void onImageChosen(CartProductImage cartProductImage) {
            Glide.with(itemView.getContext()).load(cartProductImage.getEffectivePhotoUrl()).into(binding.imageView);
            // An empty title becomes "+" followed by the localized add-title text, with no space,
            // unlike the "+ " in AddTextViewHolder. Example: title "" and add-title text Add title
            // give "+Add title". When appContent is null, append receives null and writes null.
            if (cartProductImage.getTitle().length() == 0) {
                TextView textView = binding.textView;
                StringBuilder sb = new StringBuilder("+");
                AppSession.INSTANCE.getClass();
                AppContent appContent = AppSession.appContent;
                textView.setText(sb.append(appContent != null ? appContent.getAddTitle().getLocalizedText() : null).toString());
            } else {
                binding.textView.setText(cartProductImage.getTitle());
            }
            LabelCellBinding labelCellBinding = binding;
            // Both listeners are built with the adapter and 2, the text view getting
            // TabSelectionClickListener and the image ReverseSelectionClickListener.
            labelCellBinding.textView.setOnClickListener(new TabSelectionClickListener(ProductImageAdapter.this, 2));
            labelCellBinding.imageView.setOnClickListener(new ReverseSelectionClickListener(ProductImageAdapter.this, 2));
        }
    }

    /**
     * Holder for CIRCLE_OF_LOVE. Its binding fields primary and secondary hold the photo and the
     * title.
     */
    public final class CircleOfLoveViewHolder extends RecyclerView.ViewHolder implements CartProductImageListener {
        public static final int viewType = 0;
        public final HolderBinding binding;

        public CircleOfLoveViewHolder(HolderBinding holderBinding) {
            super(holderBinding.root);
            this.binding = holderBinding;
        }

        @Override
        public final void onImageChosen(CartProductImage cartProductImage) {
            // The casts show that primary must be an AppCompatImageView and secondary a TextView.
            // This matches onCreateViewHolder, which passes photoView and then titleView after the
            // outline layout.
            Glide.with(itemView.getContext()).load(cartProductImage.getEffectivePhotoUrl()).into((AppCompatImageView) binding.primary);
            ((TextView) binding.secondary).setText(cartProductImage.getTitle());
            ((TextView) binding.secondary).setOnClickListener(new TabSelectionClickListener(ProductImageAdapter.this, 3));
            ((AppCompatImageView) binding.primary).setOnClickListener(new ReverseSelectionClickListener(ProductImageAdapter.this, 3));
        }
    }

    /**
     * Shows the photo and the stored title as is. The text and the image get different listener
     * classes, both with 4.
     */
    public final class FamilyMemoriesViewHolder extends RecyclerView.ViewHolder implements CartProductImageListener {
        public static final int viewType = 0;
        public final ImageCellBinding binding;

        public FamilyMemoriesViewHolder(ImageCellBinding imageCellBinding) {
            super(imageCellBinding.root);
            this.binding = imageCellBinding;
        }

        @Override
        public final void onImageChosen(CartProductImage cartProductImage) {
            Glide.with(itemView.getContext()).load(cartProductImage.getEffectivePhotoUrl()).into(binding.imageView);
            ImageCellBinding imageCellBinding = binding;
            imageCellBinding.textView.setText(cartProductImage.getTitle());
            ProductImageAdapter productImageAdapter = ProductImageAdapter.this;
            imageCellBinding.textView.setOnClickListener(new SelectionClickListener(productImageAdapter, 4));
            imageCellBinding.imageView.setOnClickListener(new AlternateSelectionClickListener(productImageAdapter, 4));
        }
    }

    /**
     * Shows the photo and the stored title only. Unlike BabyDumboViewHolder, which shares its
     * binding class, it applies no variant drawable or color.
     */
    public final class FloralBoyViewHolder extends RecyclerView.ViewHolder implements CartProductImageListener {
        public static final int viewType = 0;
        public final BabyDumboCoverBinding binding;

        public FloralBoyViewHolder(BabyDumboCoverBinding babyDumboCoverBinding) {
            super(babyDumboCoverBinding.root);
            this.binding = babyDumboCoverBinding;
        }

        @Override
        public final void onImageChosen(CartProductImage cartProductImage) {
            Glide.with(itemView.getContext()).load(cartProductImage.getEffectivePhotoUrl()).into(binding.coverImage);
            BabyDumboCoverBinding babyDumboCoverBinding = binding;
            babyDumboCoverBinding.titleText.setText(cartProductImage.getTitle());
            ProductImageAdapter productImageAdapter = ProductImageAdapter.this;
            babyDumboCoverBinding.titleText.setOnClickListener(new TabSelectionClickListener(productImageAdapter, 4));
            babyDumboCoverBinding.coverImage.setOnClickListener(new ReverseSelectionClickListener(productImageAdapter, 4));
        }
    }

    /**
     * Fills the image and text of TextCellBinding and attaches a listener to each, both built with
     * 1.
     */
    public final class FloralCircleViewHolder extends RecyclerView.ViewHolder implements CartProductImageListener {
        public static final int viewType = 0;
        public final TextCellBinding binding;

        public FloralCircleViewHolder(TextCellBinding textCellBinding) {
            super(textCellBinding.root);
            this.binding = textCellBinding;
        }

        @Override
        public final void onImageChosen(CartProductImage cartProductImage) {
            Glide.with(itemView.getContext()).load(cartProductImage.getEffectivePhotoUrl()).into(binding.imageView);
            TextCellBinding textCellBinding = binding;
            textCellBinding.textView.setText(cartProductImage.getTitle());
            ProductImageAdapter productImageAdapter = ProductImageAdapter.this;
            textCellBinding.textView.setOnClickListener(new TabSelectionClickListener(productImageAdapter, 1));
            textCellBinding.imageView.setOnClickListener(new ReverseSelectionClickListener(productImageAdapter, 1));
        }
    }

    /**
     * Mirrors BirthdayViewHolder: the photo goes to imageView, and the title to bottomView cast as
     * a TextView. The listeners are built with 5.
     */
    public final class FloralPatternViewHolder extends RecyclerView.ViewHolder implements CartProductImageListener {
        public static final int viewType = 0;
        public final CardBinding binding;

        public FloralPatternViewHolder(CardBinding cardBinding) {
            super(cardBinding.root);
            this.binding = cardBinding;
        }

        @Override
        public final void onImageChosen(CartProductImage cartProductImage) {
            Glide.with(itemView.getContext()).load(cartProductImage.getEffectivePhotoUrl()).into(binding.imageView);
            CardBinding cardBinding = binding;
            ((TextView) cardBinding.bottomView).setText(cartProductImage.getTitle());
            ProductImageAdapter productImageAdapter = ProductImageAdapter.this;
            ((TextView) cardBinding.bottomView).setOnClickListener(new SelectionClickListener(productImageAdapter, 5));
            cardBinding.imageView.setOnClickListener(new AlternateSelectionClickListener(productImageAdapter, 5));
        }
    }

    /**
     * Has no title at all. Only the image is loaded and made clickable.
     */
    public final class FriendsCoverViewHolder extends RecyclerView.ViewHolder implements CartProductImageListener {
        public static final int viewType = 0;
        public final FriendsCoverBinding binding;

        public FriendsCoverViewHolder(FriendsCoverBinding friendsCoverBinding) {
            // Unlike most bindings here, FriendsCoverBinding exposes its root through getRoot(),
            // which becomes the holder's itemView.
            super(friendsCoverBinding.getRoot());
            this.binding = friendsCoverBinding;
        }

        @Override
        public final void onImageChosen(CartProductImage cartProductImage) {
            Glide.with(itemView.getContext()).load(cartProductImage.getEffectivePhotoUrl()).into((AppCompatImageView) binding.imageView);
            ((AppCompatImageView) binding.imageView).setOnClickListener(new SelectionClickListener(ProductImageAdapter.this, 6));
        }
    }

    /**
     * Holder for FOREVER_FLORAL. The casts require CoverItemBinding.imageView to hold an
     * AppCompatImageView and titleView a TextView.
     */
    public final class ForeverFloralViewHolder extends RecyclerView.ViewHolder implements CartProductImageListener {
        public static final int viewType = 0;
        public final CoverItemBinding binding;

        public ForeverFloralViewHolder(CoverItemBinding coverItemBinding) {
            super(coverItemBinding.getRoot());
            this.binding = coverItemBinding;
        }

        @Override
        public final void onImageChosen(CartProductImage cartProductImage) {
            // The stored title is shown as is, even when empty. The title and the image then get
            // different listener classes with 5.
            Glide.with(itemView.getContext()).load(cartProductImage.getEffectivePhotoUrl()).into((AppCompatImageView) binding.imageView);
            ((TextView) binding.titleView).setText(cartProductImage.getTitle());
            ((TextView) binding.titleView).setOnClickListener(new TabSelectionClickListener(ProductImageAdapter.this, 5));
            ((AppCompatImageView) binding.imageView).setOnClickListener(new ReverseSelectionClickListener(ProductImageAdapter.this, 5));
        }
    }

    /**
     * Holder for GRADUATION. An empty title becomes "+" plus the localized add-title text, by the
     * same rule as Birthday1ViewHolder.
     */
    public final class GraduationViewHolder extends RecyclerView.ViewHolder implements CartProductImageListener {
        public static final int viewType = 0;
        public final ImageCellBinding binding;

        public GraduationViewHolder(ImageCellBinding imageCellBinding) {
            super(imageCellBinding.root);
            this.binding = imageCellBinding;
        }

        @Override
        public final void onImageChosen(CartProductImage cartProductImage) {
            Glide.with(itemView.getContext()).load(cartProductImage.getEffectivePhotoUrl()).into(binding.imageView);
            if (cartProductImage.getTitle().length() == 0) {
                TextView textView = binding.textView;
                StringBuilder sb = new StringBuilder("+");
                AppSession.INSTANCE.getClass();
                AppContent appContent = AppSession.appContent;
                textView.setText(sb.append(appContent != null ? appContent.getAddTitle().getLocalizedText() : null).toString());
            } else {
                binding.textView.setText(cartProductImage.getTitle());
            }
            ImageCellBinding imageCellBinding = binding;
            // The title gets AlternateSelectionClickListener and the image
            // TabSelectionClickListener, both with 6.
            imageCellBinding.textView.setOnClickListener(new AlternateSelectionClickListener(ProductImageAdapter.this, 6));
            imageCellBinding.imageView.setOnClickListener(new TabSelectionClickListener(ProductImageAdapter.this, 6));
        }
    }

    /**
     * Fills the image and text of TextCellBinding. The listeners are built with 7.
     */
    public final class LittlePrinceViewHolder extends RecyclerView.ViewHolder implements CartProductImageListener {
        public static final int viewType = 0;
        public final TextCellBinding binding;

        public LittlePrinceViewHolder(TextCellBinding textCellBinding) {
            super(textCellBinding.root);
            this.binding = textCellBinding;
        }

        @Override
        public final void onImageChosen(CartProductImage cartProductImage) {
            Glide.with(itemView.getContext()).load(cartProductImage.getEffectivePhotoUrl()).into(binding.imageView);
            TextCellBinding textCellBinding = binding;
            textCellBinding.textView.setText(cartProductImage.getTitle());
            ProductImageAdapter productImageAdapter = ProductImageAdapter.this;
            textCellBinding.textView.setOnClickListener(new TabSelectionClickListener(productImageAdapter, 7));
            textCellBinding.imageView.setOnClickListener(new ReverseSelectionClickListener(productImageAdapter, 7));
        }
    }

    /**
     * Shows only the photo, with SelectionClickListener and 8 on the image.
     */
    public final class LoveMomViewHolder extends RecyclerView.ViewHolder implements CartProductImageListener {
        public static final int viewType = 0;
        public final ImageRowBinding binding;

        public LoveMomViewHolder(ImageRowBinding imageRowBinding) {
            super(imageRowBinding.root);
            this.binding = imageRowBinding;
        }

        @Override
        public final void onImageChosen(CartProductImage cartProductImage) {
            Glide.with(itemView.getContext()).load(cartProductImage.getEffectivePhotoUrl()).into(binding.imageView);
            binding.imageView.setOnClickListener(new SelectionClickListener(ProductImageAdapter.this, 8));
        }
    }

    /**
     * Shows only the photo, with ReverseSelectionClickListener and 8 on the image.
     */
    public final class MothersDayViewHolder extends RecyclerView.ViewHolder implements CartProductImageListener {
        public static final int viewType = 0;
        public final ImageCardBinding binding;

        public MothersDayViewHolder(ImageCardBinding imageCardBinding) {
            super(imageCardBinding.root);
            this.binding = imageCardBinding;
        }

        @Override
        public final void onImageChosen(CartProductImage cartProductImage) {
            Glide.with(itemView.getContext()).load(cartProductImage.getEffectivePhotoUrl()).into(binding.imageView);
            binding.imageView.setOnClickListener(new ReverseSelectionClickListener(ProductImageAdapter.this, 8));
        }
    }

    /**
     * Shows the photo and the stored title as is. The listeners are built with 9.
     */
    public final class OurDaughterViewHolder extends RecyclerView.ViewHolder implements CartProductImageListener {
        public static final int viewType = 0;
        public final ImageCellBinding binding;

        public OurDaughterViewHolder(ImageCellBinding imageCellBinding) {
            super(imageCellBinding.root);
            this.binding = imageCellBinding;
        }

        @Override
        public final void onImageChosen(CartProductImage cartProductImage) {
            Glide.with(itemView.getContext()).load(cartProductImage.getEffectivePhotoUrl()).into(binding.imageView);
            ImageCellBinding imageCellBinding = binding;
            imageCellBinding.textView.setText(cartProductImage.getTitle());
            ProductImageAdapter productImageAdapter = ProductImageAdapter.this;
            imageCellBinding.textView.setOnClickListener(new SelectionClickListener(productImageAdapter, 9));
            imageCellBinding.imageView.setOnClickListener(new AlternateSelectionClickListener(productImageAdapter, 9));
        }
    }

    /**
     * Shows the photo and the stored title as is. It uses the same number, 9, as
     * OurDaughterViewHolder but different listener classes.
     */
    public final class OurFamilyViewHolder extends RecyclerView.ViewHolder implements CartProductImageListener {
        public static final int viewType = 0;
        public final ImageCellBinding binding;

        public OurFamilyViewHolder(ImageCellBinding imageCellBinding) {
            super(imageCellBinding.root);
            this.binding = imageCellBinding;
        }

        @Override
        public final void onImageChosen(CartProductImage cartProductImage) {
            Glide.with(itemView.getContext()).load(cartProductImage.getEffectivePhotoUrl()).into(binding.imageView);
            ImageCellBinding imageCellBinding = binding;
            imageCellBinding.textView.setText(cartProductImage.getTitle());
            ProductImageAdapter productImageAdapter = ProductImageAdapter.this;
            imageCellBinding.textView.setOnClickListener(new TabSelectionClickListener(productImageAdapter, 9));
            imageCellBinding.imageView.setOnClickListener(new ReverseSelectionClickListener(productImageAdapter, 9));
        }
    }

    /**
     * Shows the photo and the stored title as is. The listeners are built with 10.
     */
    public final class OurSonViewHolder extends RecyclerView.ViewHolder implements CartProductImageListener {
        public static final int viewType = 0;
        public final TextCellBinding binding;

        public OurSonViewHolder(TextCellBinding textCellBinding) {
            super(textCellBinding.root);
            this.binding = textCellBinding;
        }

        @Override
        public final void onImageChosen(CartProductImage cartProductImage) {
            Glide.with(itemView.getContext()).load(cartProductImage.getEffectivePhotoUrl()).into(binding.imageView);
            TextCellBinding textCellBinding = binding;
            textCellBinding.textView.setText(cartProductImage.getTitle());
            ProductImageAdapter productImageAdapter = ProductImageAdapter.this;
            textCellBinding.textView.setOnClickListener(new SelectionClickListener(productImageAdapter, 10));
            textCellBinding.imageView.setOnClickListener(new AlternateSelectionClickListener(productImageAdapter, 10));
        }
    }

    /**
     * Holder for the default cover, used by every productType without its own case. Its background
     * color comes from the SIMPLE_MODERN variants.
     */
    public final class PictureCoverViewHolder extends RecyclerView.ViewHolder implements CartProductImageListener {
        public static final int viewType = 0;
        public final CoverTitleBinding binding;

        public PictureCoverViewHolder(CoverTitleBinding coverTitleBinding) {
            super(coverTitleBinding.root);
            this.binding = coverTitleBinding;
        }

        @Override
        public final void onImageChosen(CartProductImage cartProductImage) {
            CoverTitleBinding coverTitleBinding = binding;
            // The photo goes into emojiLabel, cast to AppCompatImageView, which onCreateViewHolder
            // fills with imgPictureCover.
            Glide.with(itemView.getContext()).load(cartProductImage.getEffectivePhotoUrl()).into((AppCompatImageView) coverTitleBinding.emojiLabel);
            coverTitleBinding.titleView.setText(cartProductImage.getTitle());
            // secondaryButton holds clPictureCoverLay here, so the cast to ConstraintLayout
            // matches what onCreateViewHolder passed.
            View coverLayout = (ConstraintLayout) coverTitleBinding.secondaryButton;
            Context context = itemView.getContext();
            ProductImageAdapter productImageAdapter = ProductImageAdapter.this;
            // The cover background follows the color variant of the product type.
            int colorRes;
            // The same exact-string matching as onCreateViewHolder. Example: "SIMPLE_MODERN_LILAC"
            // gives R.color.simple_modern_lilac. "SIMPLE_MODERN_GREY", or any other unlisted
            // value, gives R.color.picture_cover.
            switch (productImageAdapter.productType) {
                case "SIMPLE_MODERN_GREEN":
                    colorRes = R.color.simple_modern_green;
                    break;
                case "SIMPLE_MODERN_LILAC":
                    colorRes = R.color.simple_modern_lilac;
                    break;
                case "SIMPLE_MODERN_BLUE":
                    colorRes = R.color.simple_modern_blue;
                    break;
                case "SIMPLE_MODERN_ROSE":
                    colorRes = R.color.simple_modern_rose;
                    break;
                case "SIMPLE_MODERN_YELLOW":
                    colorRes = R.color.simple_modern_yellow;
                    break;
                default:
                    colorRes = R.color.picture_cover;
                    break;
            }
            // ContextCompat.getColor resolves the color resource into an ARGB int using the item's
            // context. The result is set on the cover layout on every bind.
            coverLayout.setBackgroundColor(ContextCompat.getColor(context, colorRes));
            // The title and the photo both get 10, with TabSelectionClickListener and
            // ReverseSelectionClickListener.
            coverTitleBinding.titleView.setOnClickListener(new TabSelectionClickListener(productImageAdapter, 10));
            ((AppCompatImageView) coverTitleBinding.emojiLabel).setOnClickListener(new ReverseSelectionClickListener(productImageAdapter, 10));
        }
    }

    /**
     * Shows the photo and the stored title as is. The listeners are built with 11.
     */
    public final class SummerMemoriesViewHolder extends RecyclerView.ViewHolder implements CartProductImageListener {
        public static final int viewType = 0;
        public final ImageCellBinding binding;

        public SummerMemoriesViewHolder(ImageCellBinding imageCellBinding) {
            super(imageCellBinding.root);
            this.binding = imageCellBinding;
        }

        @Override
        public final void onImageChosen(CartProductImage cartProductImage) {
            Glide.with(itemView.getContext()).load(cartProductImage.getEffectivePhotoUrl()).into(binding.imageView);
            ImageCellBinding imageCellBinding = binding;
            imageCellBinding.textView.setText(cartProductImage.getTitle());
            ProductImageAdapter productImageAdapter = ProductImageAdapter.this;
            imageCellBinding.textView.setOnClickListener(new SelectionClickListener(productImageAdapter, 11));
            imageCellBinding.imageView.setOnClickListener(new AlternateSelectionClickListener(productImageAdapter, 11));
        }
    }

    /**
     * Holder for THE_FAMILY. It shows a "+" hint in place of an empty title, by the same rule as
     * Birthday1ViewHolder.
     */
    public final class TheFamilyViewHolder extends RecyclerView.ViewHolder implements CartProductImageListener {
        public static final int viewType = 0;
        public final ImageCellBinding binding;

        public TheFamilyViewHolder(ImageCellBinding imageCellBinding) {
            super(imageCellBinding.root);
            this.binding = imageCellBinding;
        }

        @Override
        public final void onImageChosen(CartProductImage cartProductImage) {
            Glide.with(itemView.getContext()).load(cartProductImage.getEffectivePhotoUrl()).into(binding.imageView);
            if (cartProductImage.getTitle().length() == 0) {
                TextView textView = binding.textView;
                StringBuilder sb = new StringBuilder("+");
                AppSession.INSTANCE.getClass();
                AppContent appContent = AppSession.appContent;
                textView.setText(sb.append(appContent != null ? appContent.getAddTitle().getLocalizedText() : null).toString());
            } else {
                binding.textView.setText(cartProductImage.getTitle());
            }
            ImageCellBinding imageCellBinding = binding;
            imageCellBinding.textView.setOnClickListener(new TabSelectionClickListener(ProductImageAdapter.this, 11));
            imageCellBinding.imageView.setOnClickListener(new ReverseSelectionClickListener(ProductImageAdapter.this, 11));
        }
    }

    /**
     * Holder for TRAVEL_MEMORIES. The casts require AddressSignUpBinding.imageView to be an
     * AppCompatImageView and titleView a TextView. Its root comes from getRoot().
     */
    public final class TravelCoverViewHolder extends RecyclerView.ViewHolder implements CartProductImageListener {
        public static final int viewType = 0;
        public final AddressSignUpBinding binding;

        public TravelCoverViewHolder(AddressSignUpBinding addressSignUpBinding) {
            super(addressSignUpBinding.getRoot());
            this.binding = addressSignUpBinding;
        }

        @Override
        public final void onImageChosen(CartProductImage cartProductImage) {
            Glide.with(itemView.getContext()).load(cartProductImage.getEffectivePhotoUrl()).into((AppCompatImageView) binding.imageView);
            ((TextView) binding.titleView).setText(cartProductImage.getTitle());
            ((TextView) binding.titleView).setOnClickListener(new SelectionClickListener(ProductImageAdapter.this, 12));
            ((AppCompatImageView) binding.imageView).setOnClickListener(new AlternateSelectionClickListener(ProductImageAdapter.this, 12));
        }
    }

    /**
     * Holder for WEDDING_DAY_1. It uses the same empty-title placeholder as GraduationViewHolder,
     * and its listeners are built with 12.
     */
    public final class WeddingDay1ViewHolder extends RecyclerView.ViewHolder implements CartProductImageListener {
        public static final int viewType = 0;
        public final ImageCellBinding binding;

        public WeddingDay1ViewHolder(ImageCellBinding imageCellBinding) {
            super(imageCellBinding.root);
            this.binding = imageCellBinding;
        }

        @Override
        public final void onImageChosen(CartProductImage cartProductImage) {
            Glide.with(itemView.getContext()).load(cartProductImage.getEffectivePhotoUrl()).into(binding.imageView);
            if (cartProductImage.getTitle().length() == 0) {
                TextView textView = binding.textView;
                StringBuilder sb = new StringBuilder("+");
                AppSession.INSTANCE.getClass();
                AppContent appContent = AppSession.appContent;
                textView.setText(sb.append(appContent != null ? appContent.getAddTitle().getLocalizedText() : null).toString());
            } else {
                binding.textView.setText(cartProductImage.getTitle());
            }
            ImageCellBinding imageCellBinding = binding;
            imageCellBinding.textView.setOnClickListener(new TabSelectionClickListener(ProductImageAdapter.this, 12));
            imageCellBinding.imageView.setOnClickListener(new ReverseSelectionClickListener(ProductImageAdapter.this, 12));
        }
    }

    /**
     * Holder for WEDDING_DAY. The empty-title placeholder goes into titleView, tvWeddingTitle at
     * creation, while the other text view tvWedding is never written.
     */
    public final class WeddingDayViewHolder extends RecyclerView.ViewHolder implements CartProductImageListener {
        public static final int viewType = 0;
        public final CoverItemBinding binding;

        public WeddingDayViewHolder(CoverItemBinding coverItemBinding) {
            super(coverItemBinding.getRoot());
            this.binding = coverItemBinding;
        }

        @Override
        public final void onImageChosen(CartProductImage cartProductImage) {
            Glide.with(itemView.getContext()).load(cartProductImage.getEffectivePhotoUrl()).into((AppCompatImageView) binding.imageView);
            // An empty title gives "+" plus the localized add-title text, as in
            // Birthday1ViewHolder. Otherwise the stored title is shown.
            if (cartProductImage.getTitle().length() == 0) {
                TextView textView = (TextView) binding.titleView;
                StringBuilder sb = new StringBuilder("+");
                AppSession.INSTANCE.getClass();
                AppContent appContent = AppSession.appContent;
                textView.setText(sb.append(appContent != null ? appContent.getAddTitle().getLocalizedText() : null).toString());
            } else {
                ((TextView) binding.titleView).setText(cartProductImage.getTitle());
            }
            ((TextView) binding.titleView).setOnClickListener(new SelectionClickListener(ProductImageAdapter.this, 13));
            ((AppCompatImageView) binding.imageView).setOnClickListener(new AlternateSelectionClickListener(ProductImageAdapter.this, 13));
        }
    }

    /**
     * Holder for WEDDING_LILAC. It loads the photo into coverImage and shows the title in
     * captionText without touching the template image.
     */
    public final class WeddingLilacViewHolder extends RecyclerView.ViewHolder implements CartProductImageListener {
        public static final int viewType = 0;
        public final PreviewBinding binding;

        public WeddingLilacViewHolder(PreviewBinding previewBinding) {
            super(previewBinding.root);
            this.binding = previewBinding;
        }

        @Override
        public final void onImageChosen(CartProductImage cartProductImage) {
            Glide.with(itemView.getContext()).load(cartProductImage.getEffectivePhotoUrl()).into(binding.coverImage);
            PreviewBinding previewBinding = binding;
            previewBinding.captionText.setText(cartProductImage.getTitle());
            ProductImageAdapter productImageAdapter = ProductImageAdapter.this;
            previewBinding.captionText.setOnClickListener(new TabSelectionClickListener(productImageAdapter, 13));
            previewBinding.coverImage.setOnClickListener(new ReverseSelectionClickListener(productImageAdapter, 13));
        }
    }

    /**
     * Holder for YOU_AND_ME. It fills the photo and the title, and builds its listeners with 14.
     */
    public final class YouMeViewHolder extends RecyclerView.ViewHolder implements CartProductImageListener {
        public static final int viewType = 0;
        public final WeddingBinding binding;

        public YouMeViewHolder(WeddingBinding weddingBinding) {
            // WeddingBinding.root is cast to ConstraintLayout before being handed to the
            // ViewHolder. onCreateViewHolder passes the inflated root as a ConstraintLayout, so
            // the cast matches.
            super((ConstraintLayout) weddingBinding.root);
            this.binding = weddingBinding;
        }

        @Override
        public final void onImageChosen(CartProductImage cartProductImage) {
            // imageView is cast to AppCompatImageView for Glide. At creation it holds imgYouMe,
            // while the RelativeLayout and the Space in the same binding stay untouched at bind
            // time.
            Glide.with(itemView.getContext()).load(cartProductImage.getEffectivePhotoUrl()).into((AppCompatImageView) binding.imageView);
            WeddingBinding weddingBinding = binding;
            ((TextView) weddingBinding.titleView).setText(cartProductImage.getTitle());
            ProductImageAdapter productImageAdapter = ProductImageAdapter.this;
            ((TextView) weddingBinding.titleView).setOnClickListener(new SelectionClickListener(productImageAdapter, 14));
            ((AppCompatImageView) weddingBinding.imageView).setOnClickListener(new AlternateSelectionClickListener(productImageAdapter, 14));
        }
    }
}
