/*
 * Runs one of two confirm-dialog actions on the host activity, picked by the action code given at
 * construction. Code 0 treats the activity as ImageEditActivity, deletes the image at its current
 * position, records its id and refreshes the list. Any other code treats it as UploadActivity and
 * starts checkout through its view model.
 */
package app.imageedit.save;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.tormevan.instabook.ui.base.BaseActivity;
import com.tormevan.instabook.ui.imageEdit.ImageEditActivity;
import com.tormevan.instabook.ui.upload.UploadActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final BaseActivity activity;

    public ActionClickListener(BaseActivity baseActivity, int action) {
        this.action = action;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The cast in each branch must match the activity passed in, so a mismatched code throws
        // ClassCastException.
        switch (this.action) {
            case 0:
                ImageEditActivity imageEditActivity = (ImageEditActivity) this.activity;
                int startPosition = ImageEditActivity.START_POSITION;
                Intrinsics.checkNotNullParameter(imageEditActivity, "this$0");
                // The id is read before the removal below, because afterwards currentPosition
                // points at the next image.
                imageEditActivity.deletedIds.add(Integer.valueOf(imageEditActivity.cartProductImages.get(imageEditActivity.currentPosition).getId()));
                imageEditActivity.cartProductImages.remove(imageEditActivity.currentPosition);
                RecyclerView.Adapter adapter = ((RecyclerView) imageEditActivity.binding.recyclerView).getAdapter();
                if (adapter != null) {
                    // currentPosition is not changed here, so the adapter is told the same index
                    // that was just removed.
                    adapter.notifyItemRemoved(imageEditActivity.currentPosition);
                }
                imageEditActivity.refreshImages();
                imageEditActivity.hasChanges = true;
                return;
            default:
                UploadActivity uploadActivity = (UploadActivity) this.activity;
                int startIndex = UploadActivity.START_INDEX;
                Intrinsics.checkNotNullParameter(uploadActivity, "this$0");
                uploadActivity.getViewModel().startCheckOutProcess();
                return;
        }
    }
}
