/*
 * Routes view clicks from many screens through one listener: the int type fixed at construction
 * picks a branch in onClick, which casts target to the matching screen, adapter or dialog and runs
 * that screen's action. Branches read their target's binding, view model, storage or listener, and
 * several hand work to a coroutine on the view model's lifecycle scope after a validation or
 * connectivity check. Each branch returns at its end, and a type outside 0 to 22 falls to the
 * default branch. A target whose class does not match its type fails with ClassCastException at
 * the branch's first cast.
 */
package app.observer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dropbox.core.android.AuthActivity;
import com.facebook.login.DeviceAuthDialog;
import com.google.android.material.card.MaterialCardView;
import com.tormevan.instabook.R;
import com.tormevan.instabook.model.Address;
import com.tormevan.instabook.model.AppContent;
import com.tormevan.instabook.model.LanguageItem;
import com.tormevan.instabook.model.db.Product;
import com.tormevan.instabook.model.db.ProductVariant;
import com.tormevan.instabook.ui.addDeliveryAddress.AddDeliveryAddressActivity;
import com.tormevan.instabook.ui.cart.CartActivity;
import com.tormevan.instabook.ui.changepassword.ChangePasswordActivity;
import com.tormevan.instabook.ui.deliveryAddress.DeliveryAddressActivity;
import com.tormevan.instabook.ui.framedpictures.SelectFrameColorActivity;
import com.tormevan.instabook.ui.framedpictures.SelectSizeActivity;
import com.tormevan.instabook.ui.home.HomeActivity;
import com.tormevan.instabook.ui.imageSelector.album.AlbumFragment;
import com.tormevan.instabook.ui.imageSelector.album.DropboxAlbumFragment;
import com.tormevan.instabook.ui.imageSelector.imageSort.ImageSortFragment;
import com.tormevan.instabook.ui.imageSelector.photo.insta.InstagramAuthActivity;
import com.tormevan.instabook.ui.myorder.MyOrderActivity;
import com.tormevan.instabook.ui.order.PlaceOrderActivity;
import com.tormevan.instabook.ui.orderSucess.OrderSuccessActivity;
import com.tormevan.instabook.ui.productvariant.ProductVariantActivity;
import com.tormevan.instabook.ui.socialmedia.SocialMediaActivity;
import com.tormevan.instabook.ui.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import addaddress.AddAddressViewModel;
import addaddress.LaunchDataLoadCoroutine;
import addaddress.UpdateOrSaveAddressCoroutine;
import address.AddressPlaceholderLambda;
import app.auth.LoginFragment;
import app.auth.SignUpFragment;
import app.auth.SignUpListener;
import app.binding.AddDeliveryAddressBinding;
import app.binding.DetailBinding;
import app.binding.EditFormBinding;
import app.binding.ActivitySocialMediaBinding;
import app.util.CoroutineUtils;
import app.observer.DismissListener;
import app.imageedit.save.AddTextDialogFragment;
import app.imagepreview.CropDialogFragment;
import app.binding.SelectSizeBinding;
import app.util.LifecycleScopes;
import app.myorder.MyOrdersLoader;
import app.myorder.MyOrdersWork;
import app.myorder.OrderViewModel;
import app.order.PlaceOrderContinuation;
import app.order.PlaceOrderViewModel;
import app.order.PlaceOrderWork;
import app.changepassword.ChangePasswordRequest;
import app.changepassword.ChangePasswordViewModel;
import app.changepassword.ChangePasswordWork;
import app.ixritra.CartImageAdapter;
import app.ixritra.IxritraPreviewAdapter;
import app.prefs.PrefsStore;
import productui.ProductInfoDialogFragment;
import app.productvariant.ProductVariantViewModel;
import app.theme.ColorResources;
import app.session.AppSession;

/** Shared click listener; {@code type} selects which screen action runs on {@code target}. */
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Branch selector for onClick: values 0 to 22 pick specific actions, and every other value
     * takes the default branch that finishes a WebViewActivity.
     */
    public final int type;
    /**
     * Object the chosen branch acts on; its runtime class must match what that branch casts to,
     * for example HomeActivity for types 2 and 7.
     */
    public final Object target;

    /**
     * Both values are stored without checks, so a mismatched type and target pair only shows up
     * when the view is clicked.
     */
    public ViewClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Only type 7 passes the clicked view on; every other branch works from target alone.
     */
    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        // Shared by several branches: message stays null when AppSession.appContent is null, so a
        // null text can be posted or shown.
        String message = null;
        // Cleared by a failed check in types 3 and 13 so that the request or sign-in that follows
        // is skipped.
        boolean proceed = true;
        switch (type) {
            // Type 0 closes the device-auth dialog.
            case 0:
                DeviceAuthDialog accountFragment = (DeviceAuthDialog) target;
                DeviceAuthDialog.Companion accountCompanion = DeviceAuthDialog.Companion;
                // checkNotNullParameter rejects a null target before it is used; the same guard
                // opens most branches below.
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                accountFragment.dismiss();
                return;
            // Type 1 reads the add-address form and hands its fields to the view model to save.
            case 1:
                AddDeliveryAddressActivity addAddressActivity = (AddDeliveryAddressActivity) target;
                int addAddressValue = AddDeliveryAddressActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(addAddressActivity, "this$0");
                AddDeliveryAddressBinding addDeliveryAddressBinding = addAddressActivity.binding;
                // binding is a late-initialized property: if it was never set,
                // throwUninitializedPropertyAccessException throws and the throw null after it is
                // never reached. The same pattern guards each later binding, storage and list read
                // in this method.
                if (addDeliveryAddressBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String fullName = String.valueOf(addDeliveryAddressBinding.fullNameInput.getText());
                AddDeliveryAddressBinding addDeliveryAddressBinding2 = addAddressActivity.binding;
                if (addDeliveryAddressBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String street = String.valueOf(addDeliveryAddressBinding2.streetInput.getText());
                AddDeliveryAddressBinding addDeliveryAddressBinding3 = addAddressActivity.binding;
                if (addDeliveryAddressBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String building = String.valueOf(addDeliveryAddressBinding3.buildingInput.getText());
                AddDeliveryAddressBinding addDeliveryAddressBinding4 = addAddressActivity.binding;
                if (addDeliveryAddressBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Object selectedArea = addDeliveryAddressBinding4.areaSpinner.getSelectedItem();
                // A selected item that is not a String, or no selection at all, gives a null area;
                // city below is handled the same way.
                String area = selectedArea instanceof String ? (String) selectedArea : null;
                AddDeliveryAddressBinding addDeliveryAddressBinding5 = addAddressActivity.binding;
                if (addDeliveryAddressBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Object selectedCity = addDeliveryAddressBinding5.citySpinner.getSelectedItem();
                String city = selectedCity instanceof String ? (String) selectedCity : null;
                AddDeliveryAddressBinding addDeliveryAddressBinding6 = addAddressActivity.binding;
                if (addDeliveryAddressBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String landmark = String.valueOf(addDeliveryAddressBinding6.landmarkInput.getText());
                AddDeliveryAddressBinding addDeliveryAddressBinding7 = addAddressActivity.binding;
                if (addDeliveryAddressBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String phone = String.valueOf(addDeliveryAddressBinding7.phoneInput.getText());
                // getClass() here forces a NullPointerException if the view model is null, before
                // it is passed to the save work.
                AddAddressViewModel viewModel = addAddressActivity.getViewModel();
                viewModel.getClass();
                // The save work receives the fields as name, street, building, area, city, phone,
                // landmark, then a null last argument; a change to its constructor must keep this
                // order.
                UpdateOrSaveAddressCoroutine saveAddressWork = new UpdateOrSaveAddressCoroutine(viewModel, fullName, street, building, area, city, phone, landmark, null);
                // The save coroutine is wrapped in LaunchDataLoadCoroutine and started on the view
                // model's lifecycle scope; the null second argument and the trailing 3 are passed
                // to CoroutineUtils.launch as given.
                CoroutineUtils.launch(LifecycleScopes.lifecycleScope(viewModel), null, new LaunchDataLoadCoroutine(viewModel, saveAddressWork, null), 3);
                return;
            // Type 2 opens the cart from the home screen.
            case 2:
                ((HomeActivity) target).openCart();
                return;
            // Type 3 validates the change-password form and, when every check passes, starts the
            // change request.
            case 3:
                ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) target;
                int changePasswordValue = ChangePasswordActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(changePasswordActivity, "this$0");
                // Without connectivity the whole branch is skipped here: nothing is read,
                // validated or posted.
                if (CoroutineUtils.checkConnectivity(changePasswordActivity, true)) {
                    ChangePasswordViewModel viewModel2 = changePasswordActivity.getViewModel();
                    EditFormBinding editFormBinding = changePasswordActivity.changePasswordBinding;
                    if (editFormBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("changePasswordBinding");
                        throw null;
                    }
                    String currentPassword = String.valueOf(editFormBinding.currentPasswordInput.getText());
                    EditFormBinding editFormBinding2 = changePasswordActivity.changePasswordBinding;
                    if (editFormBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("changePasswordBinding");
                        throw null;
                    }
                    String newPassword = String.valueOf(editFormBinding2.newPasswordInput.getText());
                    EditFormBinding editFormBinding3 = changePasswordActivity.changePasswordBinding;
                    if (editFormBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("changePasswordBinding");
                        throw null;
                    }
                    String confirmPassword = String.valueOf(editFormBinding3.confirmPasswordInput.getText());
                    viewModel2.getClass();
                    // Checks run in a fixed order and only the first failure is posted: current
                    // empty, current under 6 characters, new empty, new under 6, confirm empty,
                    // confirm under 6, then confirm different from new. For example a current
                    // password "abc12" (5 characters) posts the length text even when the other
                    // two fields are empty. setValue must run on the main thread, which a click
                    // callback does.
                    MutableLiveData<String> errorLiveData = viewModel2.errorLiveData;
                    // Each failed check posts its localized message and stops the request
                    if (currentPassword.length() == 0) {
                        // If appContent is null the message stays null and null is posted; if it
                        // exists but this text item was never set, the access throws instead of
                        // posting.
                        AppContent content = AppSession.appContent;
                        if (content != null) {
                            LanguageItem languageItem = content.enterCurrentPassword;
                            if (languageItem != null) {
                                message = languageItem.getLocalizedText();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("enterCurrentPassword");
                                throw null;
                            }
                        }
                        errorLiveData.setValue(message);
                        proceed = false;
                    } else if (currentPassword.length() < 6) {
                        AppContent content = AppSession.appContent;
                        if (content != null) {
                            // One shared passwordCharacters text serves all three too-short cases.
                            message = content.getPasswordCharacters().getLocalizedText();
                        }
                        errorLiveData.setValue(message);
                        proceed = false;
                    } else if (newPassword.length() == 0) {
                        AppContent content = AppSession.appContent;
                        if (content != null) {
                            LanguageItem languageItem = content.requiredNewPassword;
                            if (languageItem != null) {
                                message = languageItem.getLocalizedText();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("requiredNewPassword");
                                throw null;
                            }
                        }
                        errorLiveData.setValue(message);
                        proceed = false;
                    } else if (newPassword.length() < 6) {
                        AppContent content = AppSession.appContent;
                        if (content != null) {
                            message = content.getPasswordCharacters().getLocalizedText();
                        }
                        errorLiveData.setValue(message);
                        proceed = false;
                    } else if (confirmPassword.length() == 0) {
                        AppContent content = AppSession.appContent;
                        if (content != null) {
                            LanguageItem languageItem = content.requiredConfirmPassword;
                            if (languageItem != null) {
                                message = languageItem.getLocalizedText();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("requiredConfirmPassword");
                                throw null;
                            }
                        }
                        errorLiveData.setValue(message);
                        proceed = false;
                    } else if (confirmPassword.length() < 6) {
                        AppContent content = AppSession.appContent;
                        if (content != null) {
                            message = content.getPasswordCharacters().getLocalizedText();
                        }
                        errorLiveData.setValue(message);
                        proceed = false;
                    } else if (!Intrinsics.areEqual(confirmPassword, newPassword)) {
                        AppContent content = AppSession.appContent;
                        if (content != null) {
                            LanguageItem languageItem = content.passwordNotMatched;
                            if (languageItem != null) {
                                message = languageItem.getLocalizedText();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("passwordNotMatched");
                                throw null;
                            }
                        }
                        errorLiveData.setValue(message);
                        proceed = false;
                    }
                    // proceed is still true only when none of the checks above fired.
                    if (proceed) {
                        // The three passwords are wrapped in a ChangePasswordRequest that
                        // ChangePasswordWork runs on the view model's lifecycle scope.
                        ChangePasswordWork changePasswordWork = new ChangePasswordWork(viewModel2, new ChangePasswordRequest(viewModel2, currentPassword, newPassword, confirmPassword, null), null);
                        CoroutineUtils.launch(LifecycleScopes.lifecycleScope(viewModel2), null, changePasswordWork, 3);
                    }
                }
                return;
            // Type 4 returns the chosen delivery address to the calling screen, or shows a prompt
            // when none is chosen.
            case 4:
                DeliveryAddressActivity deliveryActivity = (DeliveryAddressActivity) target;
                int noIndex = DeliveryAddressActivity.NO_INDEX;
                Intrinsics.checkNotNullParameter(deliveryActivity, "this$0");
                // A selectedAddressId of -1 means no address has been picked yet.
                if (deliveryActivity.selectedAddressId == -1) {
                    AppContent content = AppSession.appContent;
                    if (content != null) {
                        LanguageItem languageItem = content.selectDeliveryAddress;
                        if (languageItem != null) {
                            message = languageItem.getLocalizedText();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("selectDeliveryAddress");
                            throw null;
                        }
                    }
                    // The prompt is shown with AddressPlaceholderLambda.requestCode as its third
                    // argument, and the screen stays open.
                    CoroutineUtils.showMessage(deliveryActivity, message, AddressPlaceholderLambda.requestCode);
                } else {
                    Intent intent = new Intent();
                    ArrayList<Address> addresses = deliveryActivity.addressList;
                    if (addresses == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("addressList");
                        throw null;
                    }
                    // Position of the selected address, -1 if it is not in the list
                    int selectedIndex = -1;
                    // Linear search by id: with ids [5, 9] and selectedAddressId 9 the loop stops
                    // at position 1, while an id absent from the list leaves -1.
                    for (int position = 0; position < addresses.size(); position++) {
                        if (addresses.get(position).getId() == deliveryActivity.selectedAddressId) {
                            selectedIndex = position;
                            break;
                        }
                    }
                    PrefsStore storage = deliveryActivity.storage;
                    if (storage == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("storage");
                        throw null;
                    }
                    // The index is saved as text under pref_delivery_price, so the example above
                    // stores "1", or "-1" when the id was not found.
                    storage.putString("pref_delivery_price", String.valueOf(selectedIndex));
                    ArrayList<Address> addressList = deliveryActivity.addressList;
                    if (addressList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("addressList");
                        throw null;
                    }
                    Address selectedAddress = null;
                    // A second search fetches the Address itself; it stays null when the id is
                    // absent, and that null is still put as the address extra.
                    for (Address address : addressList) {
                        if (address.getId() == deliveryActivity.selectedAddressId) {
                            selectedAddress = address;
                            break;
                        }
                    }
                    intent.putExtra("address", (Parcelable) selectedAddress);
                    ArrayList<Address> resultAddresses = deliveryActivity.addressList;
                    if (resultAddresses != null) {
                        // The whole list goes back with the choice under address_list.
                        intent.putExtra("address_list", resultAddresses);
                        // -1 is the value of Activity.RESULT_OK, and finish() closes the screen so
                        // the caller receives this intent.
                        deliveryActivity.setResult(-1, intent);
                        deliveryActivity.finish();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("addressList");
                        throw null;
                    }
                }
                return;
            // Type 5 selects the wood frame: it records "wood" as selectedColor, then restyles the
            // two swatches and the preview.
            case 5:
                SelectFrameColorActivity frameColorActivity = (SelectFrameColorActivity) target;
                int frameColorValue = SelectFrameColorActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(frameColorActivity, "this$0");
                frameColorActivity.selectedColor = "wood";
                DetailBinding detailBinding = frameColorActivity.binding;
                if (detailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Object frameResources = ColorResources.INSTANCE;
                // The divider gets the black-circle background and the separator the selected-wood
                // one, so the wood swatch shows as chosen; DrawableResolver resolves each drawable
                // against this activity.
                Drawable blackCircle = ColorResources.DrawableResolver.resolve(frameColorActivity, R.drawable.bg_black_circle);
                detailBinding.divider.setBackground(blackCircle);
                DetailBinding detailBinding2 = frameColorActivity.binding;
                if (detailBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Drawable woodSelected = ColorResources.DrawableResolver.resolve(frameColorActivity, R.drawable.bg_wood_selected);
                detailBinding2.separator.setBackground(woodSelected);
                DetailBinding detailBinding3 = frameColorActivity.binding;
                if (detailBinding3 != null) {
                    // The large preview switches to the wood frame image.
                    detailBinding3.photoImage.setImageResource(R.drawable.bg_wood);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Type 6 selects the 20 x 30 cm size, marks its card and tick as chosen and resets the
            // other card and tick.
            case 6:
                SelectSizeActivity sizeActivity = (SelectSizeActivity) target;
                int sizeValue = SelectSizeActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(sizeActivity, "this$0");
                sizeActivity.selectedSize = "20 x 30 cm";
                SelectSizeBinding selectSizeBinding = sizeActivity.binding;
                if (selectSizeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MaterialCardView materialCardView = (MaterialCardView) selectSizeBinding.selectedCard;
                Object sizeResources = ColorResources.INSTANCE;
                // The chosen card takes colorPrimary as its stroke while the other card gets the
                // fixed #707070; invalidate then asks the other card to redraw with its new
                // stroke.
                materialCardView.setStrokeColor(ColorResources.ColorResolver.resolve(sizeActivity, R.color.colorPrimary));
                SelectSizeBinding selectSizeBinding2 = sizeActivity.binding;
                if (selectSizeBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialCardView) selectSizeBinding2.otherCard).setStrokeColor(Color.parseColor("#707070"));
                SelectSizeBinding selectSizeBinding3 = sizeActivity.binding;
                if (selectSizeBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialCardView) selectSizeBinding3.otherCard).invalidate();
                SelectSizeBinding selectSizeBinding4 = sizeActivity.binding;
                if (selectSizeBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) selectSizeBinding4.selectedTick).setImageResource(R.drawable.ic_tick);
                SelectSizeBinding selectSizeBinding5 = sizeActivity.binding;
                if (selectSizeBinding5 != null) {
                    ((ImageView) selectSizeBinding5.otherTick).setImageResource(R.drawable.ic_tick_unselect);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Type 7 forwards the clicked view, with the home activity, to
            // HomeActivity.onCartIconClick.
            case 7:
                HomeActivity.onCartIconClick((HomeActivity) target, view);
                return;
            // Types 8 and 9 dismiss the text and crop dialog fragments.
            case 8:
                DialogFragment textDialog = (AddTextDialogFragment) target;
                Intrinsics.checkNotNullParameter(textDialog, "this$0");
                textDialog.dismiss();
                return;
            case 9:
                DialogFragment cropDialog = (CropDialogFragment) target;
                Intrinsics.checkNotNullParameter(cropDialog, "this$0");
                cropDialog.dismiss();
                return;
            // Types 10 and 11 forward the click to the adapter's listener field, which is used
            // without a null check, so a missing listener throws NullPointerException.
            case 10:
                IxritraPreviewAdapter previewAdapter = (IxritraPreviewAdapter) target;
                Intrinsics.checkNotNullParameter(previewAdapter, "this$0");
                previewAdapter.listener.onCoverClick();
                return;
            case 11:
                CartImageAdapter cartAdapter = (CartImageAdapter) target;
                Intrinsics.checkNotNullParameter(cartAdapter, "this$0");
                cartAdapter.listener.onAddMoreClick();
                return;
            // Type 12 asks the album view model to refresh.
            case 12:
                AlbumFragment albumFragment = (AlbumFragment) target;
                AlbumFragment.Companion albumCompanion = AlbumFragment.Companion;
                Intrinsics.checkNotNullParameter(albumFragment, "this$0");
                albumFragment.getViewModel().refresh();
                return;
            // Type 13 starts Dropbox sign-in after a connectivity check and after checking that
            // exactly one activity of this app handles the auth URI scheme.
            case 13:
                Fragment dropboxFragment = (DropboxAlbumFragment) target;
                DropboxAlbumFragment.Companion dropboxCompanion = DropboxAlbumFragment.Companion;
                Intrinsics.checkNotNullParameter(dropboxFragment, "this$0");
                if (CoroutineUtils.checkConnectivity(dropboxFragment.requireContext(), true)) {
                    // The application context is used for the package query, the alert and the
                    // start of the auth activity.
                    Context applicationContext = dropboxFragment.requireContext().getApplicationContext();
                    Intent viewIntent = new Intent("android.intent.action.VIEW");
                    viewIntent.setData(Uri.parse("db-YOUR_APP_KEY://1/connect"));
                    // Exactly one activity of this app may handle the Dropbox auth scheme
                    List<ResolveInfo> queryIntentActivities = applicationContext.getPackageManager().queryIntentActivities(viewIntent, 0);
                    // No handler means the scheme is not declared, and the click throws
                    // IllegalStateException instead of starting sign-in.
                    if (queryIntentActivities == null || queryIntentActivities.size() == 0) {
                        throw new IllegalStateException("URI scheme in your app's manifest is not set up correctly. You should have a " + AuthActivity.class.getName() + " with the scheme: db-YOUR_APP_KEY");
                    }
                    // More than one handler shows an alert and clears proceed, so sign-in is not
                    // started.
                    if (queryIntentActivities.size() > 1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(applicationContext);
                        builder.setTitle("Security alert");
                        builder.setMessage("Another app on your phone may be trying to pose as the app you are currently using. The malicious app can't access your account, but linking to Dropbox has been disabled as a precaution. Please contact support@dropbox.com.");
                        builder.setPositiveButton("OK", new DismissListener());
                        builder.show();
                        proceed = false;
                    } else {
                        ResolveInfo resolveInfo = queryIntentActivities.get(0);
                        // A single handler must belong to this app's package; a missing
                        // ResolveInfo, missing activityInfo or another package name throws.
                        if (resolveInfo == null || resolveInfo.activityInfo == null || !applicationContext.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                            throw new IllegalStateException("There must be a " + AuthActivity.class.getName() + " within your app's package registered for your URI scheme (db-YOUR_APP_KEY). However, it appears that an activity in a different package is registered for that scheme instead. If you have multiple apps that all want to use the same accesstoken pair, designate one of them to do authentication and have the other apps launch it and then retrieve the token pair from it.");
                        }
                    }
                    if (proceed) {
                        Intent authIntent = AuthActivity.makeIntent(applicationContext, "YOUR_APP_KEY", "www.dropbox.com", "1");
                        // A context that is not an Activity gets an extra launch flag on the
                        // intent before startActivity.
                        if (!(applicationContext instanceof Activity)) {
                            authIntent.addFlags(268435456);
                        }
                        applicationContext.startActivity(authIntent);
                    }
                }
                return;
            // Type 14 runs ImageSortFragment's sort setup action on the fragment.
            case 14:
                ImageSortFragment.setupSort$lambda$0((ImageSortFragment) target);
                return;
            // Type 15 closes the Instagram auth screen.
            case 15:
                Activity instagramActivity = (InstagramAuthActivity) target;
                int instagramValue = InstagramAuthActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(instagramActivity, "this$0");
                instagramActivity.finish();
                return;
            // Type 16 reloads orders: MyOrdersLoader is wrapped in MyOrdersWork and launched on
            // the order view model's scope, with no connectivity check first.
            case 16:
                MyOrderActivity myOrderActivity = (MyOrderActivity) target;
                int myOrderValue = MyOrderActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(myOrderActivity, "this$0");
                OrderViewModel orderViewModel = myOrderActivity.getViewModel();
                MyOrdersLoader ordersLoader = new MyOrdersLoader(orderViewModel, null);
                CoroutineUtils.launch(LifecycleScopes.lifecycleScope(orderViewModel), null, new MyOrdersWork(orderViewModel, ordersLoader, null), 3);
                return;
            // Type 17 places the order only when connectivity is present; PlaceOrderContinuation
            // is wrapped in PlaceOrderWork on the view model's lifecycle scope.
            case 17:
                PlaceOrderActivity placeOrderActivity = (PlaceOrderActivity) target;
                int placeOrderValue = PlaceOrderActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(placeOrderActivity, "this$0");
                if (CoroutineUtils.checkConnectivity(placeOrderActivity, true)) {
                    PlaceOrderViewModel placeOrderViewModel = placeOrderActivity.getViewModel();
                    PlaceOrderContinuation placeOrderContinuation = new PlaceOrderContinuation(placeOrderViewModel, null);
                    CoroutineUtils.launch(LifecycleScopes.lifecycleScope(placeOrderViewModel), null, new PlaceOrderWork(placeOrderViewModel, placeOrderContinuation, null), 3);
                }
                return;
            // Type 18 leaves the order success screen for HomeActivity.
            case 18:
                OrderSuccessActivity successActivity = (OrderSuccessActivity) target;
                int successValue = OrderSuccessActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(successActivity, "this$0");
                Intent homeIntent = new Intent(successActivity, HomeActivity.class);
                // The flag is set before startActivity, and finish() then removes the success
                // screen so Back does not return to it.
                homeIntent.setFlags(67108864);
                successActivity.startActivity(homeIntent);
                successActivity.finish();
                return;
            // Type 19 shows the selected variant's information text in a
            // ProductInfoDialogFragment; a null product, variant list, variant or text shows
            // nothing.
            case 19:
                ProductVariantActivity variantActivity = (ProductVariantActivity) target;
                int variantValue = ProductVariantActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(variantActivity, "this$0");
                Product product = ((ProductVariantViewModel) variantActivity.viewModel.getValue()).product;
                if (product != null) {
                    List<ProductVariant> variants = product.getVariantListJson();
                    if (variants != null) {
                        Integer selectedPosition = variantActivity.selectedIndex;
                        // selectedIndex must be set: checkNotNull throws when it is null, and an
                        // index outside the variant list makes get throw.
                        Intrinsics.checkNotNull(selectedPosition);
                        ProductVariant variant = variants.get(selectedPosition);
                        if (variant != null) {
                            String priceInfo = variant.getLocalizedInformationText();
                            if (priceInfo != null) {
                                ProductInfoDialogFragment infoDialog = new ProductInfoDialogFragment();
                                // The dialog receives the text in its arguments under price_info.
                                Bundle arguments = new Bundle();
                                arguments.putString("price_info", priceInfo);
                                infoDialog.setArguments(arguments);
                                // The dialog is shown on the activity's fragment manager with a
                                // null tag.
                                infoDialog.show(variantActivity.getSupportFragmentManager(), null);
                            }
                        }
                    }
                }
                return;
            // Type 20 calls onSignUpSuccess on the login fragment's listener; without a listener
            // the click does nothing.
            case 20:
                LoginFragment loginFragment = (LoginFragment) target;
                int loginValue = LoginFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                SignUpListener signUpListener = loginFragment.listener;
                if (signUpListener != null) {
                    signUpListener.onSignUpSuccess();
                    return;
                }
                return;
            // Type 21 calls onBackToLogin on the sign-up fragment's listener, and does nothing
            // without a listener.
            case 21:
                SignUpFragment signUpFragment = (SignUpFragment) target;
                int signUpValue = SignUpFragment.initialValue;
                Intrinsics.checkNotNullParameter(signUpFragment, "this$0");
                SignUpListener signUpListener2 = signUpFragment.listener;
                if (signUpListener2 != null) {
                    signUpListener2.onBackToLogin();
                    return;
                }
                return;
            // Type 22 disconnects Dropbox on the social-media screen.
            case 22:
                SocialMediaActivity socialActivity = (SocialMediaActivity) target;
                int socialIndex = SocialMediaActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(socialActivity, "this$0");
                // The stored pref_dropbox_access_token is overwritten with null before the account
                // views are reset.
                socialActivity.getStorage().putString("pref_dropbox_access_token", null);
                RequestManager requestManager = Glide.with(socialActivity);
                ActivitySocialMediaBinding toolbarPanelBinding = socialActivity.binding;
                if (toolbarPanelBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Glide's clear cancels any pending load into the account image and releases it
                // before the view is hidden.
                requestManager.clear(toolbarPanelBinding.imgDropboxAccount);
                ActivitySocialMediaBinding toolbarPanelBinding2 = socialActivity.binding;
                if (toolbarPanelBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                toolbarPanelBinding2.imgDropboxAccount.setVisibility(View.GONE);
                ActivitySocialMediaBinding toolbarPanelBinding3 = socialActivity.binding;
                if (toolbarPanelBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The disconnect button is disabled once the account is cleared.
                toolbarPanelBinding3.btnDropboxDisconnect.setEnabled(false);
                return;
            // Every type not matched above, negatives and values over 22 included, casts target to
            // WebViewActivity and finishes it.
            default:
                Activity webViewActivity = (WebViewActivity) target;
                int webViewValue = WebViewActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                webViewActivity.finish();
                return;
        }
    }
}
