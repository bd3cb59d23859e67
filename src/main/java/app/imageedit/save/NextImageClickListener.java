/*
 * Click handler for ImageEditActivity buttons whose behaviour is picked by the action code given
 * at construction. Code 0 scrolls the image list forward one item. Any other code launches an
 * ImageEditSaveJob in the activity's coroutine scope.
 */
package app.imageedit.save;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tormevan.instabook.ui.imageEdit.ImageEditActivity;

import app.util.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;

public final class NextImageClickListener implements View.OnClickListener {
    public final int action;
    public final ImageEditActivity activity;

    public NextImageClickListener(ImageEditActivity imageEditActivity, int action) {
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
                // Stops at the last index: with 5 images, position 3 scrolls to 4, while position
                // 4 does nothing.
                if (imageEditActivity.currentPosition < imageEditActivity.cartProductImages.size() - 1) {
                    ((RecyclerView) imageEditActivity.binding.recyclerView).smoothScrollToPosition(imageEditActivity.currentPosition + 1);
                    return;
                }
                return;
            default:
                ImageEditActivity imageEditActivity2 = this.activity;
                int startPosition2 = ImageEditActivity.START_POSITION;
                Intrinsics.checkNotNullParameter(imageEditActivity2, "this$0");
                // A new ImageEditSaveJob is built on every click, bound to this activity and to
                // the scope obtained from it.
                CoroutineUtils.launch(CoroutineUtils.getScope(imageEditActivity2), null, new ImageEditSaveJob(imageEditActivity2, null), 3);
                return;
        }
    }
}
