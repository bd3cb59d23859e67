/*
 * Routes clicks from many screens through one View.OnClickListener: each instance pairs an integer
 * action with a target object, and onClick switches on the action, casts the target to the type
 * that action expects and runs that screen's handler. Most actions close a screen through
 * onBackPressed or dismiss a dialog. Others update selection views, open the app settings page,
 * fetch photos, or pass form fields to a listener. Actions 6 and 7 work together: 7 shows a
 * CropDialogFragment carrying a callback that 6 later runs. Whoever builds an instance must pair
 * each action with a target of the matching type.
 */
package com.tormevan.instabook.ui.account;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;

import addresssignup.AddressSignupFragment;
import addresssignup.AddressSignupListener;

import app.auth.LoginFragment;
import app.auth.SignUpFragment;
import app.auth.SignUpListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.tormevan.instabook.R;
import com.tormevan.instabook.model.Config;
import com.tormevan.instabook.ui.cart.CartActivity;
import com.tormevan.instabook.ui.changeLanguage.ChangeLanguageActivity;
import com.tormevan.instabook.ui.framedpictures.SelectFrameColorActivity;
import com.tormevan.instabook.ui.framedpictures.SelectSizeActivity;
import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity;
import com.tormevan.instabook.ui.imageSelector.album.AlbumFragment;
import com.tormevan.instabook.ui.imageSelector.album.FBAlbumFragment;
import com.tormevan.instabook.ui.imageSelector.imageSort.ImageSortFragment;
import com.tormevan.instabook.ui.imageSelector.photo.common.PhotoFragment;
import com.tormevan.instabook.ui.imageSelector.photo.google.GooglePhotosFragment;
import com.tormevan.instabook.ui.myorder.MyOrderActivity;
import com.tormevan.instabook.ui.order.PlaceOrderActivity;
import com.tormevan.instabook.ui.product.ProductActivity;
import com.tormevan.instabook.ui.productvariant.ProductVariantActivity;
import com.tormevan.instabook.ui.signup_new.AddressSignUpActivity;
import com.tormevan.instabook.ui.socialmedia.SocialMediaActivity;

import app.binding.MainScreenBinding;
import app.binding.DetailBinding;
import app.binding.ActivitySocialMediaBinding;

import app.imagepreview.CropDialogFragment;
import app.imagepreview.ImagePreviewBackHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.binding.SelectSizeBinding;

import productui.ProductInfoDialogFragment;

import app.session.AppSession;

import app.util.CoroutineUtils;

import java.util.List;

/** Shared click listener for several screens; {@code action} selects which handler runs. */
public final class AccountClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 21 each have a case, and any other value,
     * negative ones included, falls to the default branch for SocialMediaActivity.
     */
    public final int action;
    /**
     * The screen, adapter or dialog that the chosen branch acts on. Its runtime type must match
     * the action, or the cast in onClick throws ClassCastException.
     */
    public final Object target;

    /**
     * Both values are stored without any check, so a mismatched action and target pair only fails
     * when the view is clicked.
     */
    public AccountClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.action) {
            case 0: {
                // Sign-out is handed to the listener the adapter holds; the adapter itself changes
                // nothing here.
                AccountAdapter adapter = (AccountAdapter) target;
                adapter.getAccountListener().onSignOut();
                return;
            }
            case 1: {
                // Cases 1, 2, 13, 14, 15, 17 and 20 all close their screen the same way, by
                // calling the activity's onBackPressed.
                CartActivity activity = (CartActivity) target;
                activity.onBackPressed();
                return;
            }
            case 2: {
                ChangeLanguageActivity activity = (ChangeLanguageActivity) target;
                activity.onBackPressed();
                return;
            }
            case 3: {
                SelectFrameColorActivity activity = (SelectFrameColorActivity) target;
                // Records black as the chosen frame colour, then redraws three views: the divider
                // gets the selected black background, the separator gets the wood circle
                // background, and the preview image shows the black frame.
                activity.selectedColor = "black";
                DetailBinding frameBinding = activity.binding;
                Drawable selectedBackground = ContextCompat.getDrawable(activity, R.drawable.bg_black_selected);
                frameBinding.divider.setBackground(selectedBackground);
                frameBinding = activity.binding;
                Drawable woodBackground = ContextCompat.getDrawable(activity, R.drawable.bg_wood_circle);
                frameBinding.separator.setBackground(woodBackground);
                frameBinding = activity.binding;
                frameBinding.photoImage.setImageResource(R.drawable.bg_black);
                return;
            }
            case 4: {
                SelectSizeActivity activity = (SelectSizeActivity) target;
                // Picks the first size card. The size label is stored, the first card gets the
                // primary colour stroke and a tick, and the second card goes back to a grey stroke
                // and an unselected tick.
                activity.selectedSize = "13 x 18 cm";
                SelectSizeBinding sizeBinding = activity.binding;
                MaterialCardView firstCard = (MaterialCardView) sizeBinding.firstCard;
                firstCard.setStrokeColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                sizeBinding = activity.binding;
                ((MaterialCardView) sizeBinding.secondCard).setStrokeColor(Color.parseColor("#707070"));
                sizeBinding = activity.binding;
                ((MaterialCardView) sizeBinding.secondCard).invalidate();
                sizeBinding = activity.binding;
                ((ImageView) sizeBinding.firstTick).setImageResource(R.drawable.ic_tick);
                sizeBinding = activity.binding;
                ((ImageView) sizeBinding.secondTick).setImageResource(R.drawable.ic_tick_unselect);
                return;
            }
            case 5: {
                BottomSheetDialog bottomSheet = (BottomSheetDialog) target;
                bottomSheet.dismiss();
                return;
            }
            case 6: {
                CropDialogFragment dialog = (CropDialogFragment) target;
                // Case 7 sets this to an ImagePreviewBackHandler for the preview activity. If a
                // dialog was shown without one, this is null and the click only dismisses it.
                Function0<Unit> callback = dialog.viewModelHolder;
                if (callback != null) {
                    callback.invoke();
                }
                // Dismissal comes after the callback and happens whether or not a callback was
                // set.
                dialog.dismiss();
                return;
            }
            case 7: {
                ImagePreviewActivity activity = (ImagePreviewActivity) target;
                // A fresh crop dialog is made on each click and given the back handler that case 6
                // invokes; the fragment is shown with no tag.
                CropDialogFragment dialog = new CropDialogFragment();
                dialog.viewModelHolder = new ImagePreviewBackHandler(activity);
                dialog.show(activity.getSupportFragmentManager(), null);
                return;
            }
            case 8: {
                // Open this app's system settings page.
                AlbumFragment fragment = (AlbumFragment) target;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
                // 1001 is the request code that the fragment's onActivityResult receives when the
                // user returns from the settings page.
                fragment.startActivityForResult(intent, 1001);
                return;
            }
            case 9: {
                FBAlbumFragment fragment = (FBAlbumFragment) target;
                // Albums are shown only when CoroutineUtils.checkAccess returns true for this
                // context; otherwise this click does nothing.
                if (CoroutineUtils.checkAccess(fragment.requireContext(), true)) {
                    fragment.showAlbums();
                }
                return;
            }
            case 10:
                // Handled by a static method on the fragment class, which takes the fragment as
                // its argument.
                ImageSortFragment.onViewClicked((ImageSortFragment) target);
                return;
            case 11: {
                PhotoFragment fragment = (PhotoFragment) target;
                // Unlike cases 9 and 12, photos are fetched without calling checkAccess first.
                fragment.fetchPhotos();
                return;
            }
            case 12: {
                GooglePhotosFragment fragment = (GooglePhotosFragment) target;
                // Same access guard as case 9, here before fetching Google Photos.
                if (CoroutineUtils.checkAccess(fragment.requireContext(), true)) {
                    fragment.fetchPhotos();
                }
                return;
            }
            case 13: {
                MyOrderActivity activity = (MyOrderActivity) target;
                activity.onBackPressed();
                return;
            }
            case 14: {
                PlaceOrderActivity activity = (PlaceOrderActivity) target;
                activity.onBackPressed();
                return;
            }
            case 15: {
                ProductActivity activity = (ProductActivity) target;
                activity.onBackPressed();
                return;
            }
            case 16: {
                ProductInfoDialogFragment dialog = (ProductInfoDialogFragment) target;
                dialog.dismiss();
                return;
            }
            case 17: {
                ProductVariantActivity activity = (ProductVariantActivity) target;
                activity.onBackPressed();
                return;
            }
            case 18: {
                LoginFragment fragment = (LoginFragment) target;
                // With no listener attached the click is ignored; otherwise it calls
                // onTermsClicked on the login screen's listener.
                SignUpListener listener = fragment.listener;
                if (listener != null) {
                    listener.onTermsClicked();
                }
                return;
            }
            case 19: {
                SignUpFragment fragment = (SignUpFragment) target;
                // Same null guard as case 18, but this calls onSignUpSuccess.
                SignUpListener listener = fragment.listener;
                if (listener != null) {
                    listener.onSignUpSuccess();
                }
                return;
            }
            case 20: {
                AddressSignUpActivity activity = (AddressSignUpActivity) target;
                activity.onBackPressed();
                return;
            }
            case 21: {
                AddressSignupFragment fragment = (AddressSignupFragment) target;
                // The area is read from the config's area list at the spinner's selected position,
                // so position 2 picks areas.get(2). If either the config or its list is null, area
                // stays null and is still passed on.
                Config config = AppSession.config;
                String area;
                if (config != null) {
                    List<String> areas = config.getAreas();
                    if (areas != null) {
                        MainScreenBinding addressBinding = fragment.binding;
                        area = areas.get(((Spinner) addressBinding.areaSpinner).getSelectedItemPosition());
                    } else {
                        area = null;
                    }
                } else {
                    area = null;
                }

                // Without a listener nothing is submitted, even though the area lookup above has
                // already run.
                AddressSignupListener listener = fragment.listener;
                if (listener != null) {
                    MainScreenBinding addressBinding = fragment.binding;
                    // Each field gives null when its Editable is null and its current text
                    // otherwise, which may be empty. No field is trimmed or validated here.
                    Editable nameText = ((TextInputEditText) addressBinding.nameInput).getText();
                    String name = nameText != null ? nameText.toString() : null;
                    // The phone number comes from a field on the fragment, not from an input view.
                    String phoneNumber = fragment.phoneNumber;
                    addressBinding = fragment.binding;
                    Editable addressLine1Text = ((TextInputEditText) addressBinding.addressLine1Input).getText();
                    String addressLine1 = addressLine1Text != null ? addressLine1Text.toString() : null;
                    addressBinding = fragment.binding;
                    Editable addressLine2Text = ((TextInputEditText) addressBinding.addressLine2Input).getText();
                    String addressLine2 = addressLine2Text != null ? addressLine2Text.toString() : null;
                    addressBinding = fragment.binding;
                    Editable cityText = ((TextInputEditText) addressBinding.cityInput).getText();
                    String city = cityText != null ? cityText.toString() : null;
                    addressBinding = fragment.binding;
                    Editable pincodeText = ((TextInputEditText) addressBinding.pincodeInput).getText();
                    String pincode = pincodeText != null ? pincodeText.toString() : null;
                    addressBinding = fragment.binding;
                    Editable landmarkText = ((TextInputEditText) addressBinding.landmarkInput).getText();
                    String landmark = landmarkText != null ? landmarkText.toString() : null;

                    // Arguments follow the listener's parameter order, with area placed between
                    // pincode and landmark.
                    listener.onAddressSubmit(name, phoneNumber, addressLine1, addressLine2, city, pincode, area, landmark);
                }
                return;
            }
            default: {
                // Forget the stored Instagram token and disable the related controls.
                SocialMediaActivity activity = (SocialMediaActivity) target;
                // The token and its fetch date are both reset, the token to null and the date to
                // 0.
                activity.getStorage().putString("pref_insta_access_token", null);
                activity.getStorage().putLong("pref_insta_token_fetch_date", 0L);
                ActivitySocialMediaBinding panelBinding = activity.binding;
                // GONE removes the image from the layout instead of only hiding
                // it.
                panelBinding.fourthImage.setVisibility(View.GONE);
                panelBinding = activity.binding;
                // The button is disabled but left visible, so it keeps its place in the layout and
                // cannot be pressed.
                panelBinding.fourthButton.setEnabled(false);
                return;
            }
        }
    }
}
