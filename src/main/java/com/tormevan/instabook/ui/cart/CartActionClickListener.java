/*
 * One click listener shared by several screens, which picks its action by the mode integer and
 * casts target and argument to the types that mode expects. Mode 0 removes a cart row through the
 * adapter's CartListener, mode 1 sets the language to "en" and closes the language screen, mode 2
 * selects a draft, mode 3 opens a replace-photo sheet, mode 4 reports a chosen cover photo, mode 5
 * discards an edited photo, and any other mode picks an address for an order. If a mode is paired
 * with the wrong object types, the cast throws a ClassCastException.
 */
package com.tormevan.instabook.ui.cart;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.tormevan.instabook.R;
import com.tormevan.instabook.model.Address;
import com.tormevan.instabook.model.AppContent;
import com.tormevan.instabook.model.CartModel;
import com.tormevan.instabook.model.DraftModel;
import com.tormevan.instabook.model.LanguageItem;
import com.tormevan.instabook.model.db.CartProductImage;
import com.tormevan.instabook.ui.account.AccountClickListener;
import com.tormevan.instabook.ui.changeLanguage.ChangeLanguageActivity;
import com.tormevan.instabook.ui.draft.DraftAdapter;
import com.tormevan.instabook.ui.imageEdit.ImageEditActivity;
import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity;

import androidx.appcompat.app.AppCompatDialog;

import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.imageedit.save.CoverPhotoAdapter;

import java.util.ArrayList;

import app.order.PlaceOrderAdapter;

import app.session.AppPreferences;
import app.session.AppSession;

public final class CartActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 to 5 have their own branches, and every other value runs
     * the address branch.
     */
    public final int mode;

    /**
     * Its role depends on mode. It is the object whose method the branch calls, such as an
     * adapter, an activity or the preferences store. In mode 5 it is a CartProductImage that may
     * be null.
     */
    public final Object target;
    /**
     * Second object for the branch, such as the row model, the dialog to dismiss, the chosen photo
     * string or the address.
     */
    public final Object argument;

    public CartActionClickListener(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }
    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object argument = this.argument;
        Object target = this.target;
        switch (mode) {
            case 0: {
                CartAdapter cartAdapter = (CartAdapter) target;
                CartModel cartModel = (CartModel) argument;
                // These checks throw before any call if either object is null.
                Intrinsics.checkNotNullParameter(cartAdapter, "this$0");
                Intrinsics.checkNotNullParameter(cartModel, "$model");
                cartAdapter.getCartListener().onItemRemoved(cartModel.getCartID());
                return;
            }
            case 1: {
                AppPreferences appManager = (AppPreferences) target;
                ChangeLanguageActivity changeLanguageActivity = (ChangeLanguageActivity) argument;
                int staticInit = ChangeLanguageActivity.STATIC_INIT;
                Intrinsics.checkNotNullParameter(appManager, "$appManager");
                Intrinsics.checkNotNullParameter(changeLanguageActivity, "this$0");
                appManager.setLanguage("en");
                // -1 is Activity.RESULT_OK, so the launching screen receives a success result when
                // this one finishes.
                changeLanguageActivity.setResult(-1);
                changeLanguageActivity.finish();
                return;
            }
            case 2: {
                DraftAdapter.DraftViewHolder draftViewHolder = (DraftAdapter.DraftViewHolder) target;
                DraftAdapter draftAdapter = (DraftAdapter) argument;
                int viewType = DraftAdapter.DraftViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(draftViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(draftAdapter, "this$1");
                // -1 is RecyclerView.NO_POSITION, which the holder reports while it has no adapter
                // position. In that case the click is dropped instead of indexing the draft list
                // with -1.
                if (draftViewHolder.getBindingAdapterPosition() != -1) {
                    DraftAdapter.getDraftListener(draftAdapter).onDraftSelected(((DraftModel) DraftAdapter.getDrafts(draftAdapter).get(draftViewHolder.getBindingAdapterPosition())).getDraftID());
                }
                return;
            }
            case 3: {
                ImageEditActivity imageEditActivity = (ImageEditActivity) target;
                AppCompatDialog bottomSheet = (BottomSheetDialog) argument;
                int staticInit = ImageEditActivity.STATIC_INIT;
                Intrinsics.checkNotNullParameter(imageEditActivity, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheet, "$bottomSheet");
                // A new sheet is built for the photo choice. The sheet passed as argument is
                // dismissed only after this one is shown.
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(imageEditActivity);
                String confirmText = null;
                View sheetView = imageEditActivity.getLayoutInflater().inflate(R.layout.layout_replace_photo_selection, null, false);
                // missingId follows the view being looked up, so the exception thrown at the end
                // names the first required view that the inflated layout lacks.
                int missingId = R.id.btnConfirmPhoto;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(sheetView, R.id.btnConfirmPhoto);
                if (materialButton != null) {
                    missingId = R.id.rvReplacePhoto;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(sheetView, R.id.rvReplacePhoto);
                    if (recyclerView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) sheetView;
                        recyclerView.setHasFixedSize(true);
                        ArrayList photos;
                        // Local photos are used as they are. Otherwise each cart image is mapped
                        // to its effective photo URL in the same order, so three images give a
                        // list of three URL strings.
                        if (imageEditActivity.isLocalPhotos) {
                            photos = imageEditActivity.localPhotos;
                        } else {
                            Iterable cartProductImages = imageEditActivity.cartProductImages;
                            // cartProductImages behaves as a lateinit property: reading it before
                            // it is set throws UninitializedPropertyAccessException.
                            if (cartProductImages == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cartProductImages");
                                throw null;
                            }
                            ArrayList photoUrls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cartProductImages, 10));
                            for (CartProductImage image : (Iterable<CartProductImage>) cartProductImages) {
                                photoUrls.add(image.getEffectivePhotoUrl());
                            }
                            photos = new ArrayList<>(photoUrls);
                        }
                        recyclerView.setAdapter(new CoverPhotoAdapter(photos, imageEditActivity));
                        AppContent appContent = AppSession.appContent;
                        // When app content is not loaded, the button text stays null, which the
                        // button shows as empty. When content is loaded but has no confirm item,
                        // this throws.
                        if (appContent != null) {
                            LanguageItem confirm = appContent.confirm;
                            if (confirm == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("confirm");
                                throw null;
                            }
                            confirmText = confirm.getLocalizedText();
                        }
                        materialButton.setText(confirmText);
                        materialButton.setOnClickListener(new AccountClickListener(5, bottomSheetDialog));
                        bottomSheetDialog.setContentView(constraintLayout);
                        bottomSheetDialog.show();
                        bottomSheet.dismiss();
                        return;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(sheetView.getResources().getResourceName(missingId)));
            }
            case 4: {
                CoverPhotoAdapter coverPhotoAdapter = (CoverPhotoAdapter) target;
                String photo = (String) argument;
                int viewType = CoverPhotoAdapter.CoverPhotoViewHolder.viewType;
                Intrinsics.checkNotNullParameter(coverPhotoAdapter, "this$0");
                // The tapped photo string is forwarded to the adapter's host unchanged.
                coverPhotoAdapter.host.onPhotoSelected(photo);
                return;
            }
            case 5: {
                CartProductImage cartProductImage = (CartProductImage) target;
                ImagePreviewActivity imagePreviewActivity = (ImagePreviewActivity) argument;
                int staticInit = ImagePreviewActivity.STATIC_INIT;
                Intrinsics.checkNotNullParameter(imagePreviewActivity, "this$0");
                // A null image makes the click do nothing. The preview is refreshed only when
                // discardEditedPhotoUrl returns true.
                if (cartProductImage != null && cartProductImage.discardEditedPhotoUrl()) {
                    imagePreviewActivity.refreshPreview();
                }
                return;
            }
            default: {
                // Reached for every mode other than 0 to 5. The tapped address is handed to the
                // adapter's activity.
                PlaceOrderAdapter placeOrderAdapter = (PlaceOrderAdapter) target;
                Address address = (Address) argument;
                int viewType = PlaceOrderAdapter.AddressViewHolder.viewType;
                Intrinsics.checkNotNullParameter(placeOrderAdapter, "this$0");
                Intrinsics.checkNotNullParameter(address, "$address");
                int addressId = address.getId();
                placeOrderAdapter.activity.pickOrCreateAddress(address);
                return;
            }
        }
    }
}
