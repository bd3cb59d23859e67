/*
 * Keeps the selection state for one album or print order and turns the selected images into the
 * ordered row list that previewItems publishes. category and product must be assigned first.
 * addCoverImages then adds a cover entry ahead of the images for some ixritra product types and
 * sums their quantities. buildPreviewItems reads photoImages, those fields and the optional cart
 * or draft to emit cover, font, spread, back-cover and add-more rows, or, for other categories,
 * only raises the framed or standard flag. checkDuplicatePhotos, getNonCoverImages and
 * setFirstImageTitle read or alter the same photoImages list, so their results depend on
 * addCoverImages having run.
 */
package app.imagepreview;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.repo.CartRepo;
import app.data.repo.CategoryRepo;
import app.data.repo.ProductRepo;
import app.session.AppPreferences;

import com.tormevan.instabook.model.FloralInfo;
import com.tormevan.instabook.model.IxritraFontType;
import com.tormevan.instabook.model.IxritraPreviewListItem;
import com.tormevan.instabook.model.IxritraPreviewType;
import com.tormevan.instabook.model.db.Cart;
import com.tormevan.instabook.model.db.CartProductImage;
import com.tormevan.instabook.model.db.CartProductImageType;
import com.tormevan.instabook.model.db.Category;
import com.tormevan.instabook.model.db.Draft;
import com.tormevan.instabook.model.db.Offer;
import com.tormevan.instabook.model.db.Product;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Holds the state of one ixritra or print preview. It turns the selected images into the flat
 * list of rows shown in previewItems.
 */
public final class IxritraViewModel extends ViewModel {

    public final CategoryRepo categoryRepository;
    public final ProductRepo productRepository;
    public final CartRepo cartRepository;

    public final AppPreferences appManager;

    /**
     * Resolved by buildPreviewItems from the cart's cover title, else the draft's. Classic and
     * floral covers replace a null with a default, and any non-null value adds an edit-cover row.
     */
    public  String albumTitle;
    /**
     * Resolved by buildPreviewItems from the cart's font family, else the draft's, falling back to
     * the AVENIR_BOOK type.
     */
    public  String fontType;
    /**
     * Cart and draft are both optional sources for the cover title and font; when both are
     * present, the cart's non-null values win.
     */
    public  Cart cart;
    public  Draft draft;
    public  List<Offer> offers;
    public  Offer offer;
    /**
     * category and product must be assigned before addCoverImages, buildPreviewItems,
     * setFirstImageTitle or getMinPages, because each dereferences them without a null check.
     */
    public  Category category;
    public  Product product;


    /**
     * Ordered working list: an optional COVER entry followed by the images passed to
     * addCoverImages. Nothing here removes entries; each addCoverImages call appends again, and
     * getNonCoverImages may hand out this same list.
     */
    public  final ArrayList<CartProductImage> photoImages=new ArrayList<>();
    public final ArrayList<Integer> pendingImages=new ArrayList<>();


    /**
     * Sum of the quantities of the images from the latest addCoverImages call, with the cover
     * excluded; buildPreviewItems compares it with the product's max page count.
     */
    public  int totalPhotoCount;


    /**
     * Replaced wholesale by buildPreviewItems for ixritra categories; builds for other categories
     * leave it untouched.
     */
    public final MutableLiveData<ArrayList<IxritraPreviewListItem>> previewItems=new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading=new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isSaving=new MutableLiveData<>(false);
    public final MutableLiveData<String> coverTitle=new MutableLiveData<>(null);
    /**
     * Set by checkDuplicatePhotos; true when two PHOTO entries share an effective URL.
     */
    public final MutableLiveData<Boolean> hasDuplicatePhotos=new MutableLiveData<>(false);
    /**
     * This flag and the next are set to true by the non-ixritra branch of buildPreviewItems,
     * depending on whether the product type contains FRAMED_PICTURES.
     */
    public final MutableLiveData<Boolean> isStandardProduct=new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isFramedProduct=new MutableLiveData<>(false);

    public Product getProduct() {
        return product;
    }

    /**
     * A cover entry is created only for the IXRITRA category. The title switch throws
     * NullPointerException on a null product type, as any string switch does. Example: three
     * images with quantities 1, 2 and 3 add a cover for TRAVEL_MEMORIES titled Travel Memories,
     * followed by the three images, and set totalPhotoCount to 6.
     */
    public void addCoverImages(ArrayList<CartProductImage> images) {

        String title = "";

        // Types not named in this switch keep the empty title and fall through to the type list
        // checked after it.
        if (Objects.equals(category.getCategoryType(), "IXRITRA")) {
            switch (product.getProductType()) {

                case "TRAVEL_MEMORIES":
                    title = "Travel Memories";
                    break;
                case "FLORAL_PATTERN":
                    title = "Floral Wedding";
                    break;
                case "FAMILY_MEMORIES":
                    title = "Family Memories";
                    break;
                case "OUR_DAUGHTER":
                    title = "Our Daughter";
                    break;
                case "BABY_GIRL":
                    title = "Baby Girl";
                    break;
                case "OUR_SON":
                    title = "Our Son";
                    break;
                case "BABY_BOY":
                    title = "Baby Boy";
                    break;

                case "WEDDING_LILAC":
                    title = "Lilac Wedding";
                    break;

                case "BOOK_OF_MEMORIES":
                    title = "Book of Memories";
                    break;

                case "BABY_FLORAL_CIRCLE":
                    title = "Baby Floral Circle";
                    break;
                case "LITTLE_PRINCE":
                    title = "Little prince";
                    break;
                case "CIRCLE_OF_LOVE":
                    title = "Circle of Love";
                    break;
                case "FLORAL_BOY":
                    title = "Floral Boy";
                    break;

                // dumbo
                case "BABY_GIRL_DUMBO":
                    title = "Baby Girl Dumbo";
                    break;
                case "BABY_BOY_DUMBO":
                    title = "Baby Boy Dumbo";
                    break;

                case "FOREVER_FLORAL":
                    title = "Forever Floral";
                    break;

                // elephant
                case "BABY_GIRL_ELEPHANT":
                    title = "Baby girl balloons";
                    break;

                case "BABY_BOY_ELEPHANT":
                    title = "Baby boy balloons";
                    break;

                      case  "BABY_SEASONS" :title="Baby seasons";break;

                            case "YOU_AND_ME" : title="You and Me";break;

                // These picture-cover types all share the generic album title.
                case "IXRITRA_11X15":
                case "SIMPLE_MODERN_ROSE":
                case "SIMPLE_MODERN_BLUE":
                case "SIMPLE_MODERN_GREEN":
                case "SIMPLE_MODERN_LILAC":
                case "SIMPLE_MODERN_YELLOW":

                        title="My photo album";
                        break;
                case "SUMMER_MEMORIES":
                        title="Summer Memories";
                        break;
                case "OUR_FAMILY" :title="O U R  F A M I L Y";break;
                case "BIRTHDAY":title="Happy Birthday";break;


            }

            // The cover entry reuses the first image's effective URL and device flag, so images
            // must not be empty when a cover is added, or get(0) throws. Types with a title in the
            // switch always get a cover. The listed types below get one with an empty title. Any
            // other ixritra type gets no cover entry.
            if (title.length() > 0) photoImages.add(new CartProductImage(title, images.get(0).getEffectivePhotoUrl(), CartProductImageType.COVER.getType(),images.get(0).isDevicePhoto()));
            else if (product.getProductType().equals("FRIENDS") ||
                    product.getProductType().startsWith("WEDDING") ||

                    product.getProductType().equals("I_LOVE_YOU_MOM") ||
                    product.getProductType().equals("HAPPY_MOTHERS_DAY") ||
                    product.getProductType().equals("GRADUATION") ||
                    product.getProductType().equals("THE_FAMILY") ||
                    product.getProductType().equals("BIRTHDAY_1")
            )
                photoImages.add(new CartProductImage(title, images.get(0).getEffectivePhotoUrl(), CartProductImageType.COVER.getType(),images.get(0).isDevicePhoto()));
        }

        // Images go after any cover just added, so the cover leads the list only if photoImages
        // was empty before; a second call appends again rather than replacing.
        photoImages.addAll(images);
        int quantitySum = 0;
        for (CartProductImage image : images) quantitySum += image.getQuantity();
        // Overwritten, not accumulated: only the latest batch counts, and only the images
        // parameter is summed, so the cover never adds to it.
        totalPhotoCount=quantitySum;
    }

    /**
     * Only PHOTO entries are compared, so a cover that reuses the first image's URL never counts.
     * Example: effective URLs a, b, a give a list of 3 but a set of 2, so the flag becomes true.
     * Two null URLs also count as a duplicate, since the set keeps a single null.
     */
    public void checkDuplicatePhotos() {
        boolean duplicateFound;
        ArrayList<CartProductImage> photos=new ArrayList<>(photoImages.stream().filter(it->Objects.equals(it.getType(),CartProductImageType.PHOTO.getType())).collect(Collectors.toList()));
        ArrayList<String> images = new ArrayList<>(photos.stream().map(it-> it.getEffectivePhotoUrl()).collect(Collectors.toList()));
        Set<String> targetSet = new LinkedHashSet<>(images);
        duplicateFound = images.size() != targetSet.size();
        // LiveData.setValue must run on the main thread, so this method must be called there.
        hasDuplicatePhotos.setValue(duplicateFound);
    }

    /**
     * Builds the preview rows in order: the cover header, edit-cover rows, the font row, spreads
     * with organize and edit rows, an empty row, the back cover, and optionally add-more.
     */
    public void buildPreviewItems() {

        // Only the IXRITRA category builds preview rows; any other category drops to the
        // flag-setting branch at the end.
        if (Objects.equals(category.getCategoryType(), "IXRITRA")) {


            // A cart counts only if its title is non-null. Otherwise the draft's title is taken as
            // is, even when null, and with neither the title stays null.
            albumTitle = ((cart != null && cart.getCoverTitle() != null ? cart.getCoverTitle() : draft != null ? draft.getCoverTitle() : null));

            // Unlike the title, a draft font is used only when non-null, so this falls back to the
            // AVENIR_BOOK type rather than null.
            fontType= ((cart != null && cart.getFontFamily() != null ? cart.getFontFamily() : draft != null && draft.getFontFamily() != null ? draft.getFontFamily() : IxritraFontType.AVENIR_BOOK.getType()));

            ArrayList<IxritraPreviewListItem> dataList = new ArrayList<>();
            ArrayList<CartProductImage> pages = new ArrayList<>();
            // The leading null fills the first slot, so the first spread pairs an empty page with
            // the first photo; the padding and pairing below count it as a page.
            pages.add(null);

            IxritraPreviewType ixritraPreviewType;
            String bookCover = null;
            // bookCover is set only for the classic colours and the picture-cover types. It later
            // decides the payload of PICTURE_COVER rows and which back-cover branch runs.
            switch (product.getProductType()) {

                case "CRIMSON_RED":
                    bookCover = "crimson_red";

                    break;
                case "PUMPKIN_ORANGE":
                    bookCover = "pumpkin_orange";

                    break;
                case "WHITE":
                    bookCover = "white";

                    break;
                case "AMETHYST_PURPLE":
                    bookCover = "amethyst_purple";

                    break;
                case "STONE_NAVY_BLUE":
                    bookCover = "stone_navy_blue";

                    break;
                case "LIME_GREEN":
                    bookCover = "lime_green";

                    break;
                case "SIMPLE_MODERN_GREEN":
                    bookCover = "simple_modern_green";

                    break;
                case "SIMPLE_MODERN_LILAC":
                    bookCover = "simple_modern_lilac";

                    break;
                case "SIMPLE_MODERN_YELLOW":
                    bookCover = "simple_modern_yellow";

                    break;
                case "SIMPLE_MODERN_BLUE":
                    bookCover = "simple_modern_blue";

                    break;
                case "SIMPLE_MODERN_ROSE":
                    bookCover = "simple_modern_rose";

                    break;

                case "IXRITRA_11X15":
                    // 11X15 uses the generic picture_cover design instead of one named after its
                    // type.
                    bookCover = "picture_cover";
                    break;


                default:

                    bookCover = null;

                    break;
            }


            String productType = product.getProductType();
            if (productType == null) {
                ixritraPreviewType = IxritraPreviewType.COVER;
            } else {
                // Maps the product type to the header row type; types not listed get COVER.
                switch (productType) {

                    case "BABY_BOY_DUMBO":
                        ixritraPreviewType = IxritraPreviewType.BABY_BOY_DUMBO_COVER;
                        break;
                    case "BABY_GIRL_DUMBO":
                        ixritraPreviewType = IxritraPreviewType.BABY_GIRL_DUMBO_COVER;
                        break;
                    case "IXRITRA_11X15":
                    case "SIMPLE_MODERN_GREEN":
                    case "SIMPLE_MODERN_LILAC":
                    case "SIMPLE_MODERN_BLUE":
                    case "SIMPLE_MODERN_ROSE":
                    case "SIMPLE_MODERN_YELLOW":
                        ixritraPreviewType = IxritraPreviewType.PICTURE_COVER;
                        break;
                    case "SUMMER_MEMORIES":
                        ixritraPreviewType = IxritraPreviewType.SUMMER_COVER;
                        break;
                    case "BABY_FLORAL_CIRCLE":
                        ixritraPreviewType = IxritraPreviewType.BABY_FLORAL_CIRCLE_COVER;
                        break;
                    case "I_LOVE_YOU_MOM":
                        ixritraPreviewType = IxritraPreviewType.I_LOVE_YOU_MOM;
                        break;
                    case "BABY_BOY":
                        ixritraPreviewType = IxritraPreviewType.BABY_BOY_COVER;
                        break;
                    case "TRAVEL_MEMORIES":
                        ixritraPreviewType = IxritraPreviewType.TRAVEL_COVER;
                        break;
                    case "OUR_DAUGHTER":
                        ixritraPreviewType = IxritraPreviewType.OUR_DAUGHTER;
                        break;
                    case "AMETHYST_PURPLE":
                    case "STONE_NAVY_BLUE":
                    case "LIME_GREEN":
                    case "WHITE":
                    case "PUMPKIN_ORANGE":
                    case "CRIMSON_RED":
                        ixritraPreviewType = IxritraPreviewType.CLASSIC_COVER;
                        break;
                    case "WEDDING_DAY_1":
                        ixritraPreviewType = IxritraPreviewType.WEDDING_DAY_1;
                        break;
                    case "WEDDING_LILAC":
                        ixritraPreviewType = IxritraPreviewType.WEDDING_LILAC_COVER;
                        break;
                    case "BABY_GIRL":
                        ixritraPreviewType = IxritraPreviewType.BABY_GIRL_COVER;
                        break;
                    case "OUR_SON":
                        ixritraPreviewType = IxritraPreviewType.OUR_SON;
                        break;
                    case "THE_FAMILY":
                        ixritraPreviewType = IxritraPreviewType.THE_FAMILY;
                        break;
                    case "OUR_FAMILY":
                        ixritraPreviewType = IxritraPreviewType.OUR_FAMILY;
                        break;
                    case "FRIENDS":
                        ixritraPreviewType = IxritraPreviewType.FRIENDS;
                        break;
                    case "FAMILY_MEMORIES":
                        ixritraPreviewType = IxritraPreviewType.FAMILY_MEMORIES;
                        break;
                    case "WEDDING_DAY":
                        ixritraPreviewType = IxritraPreviewType.WEDDING_DAY;
                        break;
                    case "BOOK_OF_MEMORIES":
                        ixritraPreviewType = IxritraPreviewType.BOOK_OF_MEMORIES;
                        break;
                    case "BABY_GIRL_ELEPHANT":
                        ixritraPreviewType = IxritraPreviewType.BABY_GIRL_ELEPHANT_COVER;
                        break;
                    case "FLORAL_PATTERN":
                        ixritraPreviewType = IxritraPreviewType.FLORAL_PATTERN_COVER;
                        break;
                    case "LITTLE_PRINCE":
                        ixritraPreviewType = IxritraPreviewType.LITTLE_PRINCE_COVER;
                        break;
                    case "GRADUATION":
                        ixritraPreviewType = IxritraPreviewType.GRADUATION;
                        break;
                    case "YOU_AND_ME":
                        ixritraPreviewType = IxritraPreviewType.YOU_AND_ME;
                        break;
                    case "HAPPY_MOTHERS_DAY":
                        ixritraPreviewType = IxritraPreviewType.HAPPY_MOTHERS_DAY;
                        break;
                    case "FLORAL_BOY":
                        ixritraPreviewType = IxritraPreviewType.FLORAL_BOY_COVER;
                        break;
                    case "BABY_BOY_ELEPHANT":
                        ixritraPreviewType = IxritraPreviewType.BABY_BOY_ELEPHANT_COVER;
                        break;
                    case "FOREVER_FLORAL":
                        ixritraPreviewType = IxritraPreviewType.FOREVER_FLORAL_COVER;
                        break;
                    case "BIRTHDAY_1":
                        ixritraPreviewType = IxritraPreviewType.BIRTHDAY_1;
                        break;
                    case "CIRCLE_OF_LOVE":
                        ixritraPreviewType = IxritraPreviewType.CIRCLE_OF_LOVE;
                        break;
                    case "BIRTHDAY":
                        ixritraPreviewType = IxritraPreviewType.BIRTHDAY;
                        break;
                    case "BABY_SEASONS":
                        ixritraPreviewType = IxritraPreviewType.BABY_SEASONS_COVER;
                        break;

                    // These ten pattern types share one floral header, whose look comes from the
                    // FloralInfo chosen below.
                    case "FLORAL_LILAC":
                    case "BUTTERFLIES":
                    case "SUNFLOWERS":
                    case "UNICORNS":
                    case "FLORAL_ROSE":
                    case "CUPCAKES":
                    case "ICE_CREAM":
                    case "PALM_TREES":
                    case "FLORAL":
                    case "HEARTS":
                        ixritraPreviewType = IxritraPreviewType.FLORAL_COVER;
                        break;

                    default:
                        ixritraPreviewType = IxritraPreviewType.COVER;
                        break;
                }
            }


            // Only CLASSIC_COVER, COVER and FLORAL_COVER add a header row here. Every other
            // preview type gets its header from a COVER entry in photoImages in the loop below, or
            // no header if addCoverImages created no cover entry.
            if (ixritraPreviewType == IxritraPreviewType.CLASSIC_COVER) {

                if (albumTitle == null) {
                    // Defaulting here means the edit-cover row below always appears for classic
                    // covers.
                    albumTitle = "Photoalbum";
                }
                dataList.add(new IxritraPreviewListItem(new Pair<>(bookCover, albumTitle), IxritraPreviewType.CLASSIC_COVER));


            } else if (ixritraPreviewType == IxritraPreviewType.COVER) {

                // Plain COVER rows carry only the product type string, with no image or title.
                dataList.add(new IxritraPreviewListItem(product.getProductType(), IxritraPreviewType.COVER));


            } else if (ixritraPreviewType == IxritraPreviewType.FLORAL_COVER) {


                // Defaulting here also guarantees the edit-cover row below for floral covers.
                if (albumTitle == null) {

                    if(product.getProductType().equals("BUTTERFLIES")){
                        albumTitle="Book of Memories";
                    }else {
                        albumTitle = "My photo album";
                    }

                }

                FloralInfo info = null;

                // Each case pairs a colour string with a design name; the header row carries this
                // info together with the title.
                switch (product.getProductType()) {

                    case "FLORAL":
                        info = new FloralInfo("#ffffff", "floral");
                        break;

                    case "FLORAL_LILAC":
                        info = new FloralInfo("#f7e1dc", "floral_lilac");
                        break;

                    case "FLORAL_ROSE":
                        info = new FloralInfo("#f1e8de", "floral_rose");
                        break;

                    case "HEARTS":
                        info = new FloralInfo("#ffffff", "hearts");
                        break;

                    case "CUPCAKES":
                        info = new FloralInfo("#faedf5", "cupcake");
                        break;

                    case "PALM_TREES":
                        info = new FloralInfo("#f9eed6", "palm_tree");
                        break;

                    case "ICE_CREAM":
                        info = new FloralInfo("#fff7f0", "icecream");
                        break;

                    case "SUNFLOWERS":
                        info = new FloralInfo("#f79652", "sunflower");
                        break;

                    case "UNICORNS":
                        info = new FloralInfo("#9cd4f3", "unicorn");
                        break;
                }

                dataList.add(new IxritraPreviewListItem(new Pair<>(info, albumTitle), IxritraPreviewType.FLORAL_COVER));

            }


            // Adds an edit-cover row whenever a title exists. For types whose header comes from a
            // cover entry, the loop below adds another edit-cover row after that header.
            if (albumTitle != null)
                dataList.add(new IxritraPreviewListItem(null, IxritraPreviewType.EDIT_COVER));


            // Splits photoImages: each COVER entry becomes a header row plus an edit-cover row,
            // and every other entry goes into pages after the leading null, in its original order.
            for (CartProductImage item : photoImages) {

                if (Objects.equals(item.getType(), CartProductImageType.COVER.getType())) {

                    // Picture covers also need the design name, so they get a bookCover and image
                    // pair instead of the bare image.
                    if (ixritraPreviewType == IxritraPreviewType.PICTURE_COVER)
                        dataList.add(new IxritraPreviewListItem(new Pair<>(bookCover, item), ixritraPreviewType));
                    else dataList.add(new IxritraPreviewListItem(item, ixritraPreviewType));

                    dataList.add(new IxritraPreviewListItem(null, IxritraPreviewType.EDIT_COVER));

                } else pages.add(item);

            }

            // The font row opens the font choice for the page titles.
            dataList.add(new IxritraPreviewListItem(null, IxritraPreviewType.FONT));

            // Pads to an even count so every spread has two slots. Example: the leading null plus
            // 4 photos makes 5, padded to 6, giving spreads [null, p1], [p2, p3], [p4, null].
            if (pages.size() % 2 == 1) pages.add(null);

            // split pages into two-page spreads
            List<List<CartProductImage>> pairs = new ArrayList<>((pages.size() / 2) + ((pages.size() % 2 == 0) ? 0 : 1));
            // After padding, every subList holds exactly two entries, and copying it into a new
            // ArrayList detaches each spread from pages.
            int listSize = pages.size();
            for (int i = 0; i >= 0 && i < listSize; i += 2) pairs.add(new ArrayList<>(pages.subList(i, Math.min(listSize, i + 2))));


            // pagePosition cycles 0, 2, 4, 6 across spreads. ORGANIZE precedes the spread at 0,
            // and EDIT_ALBUM follows every spread except the one at 6. Example with 5 spreads:
            // ORGANIZE, ITEM, EDIT, ITEM, EDIT, ITEM, EDIT, ITEM, ORGANIZE, ITEM, EDIT.
            int pagePosition = 0;
            for (int i = 0; i < pairs.size(); i++) {

                List<CartProductImage> pair = pairs.get(i);

                if (pagePosition == 0) dataList.add(new IxritraPreviewListItem(null, IxritraPreviewType.ORGANIZE));

                dataList.add(new IxritraPreviewListItem(pair, IxritraPreviewType.ITEM));

                if (pagePosition != 6) dataList.add(new IxritraPreviewListItem(null, IxritraPreviewType.EDIT_ALBUM));

                pagePosition += 2;

                // every four spreads start a new section
                if (pagePosition == 8) {
                    pagePosition = 0;
                }

            }


            // An ITEM row with an empty list follows the last spread and comes before the back
            // cover.
            dataList.add(new IxritraPreviewListItem(CollectionsKt.emptyList(), IxritraPreviewType.ITEM));

            String backCover = null;
            // With no bookCover, the back cover is a single resource name chosen by product type,
            // and unlisted types get bg_photoalbum_back. Many types share
            // bg_happy_mothers_day_back.
            if (bookCover == null) {


                switch (product.getProductType()) {
                    case "BABY_GIRL":
                        backCover = "bg_baby_girl_back";
                        break;

                    case "BABY_BOY":
                        backCover = "bg_baby_boy_back";
                        break;

                    case "WEDDING_DAY":
                        backCover = "bg_wedding_back";
                        break;
                    case "FAMILY_MEMORIES":
                        backCover = "bg_happy_mothers_day_back";
                        break;

                    case "YOU_AND_ME" :backCover="bg_you_me_back";break;

                    case "BABY_FLORAL_CIRCLE" :backCover="bg_baby_floral_circle_back";break;
                    case "BABY_BOY_ELEPHANT" :
                        backCover="bg_baby_boy_elephant_back";break;

                            case  "THE_FAMILY":
                                backCover="bg_happy_mothers_day_back";break;
                            case "OUR_FAMILY":backCover="bg_happy_mothers_day_back";break;


                    case "BABY_GIRL_DUMBO" :backCover="bg_baby_girl_dumbo_back";break;
                    case "BABY_BOY_DUMBO" :backCover="bg_baby_boy_dumbo_back";break;


                    case "FOREVER_FLORAL" :backCover="bg_forever_floral_back";break;
                     case  "BABY_SEASONS" : backCover="bg_baby_seasons_back";break;


                    case "BOOK_OF_MEMORIES":
                        backCover="bg_book_memories_back";
                        break;

                    case "FRIENDS":
                        backCover = "bg_friends_back";
                        break;

                    case "I_LOVE_YOU_MOM":
                        backCover = "bg_love_u_mom_back";
                        break;
                    case "BABY_GIRL_ELEPHANT" : backCover="bg_baby_girl_elephant_back";break;
                    case "WEDDING_LILAC" : backCover="bg_wedding_lilac_back";break;
                    case "LITTLE_PRINCE" : backCover="bg_little_prince_back";break;
                    case "HAPPY_MOTHERS_DAY" : backCover="bg_happy_mothers_day_back";break;
                    case "CIRCLE_OF_LOVE" : backCover="bg_circle_love_back";break;
                    case "FLORAL_PATTERN" : backCover="bg_floral_pattern_back";break;
                    case "FLORAL_BOY" : backCover="bg_floral_boy_back";break;


                    // These two types have no header case above, so they show a plain COVER header
                    // with these backs.
                    case  "BEST_FRIENDS" :backCover="bg_bff_back";break;
                    case "TO_THE_MOON_AND_BACK" :backCover="bg_moon_back";break;
                    case "CUPCAKES" : backCover="cupcake_back";break;
                    case "SUNFLOWERS" : backCover="sunflower_back";break;
                    case "PALM_TREES" : backCover="palm_tree_back";break;
                    case "HEARTS" : backCover="hearts_back";break;
                    case "BUTTERFLIES" :
                        backCover="bg_happy_mothers_day_back";break;
                    case "UNICORNS" : backCover="unicorn_back";break;
                        case "ICE_CREAM" : backCover="icecream_back";break;
                        case "FLORAL_LILAC" :backCover="floral_lilac_back";break;
                    case "FLORAL_ROSE" :backCover="floral_rose_back";break;

                        case "FLORAL" :backCover="floral_back";break;
                        case "SUMMER_MEMORIES" :backCover="bg_happy_mothers_day_back";break;
                        case "TRAVEL_MEMORIES" :backCover="bg_happy_mothers_day_back";break;
                        case "OUR_DAUGHTER" :backCover="bg_happy_mothers_day_back";break;
                        case "OUR_SON" :backCover="bg_happy_mothers_day_back";break;
                        case "BEST_DAD_EVER" :
                        case "GRADUATION" :
                        case "BEST_MOM_EVER" : backCover="bg_happy_mothers_day_back";break;
                        case "WEDDING_DAY_1" : backCover="bg_happy_mothers_day_back";break;
                        case "BIRTHDAY_1" : backCover="bg_happy_mothers_day_back";break;
                        case "BIRTHDAY" : backCover="bg_happy_mothers_day_back";break;

                    default:
                        backCover = "bg_photoalbum_back";
                        break;
                }


                dataList.add(new IxritraPreviewListItem(backCover, IxritraPreviewType.BACK_COVER));


            } else {

                // Types with a bookCover instead get the design name paired with the product type.
                dataList.add(new IxritraPreviewListItem(new Pair<>(bookCover, product.getProductType()), IxritraPreviewType.BACK_COVER));

            }


            // Example: a max page count of 40 with totalPhotoCount 30 adds the row, while 40, or
            // no max at all, leaves it out. totalPhotoCount counts quantities, not entries.
            if (product.getMaxPageCount() != null && totalPhotoCount < product.getMaxPageCount())
                dataList.add(new IxritraPreviewListItem(null, IxritraPreviewType.ADDMORE));

            // setValue requires the main thread, so an ixritra build must run there.
            previewItems.setValue(dataList);

        } else {


            // Non-ixritra products only raise a flag and leave previewItems untouched. Neither
            // flag is ever set back to false here.
            if(product.getProductType().contains("FRAMED_PICTURES")){



                isFramedProduct.setValue(true);

            }else {

                isStandardProduct.setValue(true);

            }


        }
    }


    /**
     * With no cover, this returns photoImages itself, so a caller's changes reach this view
     * model's list. With a cover, it returns a new list without any COVER entries. Example:
     * [cover, p1, p2] gives a new list [p1, p2].
     */
    public ArrayList<CartProductImage> getNonCoverImages(){

        // This only tests whether any cover exists; the filter below then drops every COVER entry,
        // not just this first one.
        CartProductImage cover=photoImages.stream().filter(it->Objects.equals(it.getType(),CartProductImageType.COVER.getType())).findFirst().orElse(null);


        ArrayList<CartProductImage> images=photoImages;
        if(cover!=null) {

            images = new ArrayList<CartProductImage>(images.stream().filter(it -> !Objects.equals(it.getType(), CartProductImageType.COVER.getType())).collect(Collectors.toList()));


        }
        return images;
    }



    /**
     * Returns 0 when the product sets no minimum page count.
     */
    public int getMinPages() {
        return product.getMinPageCount()!=null?product.getMinPageCount():0;
    }


    /**
     * Only the repositories and preferences are set here; category, product, cart and draft stay
     * null until assigned.
     */
    public IxritraViewModel(CategoryRepo categoryRepo, ProductRepo productRepo, CartRepo cartRepo, AppPreferences appManager){

        categoryRepository=categoryRepo;
        productRepository=productRepo;
        cartRepository=cartRepo;
        this.appManager=appManager;
    }

    /**
     * For products whose type contains FRAMED_PICTURES, applies path as the edited photo URL of
     * whatever entry is first in photoImages. Returns false for other products or when the list is
     * empty, and true once the URL is applied.
     */
    public  boolean setFirstImageTitle(String path){

        if(product.getProductType().contains("FRAMED_PICTURES")){

            CartProductImage firstObject =photoImages.isEmpty() ? null : photoImages.get(0);

            if(firstObject==null) return false;

            firstObject.applyEditedPhotoUrl(path);

            return true;

        }

        return false;
    }

    /**
     * The draft loaded for editing, posted once it and its images are in place.
     */
    public final MutableLiveData<Draft> draftItem=new MutableLiveData<>();

    /**
     * The album pages and prints without the cover, as getNonCoverImages gives them.
     */
    public ArrayList<CartProductImage> getImages(){
        return getNonCoverImages();
    }

}
