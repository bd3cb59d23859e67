/*
 * Handles two button actions on ImagePreviewActivity, picked by the action code given at
 * construction: 0 sets cropRequested and launches ApplyCropCoroutine, any other value hides the
 * page bar.
 */
package app.imagepreview;

import android.view.View;

import app.binding.DashboardBinding;
import app.util.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;
import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity;

public final class PreviewActionClickListener implements View.OnClickListener {
    /**
     * 0 selects the crop path; every other value falls to default.
     */
    public final int action;
    public final ImagePreviewActivity activity;

    public PreviewActionClickListener(ImagePreviewActivity imagePreviewActivity, int i) {
        this.action = i;
        this.activity = imagePreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ImagePreviewActivity imagePreviewActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(imagePreviewActivity, "");
                // The flag is set before the coroutine is launched, so the coroutine already sees
                // cropRequested as true when it starts.
                imagePreviewActivity.cropRequested = true;
                CoroutineUtils.launch(CoroutineUtils.lifecycleScope(imagePreviewActivity), null, new ApplyCropCoroutine(imagePreviewActivity, null), 3);
                return;
            default:
                Intrinsics.checkNotNullParameter(imagePreviewActivity, "");
                DashboardBinding dashboardBinding = imagePreviewActivity.bindng;
                if (dashboardBinding != null) {
                    // GONE also frees the container's layout space, unlike INVISIBLE.
                    dashboardBinding.pageBar.container.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bindng");
                    throw null;
                }
        }
    }
}
