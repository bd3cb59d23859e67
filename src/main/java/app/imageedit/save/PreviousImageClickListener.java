/*
 * Click handler for ImageEditActivity buttons, picked by the action code passed in. Code 0 scrolls
 * the image list back one item. Any other code calls saveEdits on the activity directly.
 */
package app.imageedit.save;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tormevan.instabook.ui.imageEdit.ImageEditActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PreviousImageClickListener implements View.OnClickListener {
    public final int action;
    public final ImageEditActivity activity;

    public PreviousImageClickListener(ImageEditActivity imageEditActivity, int action) {
        this.action = action;
        this.activity = imageEditActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ImageEditActivity imageEditActivity = this.activity;
                int startPosition = ImageEditActivity.START_POSITION;
                Intrinsics.checkNotNullParameter(imageEditActivity, "this$0");
                // Read once into a local, so the check and the target index use the same value.
                int currentPosition = imageEditActivity.currentPosition;
                // Stops at index 0: position 2 scrolls to 1, while position 0 does nothing.
                if (currentPosition > 0) {
                    ((RecyclerView) imageEditActivity.binding.recyclerView).smoothScrollToPosition(currentPosition - 1);
                    return;
                }
                return;
            default:
                ImageEditActivity imageEditActivity2 = this.activity;
                int startPosition2 = ImageEditActivity.START_POSITION;
                Intrinsics.checkNotNullParameter(imageEditActivity2, "this$0");
                imageEditActivity2.saveEdits();
                return;
        }
    }
}
