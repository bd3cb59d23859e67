/*
 * LiveData observer for the upload screen, branching on the code given at construction. Code 0
 * receives a loading flag and shows the loading overlay while hiding the main layout, or the
 * reverse. Any other code receives the uploads to retry; when that list is non-null, it stores the
 * list on the activity and shows a RetryUploadDialogFragment with the failure counts and a
 * ResetProgressAction as its retry callback.
 */
package upload;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.tormevan.instabook.model.UploadModel;
import com.tormevan.instabook.ui.upload.UploadActivity;

import app.binding.PhotoItemBinding;

import app.binding.FriendsCoverBinding;

import app.util.CoroutineUtils;

import java.util.ArrayList;
import java.util.List;

public final class UploadStateObserver implements Observer {
    public final int actionType;
    public final UploadActivity uploadActivity;

    public UploadStateObserver(UploadActivity activity, int i) {
        actionType = i;
        uploadActivity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        UploadActivity activity = this.uploadActivity;
        switch (this.actionType) {
            case 0: {
                Boolean it = (Boolean) t;
                int startIndex = UploadActivity.START_INDEX;
                // INVISIBLE keeps the overlay's space in the layout while it is hidden; rootLay is
                // then passed the negated flag through CoroutineUtils.setVisible.
                if (it) {
                    PhotoItemBinding photoItemBinding = activity.binding;
                    ((RelativeLayout) ((FriendsCoverBinding) photoItemBinding.loadingOverlay).container).setVisibility(View.VISIBLE);
                } else {
                    PhotoItemBinding photoItemBinding2 = activity.binding;
                    ((RelativeLayout) ((FriendsCoverBinding) photoItemBinding2.loadingOverlay).container).setVisibility(View.INVISIBLE);
                }
                PhotoItemBinding binding2 = activity.binding;
                ConstraintLayout constraintLayout = binding2.rootLay;
                CoroutineUtils.setVisible(constraintLayout, !it);
                return;
            }
            default: {
                ArrayList retryUploadModels = (ArrayList) t;
                int startIndex = UploadActivity.START_INDEX;
                if (retryUploadModels != null) {
                    activity.retryUploadModels = retryUploadModels;
                    RetryUploadDialogFragment retryUploadDialogFragment = new RetryUploadDialogFragment();
                    // failedCount is the retry list size and totalCount is the size of the
                    // activity's current upload list, e.g. 2 failures out of 8 make the dialog
                    // report 6 succeeded.
                    int size = retryUploadModels.size();
                    List<UploadModel> uploadModels = activity.uploadModels;
                    int size2 = uploadModels.size();

                    retryUploadDialogFragment.failedCount = size;
                    retryUploadDialogFragment.totalCount = size2;
                    retryUploadDialogFragment.retryAction = new ResetProgressAction(activity, retryUploadModels);
                    // A null tag is used, so the dialog cannot later be found through its tag.
                    retryUploadDialogFragment.show(activity.getSupportFragmentManager(), null);
                }
                return;
            }
        }
    }
}
