/*
 * Handles two click actions of the image edit screen, chosen by the code passed in. Code 0 closes
 * the screen, setting a result only in some cases. Any other code logs a "click_replace" analytics
 * event and opens a bottom sheet with two replace-photo buttons. The listener reads the activity's
 * public state directly (cartProductImages, imagesEdited, isCoverPhoto, photoReplaced, deletedIds,
 * itemId, firebaseAnalytics). The branch a click reaches needs the values it reads to be set, or
 * UninitializedPropertyAccessException is thrown.
 */
package app.imageedit.save;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tormevan.instabook.R;
import com.tormevan.instabook.model.AppContent;
import com.tormevan.instabook.model.LanguageItem;
import com.tormevan.instabook.model.db.CartProductImage;
import com.tormevan.instabook.ui.cart.CartActionClickListener;
import com.tormevan.instabook.ui.imageEdit.ImageEditActivity;

import address.ClickDispatcher;
import app.session.AppSession;

import java.util.ArrayList;

public final class ImageEditActionListener implements View.OnClickListener {
    public final int kind;

    public ImageEditActionListener(ImageEditActivity imageEditActivity, int kind) {
        this.kind = kind;
        this.activity = imageEditActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ImageEditActivity imageEditActivity = this.activity;
        // Code 0 runs the finish path. Every other value runs the replace-options path.
        switch (kind) {
            case 0: {
                int stable = ImageEditActivity.$stable;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageEditActivity, "this$0");
                Intent intent = new Intent();
                // A success result (-1, RESULT_OK) is set only after an edit. Without edits,
                // cover-photo mode sets result 0 (RESULT_CANCELED), and plain mode sets no result
                // at all.
                if (imageEditActivity.imagesEdited) {
                    ArrayList<CartProductImage> images = imageEditActivity.cartProductImages;
                    if (images == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cartProductImages");
                        throw null;
                    }
                    int index = 0;
                    // Renumbers each image's order to its current list position, so that three
                    // images get orders 0, 1 and 2 in list order before they are returned.
                    for (Object obj : images) {
                        int nextIndex = index + 1;
                        // The index can only turn negative by overflowing past Integer.MAX_VALUE
                        // items. In that case throwIndexOverflow throws rather than storing a
                        // negative order.
                        if (index < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ((CartProductImage) obj).setOrderNumber(index);
                        index = nextIndex;
                    }
                    if (imageEditActivity.isCoverPhoto) {
                        ArrayList<CartProductImage> productImages = imageEditActivity.cartProductImages;
                        if (productImages == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cartProductImages");
                            throw null;
                        }
                        // In cover-photo mode only the first image is returned. get(0) throws
                        // IndexOutOfBoundsException if the list is empty.
                        intent.putExtra("cover_photo", productImages.get(0));
                    } else {
                        ArrayList<CartProductImage> productImages = imageEditActivity.cartProductImages;
                        if (productImages == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cartProductImages");
                            throw null;
                        }
                        // Non-cover mode returns the whole renumbered list together with the
                        // replaced flag and the deleted ids. The ids are converted from a
                        // collection to an int array because Intent extras take primitive arrays.
                        intent.putExtra("selected_photos", productImages);
                        intent.putExtra("is_photo_replaced", imageEditActivity.photoReplaced);
                        intent.putExtra("deleted_ids", kotlin.collections.CollectionsKt.toIntArray(imageEditActivity.deletedIds));
                    }
                    imageEditActivity.setResult(-1, intent);
                } else if (imageEditActivity.isCoverPhoto) {
                    ArrayList<CartProductImage> images = imageEditActivity.cartProductImages;
                    if (images == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cartProductImages");
                        throw null;
                    }
                    intent.putExtra("cover_photo", images.get(0));
                    imageEditActivity.setResult(0, intent);
                }
                // finish runs on every path of code 0, whether or not a result was set.
                imageEditActivity.finish();
                break;
            }
            default: {
                int stable = ImageEditActivity.$stable;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageEditActivity, "this$0");
                FirebaseAnalytics firebaseAnalytics = imageEditActivity.firebaseAnalytics;
                if (firebaseAnalytics == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                Bundle bundle = new Bundle();
                // The event carries the activity's itemId under the "item_id" key.
                bundle.putInt("item_id", imageEditActivity.itemId);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                firebaseAnalytics.logEvent("click_replace", bundle);
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(imageEditActivity);
                View inflate = imageEditActivity.getLayoutInflater().inflate(R.layout.layout_replace_photo_options, null, false);
                // missingId is updated before each lookup, so the exception at the end names
                // whichever of the two buttons was not found.
                int missingId = R.id.btnFromSelection;
                MaterialButton fromSelectionButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.btnFromSelection);
                if (fromSelectionButton != null) {
                    missingId = R.id.btnNewPhoto;
                    MaterialButton newPhotoButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.btnNewPhoto);
                    if (newPhotoButton != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        // Button labels come from the shared AppSession content. If that content
                        // is null the buttons get null text. If the content is present but its
                        // mySelection or newPhoto item is unset,
                        // UninitializedPropertyAccessException is thrown.
                        AppSession.INSTANCE.getClass();
                        AppContent appContent = AppSession.appContent;
                        String localizedText = null;
                        String selectionText = null;
                        if (appContent != null) {
                            LanguageItem mySelection = appContent.mySelection;
                            if (mySelection == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mySelection");
                                throw null;
                            }
                            selectionText = mySelection.getLocalizedText();
                        }
                        fromSelectionButton.setText(selectionText);
                        // Each button's listener receives the activity and this dialog, with codes
                        // 3 and 2 selecting their branches in those classes.
                        fromSelectionButton.setOnClickListener(new CartActionClickListener(3, imageEditActivity, bottomSheetDialog));
                        AppContent currentContent = AppSession.appContent;
                        if (currentContent != null) {
                            LanguageItem newPhoto = currentContent.newPhoto;
                            if (newPhoto == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("newPhoto");
                                throw null;
                            }
                            localizedText = newPhoto.getLocalizedText();
                        }
                        newPhotoButton.setText(localizedText);
                        newPhotoButton.setOnClickListener(new ClickDispatcher(2, imageEditActivity, bottomSheetDialog));
                        // The sheet is shown only after both buttons have text and listeners. The
                        // return keeps the throw below reachable only when a view was missing.
                        bottomSheetDialog.setContentView((View) constraintLayout);
                        bottomSheetDialog.show();
                        return;
                    }
                }
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    /**
     * Activity whose state this listener reads and changes. It is set once in the constructor.
     */
    public final ImageEditActivity activity;
}
