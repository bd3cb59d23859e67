/*
 * LiveData observer for the upload screen whose branch is fixed by the code given at construction.
 * Code 0 receives the models to upload and stores them and their count on the activity; it then
 * either starts checkout or refreshes progress and the current thumbnail and logs begin_upload.
 * Any other code receives an address list and, when it is non-null, logs successful_upload and
 * replaces this screen with PlaceOrderActivity.
 */
package upload;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tormevan.instabook.ui.order.PlaceOrderActivity;
import com.tormevan.instabook.ui.upload.UploadActivity;

import java.util.ArrayList;
import java.util.List;

public final class UploadListObserver implements Observer {
    public final int actionType;
    public final UploadActivity uploadActivity;

    public UploadListObserver(UploadActivity activity, int i) {
        actionType = i;
        uploadActivity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        UploadActivity activity = this.uploadActivity;
        switch (this.actionType) {
            case 0: {
                List it = (List) obj;
                int startIndex = UploadActivity.START_INDEX;
                activity.uploadModels = it;
                activity.uploadSize = it.size();
                // With an empty list, the upload scope is cancelled first and then the view model
                // moves on to checkout.
                if (it.isEmpty()) {
                    activity.cancelUploadScope();
                    activity.getViewModel().startCheckOutProcess();
                } else {
                    activity.updateProgress();
                    activity.loadCurrentThumbnail();
                    final FirebaseAnalytics firebaseAnalytics = activity.firebaseAnalytics;
                    firebaseAnalytics.logEvent("begin_upload", activity.getBundle());
                }
                return;
            }
            default: {
                ArrayList arrayList = (ArrayList) obj;
                int startIndex = UploadActivity.START_INDEX;
                // A null value is ignored, so nothing is logged and the screen stays open.
                if (arrayList != null) {
                    final FirebaseAnalytics firebaseAnalytics = activity.firebaseAnalytics;
                    firebaseAnalytics.logEvent("successful_upload", activity.getBundle());
                    Intent intent = new Intent(activity, PlaceOrderActivity.class);
                    // The list is passed as a Serializable extra, and finish() removes the upload
                    // screen so that back does not return to it.
                    intent.putExtra("address_list", arrayList);
                    activity.startActivity(intent);
                    activity.finish();
                }
                return;
            }
        }
    }
}
