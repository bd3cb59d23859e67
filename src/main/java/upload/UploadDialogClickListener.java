/*
 * Dialog button listener for the upload screen that leaves it through onBackPressed. Code 0 first
 * logs an upload_cancel analytics event with the activity's bundle, while any other code only goes
 * back.
 */
package upload;

import android.content.DialogInterface;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tormevan.instabook.ui.upload.UploadActivity;

public final class UploadDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionType;
    public final UploadActivity uploadActivity;

    public UploadDialogClickListener(UploadActivity activity, int i) {
        actionType = i;
        uploadActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        UploadActivity activity = this.uploadActivity;
        // The code is fixed at construction; only 0 is handled separately, and every other value
        // takes the default branch.
        switch (this.actionType) {
            case 0: {
                int startIndex = UploadActivity.START_INDEX;
                final FirebaseAnalytics firebaseAnalytics = activity.firebaseAnalytics;
                firebaseAnalytics.logEvent("upload_cancel", activity.getBundle());
                activity.onBackPressed();
                return;
            }
            default: {
                int startIndex = UploadActivity.START_INDEX;
                activity.onBackPressed();
                return;
            }
        }
    }
}
