/*
 * Fills the preview's toolbar and page bar each time a page title is observed, or stores a product
 * detail for the other observed value; the kind field picks the branch. For a title, it reads the
 * category and product from the activity's view model and localized strings from
 * AppSession.appContent. It builds an ordered map from tip text to emoji code point, writes up to
 * four tip rows and hides the rest. It then sets the action button's text and listener, and may
 * show the tips panel. Every step re-reads activity.binding, so the binding and the view model's
 * category must be set before a non-null title arrives; IXRITRA categories also need the product.
 */
package app.imagepreview;

import android.view.View;
import android.content.res.Resources;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.tormevan.instabook.model.AppContent;
import com.tormevan.instabook.model.LanguageItem;
import com.tormevan.instabook.model.db.Category;
import com.tormevan.instabook.model.db.Product;
import com.tormevan.instabook.model.db.ProductDetail;
import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.binding.DashboardBinding;
import app.session.AppSession;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves two observers; kind is fixed at construction and picks the branch in onChanged
 * for every value observed.
 */
public final class ImagePreviewBindingObserver implements Observer {
    /**
     * 0 handles a page title String; every other value handles a ProductDetail.
     */
    public final int kind;
    public final ImagePreviewActivity activity;

    public ImagePreviewBindingObserver(ImagePreviewActivity imagePreviewActivity, int kind) {
        this.kind = kind;
        this.activity = imagePreviewActivity;
    }

    /**
     * Called with each new observed value; the title branch rebuilds the whole toolbar and page
     * bar each time, so repeated titles repeat all of the work below.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                // The observed value must be a String or null; any other type fails this cast with
                // ClassCastException.
                String pageTitle = (String) obj;
                int companion = ImagePreviewActivity.COMPANION;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // A null title skips the whole update, so the toolbar, page bar and tips keep
                // whatever they last showed.
                if (pageTitle != null) {
                    // Each use of binding re-reads the activity field and throws
                    // UninitializedPropertyAccessException if it is still null, so the binding
                    // must be set before the first non-null title arrives.
                    DashboardBinding binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindng");
                        throw null;
                    }
                    ((TextView) binding.toolbar.titleView).setText(pageTitle);
                    binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindng");
                        throw null;
                    }
                    AppCompatImageView categoryIcon = binding.pageBar.categoryIcon;
                    Resources resources = this.activity.getResources();
                    // The view model's category must already be set; a null category throws here,
                    // after the toolbar title has changed but before any page bar view does.
                    Category category = this.activity.getViewModel().category;
                    if (category == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("category");
                        throw null;
                    }
                    // Looks the icon up by name at run time. IXRITRA gets the album icon, and
                    // every other category type gets the prints frame. Resources.getIdentifier
                    // returns 0 when no drawable has that name.
                    categoryIcon.setImageResource(resources.getIdentifier(Intrinsics.areEqual(category.getCategoryType(), "IXRITRA") ? "ic_my_photo_album" : "ic_prints_frame", "drawable", this.activity.getPackageName()));
                    binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindng");
                        throw null;
                    }
                    TextView categoryTitle = binding.pageBar.categoryTitle;
                    // Read again from the same view model field rather than reusing the category
                    // above.
                    Category currentCategory = this.activity.getViewModel().category;
                    if (currentCategory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("category");
                        throw null;
                    }
                    String title;
                    // A switch on a String calls hashCode on the value, so a null category type
                    // throws NullPointerException here, although the icon step above accepted
                    // null. IXRITRA, INSTABOX and PRINT each have their own title; any other type
                    // falls to the tiles text.
                    switch (currentCategory.getCategoryType()) {
                        case "IXRITRA": {
                            AppSession.INSTANCE.getClass();
                            AppContent appContent = AppSession.appContent;
                            // Without app content the title is null, and TextView shows a null
                            // text as empty. With content loaded, an unset language item throws
                            // instead, and the same holds for each tip text below.
                            if (appContent != null) {
                                LanguageItem myPhotoAlbum = appContent.myPhotoAlbum;
                                if (myPhotoAlbum == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("myPhotoAlbum");
                                    throw null;
                                }
                                title = myPhotoAlbum.getLocalizedText();
                            } else {
                                title = null;
                            }
                            break;
                        }
                        case "INSTABOX": {
                            AppSession.INSTANCE.getClass();
                            AppContent appContent = AppSession.appContent;
                            if (appContent != null) {
                                LanguageItem myBox = appContent.myBox;
                                if (myBox == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("myBox");
                                    throw null;
                                }
                                title = myBox.getLocalizedText();
                            } else {
                                title = null;
                            }
                            break;
                        }
                        case "PRINT": {
                            AppSession.INSTANCE.getClass();
                            AppContent appContent = AppSession.appContent;
                            if (appContent != null) {
                                LanguageItem myPrints = appContent.myPrints;
                                if (myPrints == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("myPrints");
                                    throw null;
                                }
                                title = myPrints.getLocalizedText();
                            } else {
                                title = null;
                            }
                            break;
                        }
                        default: {
                            AppSession.INSTANCE.getClass();
                            AppContent appContent = AppSession.appContent;
                            if (appContent != null) {
                                LanguageItem myTiles = appContent.myTiles;
                                if (myTiles == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("myTiles");
                                    throw null;
                                }
                                title = myTiles.getLocalizedText();
                            } else {
                                title = null;
                            }
                            break;
                        }
                    }
                    categoryTitle.setText(title);
                    IxritraViewModel viewModel = this.activity.getViewModel();
                    viewModel.getClass();
                    // Tip text mapped to the code point of the emoji shown next to it
                    LinkedHashMap<String, Integer> tips = new LinkedHashMap<>();
                    // The map keeps insertion order, which becomes the row order below. Keys are
                    // the localized texts, so two puts with equal text, including two nulls when
                    // app content is missing, leave one entry: it holds the later code point in
                    // the earlier position.
                    Category viewModelCategory = viewModel.category;
                    if (viewModelCategory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("category");
                        throw null;
                    }
                    // Only IXRITRA categories can get the cover tip and the organize tip; every
                    // other category gets just the edit and crop tips.
                    if (Intrinsics.areEqual(viewModelCategory.getCategoryType(), "IXRITRA")) {
                        // The product must be set for IXRITRA categories; other categories never
                        // read it here.
                        Product product = viewModel.product;
                        if (product == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("product");
                            throw null;
                        }
                        String productType = product.getProductType();
                        // Matches the listed exact product types, plus any type that starts with
                        // WEDDING, SIMPLE, OUR or BIRTHDAY or that contains MEMORIES. The false
                        // argument makes these checks case-sensitive. A null type matches none of
                        // them and gets no cover tip.
                        if (Intrinsics.areEqual(productType, "IXRITRA_11X15") || Intrinsics.areEqual(productType, "BABY_BOY")
                                || Intrinsics.areEqual(productType, "BABY_GIRL")
                                || (productType != null && kotlin.text.StringsKt.startsWith(productType, "WEDDING", false))
                                || Intrinsics.areEqual(productType, "YOU_AND_ME") || Intrinsics.areEqual(productType, "CIRCLE_OF_LOVE")
                                || Intrinsics.areEqual(productType, "FLORAL_PATTERN") || Intrinsics.areEqual(productType, "FOREVER_FLORAL")
                                || Intrinsics.areEqual(productType, "WEDDING_LILAC") || Intrinsics.areEqual(productType, "FLORAL_BOY")
                                || Intrinsics.areEqual(productType, "BABY_FLORAL_CIRCLE") || Intrinsics.areEqual(productType, "BABY_SEASONS")
                                || Intrinsics.areEqual(productType, "LITTLE_PRINCE") || Intrinsics.areEqual(productType, "BABY_BOY_ELEPHANT")
                                || Intrinsics.areEqual(productType, "BABY_GIRL_ELEPHANT") || Intrinsics.areEqual(productType, "BABY_BOY_DUMBO")
                                || Intrinsics.areEqual(productType, "BABY_GIRL_DUMBO") || Intrinsics.areEqual(productType, "HAPPY_MOTHERS_DAY")
                                || Intrinsics.areEqual(productType, "I_LOVE_YOU_MOM") || Intrinsics.areEqual(productType, "FRIENDS")
                                || (productType != null && kotlin.text.StringsKt.startsWith(productType, "SIMPLE", false))
                                || Intrinsics.areEqual(productType, "THE_FAMILY") || Intrinsics.areEqual(productType, "GRADUATION")
                                || (productType != null && kotlin.text.StringsKt.startsWith(productType, "OUR", false))
                                || (productType != null && kotlin.text.StringsKt.contains(productType, "MEMORIES", false))
                                || (productType != null && kotlin.text.StringsKt.startsWith(productType, "BIRTHDAY", false))) {
                            // A null app content gives a null key for the cover tip.
                            AppSession.INSTANCE.getClass();
                            AppContent coverContent = AppSession.appContent;
                            String tapText;
                            if (coverContent != null) {
                                LanguageItem tapOnEditCover = coverContent.tapOnEditCover;
                                if (tapOnEditCover == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("tapOnEditCover");
                                    throw null;
                                }
                                tapText = tapOnEditCover.getLocalizedText();
                            } else {
                                tapText = null;
                            }
                            // When added, the cover tip is the first entry and so fills row 1,
                            // which pushes the organize, edit and crop tips to rows 2 to 4.
                            tips.put(tapText, 128070);
                        }
                        // The organize, edit and crop tips are added for every ixritra, whatever
                        // its product type.
                        AppSession.INSTANCE.getClass();
                        // App content is read afresh for each tip, so each text reflects the
                        // static field at that moment.
                        AppContent organizeContent = AppSession.appContent;
                        String organizeText;
                        if (organizeContent != null) {
                            LanguageItem changeOrganizeBook = organizeContent.changeOrganizeBook;
                            if (changeOrganizeBook == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("changeOrganizeBook");
                                throw null;
                            }
                            organizeText = changeOrganizeBook.getLocalizedText();
                        } else {
                            organizeText = null;
                        }
                        // Example with app content missing: the cover, organize, edit and crop
                        // puts all use the null key. That leaves one entry with value 9986, so
                        // only row 1 is filled and rows 2 to 4 are hidden.
                        tips.put(organizeText, 128070);
                        AppContent editContent = AppSession.appContent;
                        String editText;
                        if (editContent != null) {
                            LanguageItem photoEdit = editContent.photoEdit;
                            if (photoEdit == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("photoEdit");
                                throw null;
                            }
                            editText = photoEdit.getLocalizedText();
                        } else {
                            editText = null;
                        }
                        // The ixritra edit tip uses 128444, which like 128070 needs two UTF-16
                        // chars.
                        tips.put(editText, 128444);
                        AppContent cropContent = AppSession.appContent;
                        String cropText;
                        if (cropContent != null) {
                            LanguageItem cropPagePhotos = cropContent.cropPagePhotos;
                            if (cropPagePhotos == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cropPagePhotos");
                                throw null;
                            }
                            cropText = cropPagePhotos.getLocalizedText();
                        } else {
                            cropText = null;
                        }
                        // 9986 is below 65536, so Character.toChars returns a single char for it.
                        tips.put(cropText, 9986);
                    } else {
                        // Non-IXRITRA categories put exactly two tips, so the map holds at most
                        // two entries and rows 3 and 4 are always hidden.
                        AppSession.INSTANCE.getClass();
                        AppContent editContent = AppSession.appContent;
                        String editText;
                        if (editContent != null) {
                            LanguageItem photoEdit = editContent.photoEdit;
                            if (photoEdit == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("photoEdit");
                                throw null;
                            }
                            editText = photoEdit.getLocalizedText();
                        } else {
                            editText = null;
                        }
                        // Here the edit tip takes 128070, not the 128444 used for IXRITRA
                        // categories.
                        tips.put(editText, 128070);
                        AppContent cropContent = AppSession.appContent;
                        String cropText;
                        if (cropContent != null) {
                            LanguageItem cropPhotos = cropContent.cropPhotos;
                            if (cropPhotos == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cropPhotos");
                                throw null;
                            }
                            // Uses the cropPhotos text, while IXRITRA categories use
                            // cropPagePhotos.
                            cropText = cropPhotos.getLocalizedText();
                        } else {
                            cropText = null;
                        }
                        tips.put(cropText, 9986);
                    }
                    // Counts the entries written. After the loop it equals the map size, and the
                    // hide loop below starts from that row.
                    int index = 0;
                    // Entries are visited in insertion order: the first fills row 1, the second
                    // row 2, and so on. The final else takes index 3 and above, but the map holds
                    // at most four entries, so no entry overwrites row 4.
                    for (Map.Entry<String, Integer> entry : tips.entrySet()) {
                        if (index == 0) {
                            binding = this.activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bindng");
                                throw null;
                            }
                            // The key is the localized text and may be null, which shows as empty
                            // text.
                            binding.pageBar.tipText1.setText(entry.getKey());
                            binding = this.activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bindng");
                                throw null;
                            }
                            TextView icon = binding.pageBar.tipIcon1;
                            Integer value = entry.getValue();
                            Intrinsics.checkNotNullExpressionValue(value, "entry.value");
                            // Character.toChars turns the code point into one or two UTF-16 chars.
                            // An invalid code point would throw IllegalArgumentException, but
                            // every value put above is a fixed literal.
                            char[] chars = Character.toChars(value.intValue());
                            Intrinsics.checkNotNullExpressionValue(chars, "toChars(entry.value)");
                            icon.setText(new String(chars));
                        } else if (index == 1) {
                            binding = this.activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bindng");
                                throw null;
                            }
                            binding.pageBar.tipText2.setText(entry.getKey());
                            binding = this.activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bindng");
                                throw null;
                            }
                            TextView icon = binding.pageBar.tipIcon2;
                            Integer value = entry.getValue();
                            Intrinsics.checkNotNullExpressionValue(value, "entry.value");
                            char[] chars = Character.toChars(value.intValue());
                            Intrinsics.checkNotNullExpressionValue(chars, "toChars(entry.value)");
                            icon.setText(new String(chars));
                        } else if (index == 2) {
                            binding = this.activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bindng");
                                throw null;
                            }
                            binding.pageBar.tipText3.setText(entry.getKey());
                            binding = this.activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bindng");
                                throw null;
                            }
                            TextView icon = binding.pageBar.tipIcon3;
                            Integer value = entry.getValue();
                            Intrinsics.checkNotNullExpressionValue(value, "entry.value");
                            char[] chars = Character.toChars(value.intValue());
                            Intrinsics.checkNotNullExpressionValue(chars, "toChars(entry.value)");
                            icon.setText(new String(chars));
                        } else {
                            binding = this.activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bindng");
                                throw null;
                            }
                            binding.pageBar.tipText4.setText(entry.getKey());
                            binding = this.activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bindng");
                                throw null;
                            }
                            TextView icon = binding.pageBar.tipIcon4;
                            Integer value = entry.getValue();
                            Intrinsics.checkNotNullExpressionValue(value, "entry.value");
                            char[] chars = Character.toChars(value.intValue());
                            Intrinsics.checkNotNullExpressionValue(chars, "toChars(entry.value)");
                            icon.setText(new String(chars));
                        }
                        index++;
                    }
                    // Hide the tip rows that received no entry
                    if (index < 4) {
                        // Starts at the first unfilled row and hides through row 4. Example: two
                        // entries leave index at 2, so rows 3 and 4 are set to GONE.
                        for (; index < 4; index++) {
                            // Re-read on every pass, with the same uninitialized check as above.
                            binding = this.activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bindng");
                                throw null;
                            }
                            // This loop only sets rows to GONE; rows filled in this update keep
                            // whatever visibility they already had.
                            if (index == 0) {
                                binding.pageBar.tipRow1.setVisibility(View.GONE);
                            } else if (index == 1) {
                                binding.pageBar.tipRow2.setVisibility(View.GONE);
                            } else if (index == 2) {
                                binding.pageBar.tipRow3.setVisibility(View.GONE);
                            } else {
                                binding.pageBar.tipRow4.setVisibility(View.GONE);
                            }
                        }
                    }
                    // Only an exact "en" language shows the OK text; any other language, or a null
                    // one, shows the start-editing text.
                    if (Intrinsics.areEqual(AppSession.language, "en")) {
                        binding = this.activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindng");
                            throw null;
                        }
                        TextView actionButton = binding.pageBar.actionButton;
                        AppSession.INSTANCE.getClass();
                        AppContent appContent = AppSession.appContent;
                        // The OK item is read through a getter, so this branch has no separate
                        // unset-item check.
                        actionButton.setText(appContent != null ? appContent.getOk().getLocalizedText() : null);
                    } else {
                        binding = this.activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindng");
                            throw null;
                        }
                        TextView actionButton = binding.pageBar.actionButton;
                        AppSession.INSTANCE.getClass();
                        AppContent appContent = AppSession.appContent;
                        String buttonText;
                        if (appContent != null) {
                            LanguageItem startEditingAlbum = appContent.startEditingAlbum;
                            if (startEditingAlbum == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("startEditingAlbum");
                                throw null;
                            }
                            buttonText = startEditingAlbum.getLocalizedText();
                        } else {
                            buttonText = null;
                        }
                        actionButton.setText(buttonText);
                    }
                    binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindng");
                        throw null;
                    }
                    // The extra view is hidden on every non-null title, whatever the category.
                    binding.pageBar.extraView.setVisibility(View.GONE);
                    binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindng");
                        throw null;
                    }
                    // A new listener replaces any earlier one each time a title is observed.
                    binding.pageBar.actionButton.setOnClickListener(new PreviewActionClickListener(this.activity, 1));
                    // The panel is shown only when the tips were neither seen nor disabled.
                    // Otherwise its visibility is left as it was, so a panel hidden elsewhere
                    // stays hidden.
                    if (!this.activity.tipsSeen && !this.activity.tipsDisabled) {
                        binding = this.activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindng");
                            throw null;
                        }
                        binding.pageBar.tipsPanel.setVisibility(View.VISIBLE);
                    }
                }
                // Returns whether or not the title was null; kind 0 never falls through to the
                // detail branch.
                return;
            }
            default: {
                // Any kind other than 0 lands here; the value must be a ProductDetail or null.
                ProductDetail productDetail = (ProductDetail) obj;
                int companion = ImagePreviewActivity.COMPANION;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // A null detail is ignored, so the activity keeps the last non-null one it stored.
                if (productDetail != null) {
                    this.activity.productDetail = productDetail;
                }
                return;
            }
        }
    }
}
