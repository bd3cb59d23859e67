/*
 * Handles two buttons of the delivery address screen, chosen by the int tag. Tag 0 finishes the
 * screen, and any other value opens the add-address screen for a result. In selection mode, tag 0
 * returns the chosen address, its list index and the whole list to the caller, or shows a
 * localized alert when nothing is selected. Outside selection mode it simply goes back.
 */
package address;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.tormevan.instabook.model.Address;
import com.tormevan.instabook.model.AppContent;
import com.tormevan.instabook.model.LanguageItem;
import com.tormevan.instabook.ui.addDeliveryAddress.AddDeliveryAddressActivity;
import com.tormevan.instabook.ui.deliveryAddress.DeliveryAddressActivity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import app.prefs.PrefsStore;
import app.session.AppSession;
import app.util.CoroutineUtils;

public final class DeliveryAddressClickListener implements View.OnClickListener {
    public final int switching_field;
    public final DeliveryAddressActivity activity;

    public DeliveryAddressClickListener(DeliveryAddressActivity activity, int i) {
        this.switching_field = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DeliveryAddressActivity activity = this.activity;
        switch (this.switching_field) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Without selection mode there is nothing to return, so the button acts as back.
                if (!activity.isSelectionMode) {
                    activity.onBackPressed();
                    return;
                }
                int selectedId = activity.selectedAddressId;
                String str = null;
                // -1 means no address is selected. That case skips this block and reaches the
                // alert below.
                if (selectedId != -1) {
                    Intent intent = new Intent();
                    ArrayList arrayList = activity.addressList;
                    if (arrayList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("addressList");
                        throw null;
                    }
                    // Linear search for the selected id. index stops at the first matching
                    // position, or becomes -1 if no address has that id. For example, ids [4, 9,
                    // 7] with selected id 9 give 1.
                    Iterator it = arrayList.iterator();
                    int index = 0;
                    while (true) {
                        if (it.hasNext()) {
                            if (!(((Address) it.next()).getId() == activity.selectedAddressId)) {
                                index++;
                            } else {
                                break;
                            }
                        } else {
                            index = -1;
                            break;
                        }
                    }
                    PrefsStore storage = activity.storage;
                    if (storage == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("storage");
                        throw null;
                    }
                    // The index is stored as a string under the key "pref_delivery_price".
                    storage.putString("pref_delivery_price", String.valueOf(index));
                    ArrayList arrayList2 = activity.addressList;
                    if (arrayList2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("addressList");
                        throw null;
                    }
                    // A second pass fetches the matching address itself for the result. With no
                    // match, the extra is set to null.
                    Iterator it2 = arrayList2.iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            Object next = it2.next();
                            if (((Address) next).getId() == activity.selectedAddressId) {
                                intent.putExtra("address", (Parcelable) next);
                                break;
                            }
                        } else {
                            intent.putExtra("address", (Parcelable) null);
                            break;
                        }
                    }
                    ArrayList<Address> arrayList3 = activity.addressList;
                    if (arrayList3 != null) {
                        // The full list goes back as well. Result code -1 is Activity.RESULT_OK,
                        // which tells the caller to read these extras before this screen closes.
                        intent.putExtra("address_list", arrayList3);
                        activity.setResult(-1, intent);
                        activity.finish();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("addressList");
                    throw null;
                }
                // The alert text comes from the session's app content. If no content is loaded the
                // alert shows null text, and its callback does nothing.
                AppSession.INSTANCE.getClass();
                AppContent appContent = AppSession.appContent;
                if (appContent != null) {
                    LanguageItem selectDeliveryAddress = appContent.selectDeliveryAddress;
                    if (selectDeliveryAddress == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectDeliveryAddress");
                        throw null;
                    }
                    str = selectDeliveryAddress.getLocalizedText();
                }
                CoroutineUtils.showAlert(activity, str, AddressDeleteLambda.INSTANCE);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // 1400 identifies this request in the result that comes back when the add screen
                // finishes.
                activity.startActivityForResult(new Intent(activity, AddDeliveryAddressActivity.class), 1400);
                return;
        }
    }
}
