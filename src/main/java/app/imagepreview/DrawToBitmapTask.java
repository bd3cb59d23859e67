/*
 * Renders the cover view of the first attached RecyclerView child into a new ARGB_8888 bitmap and
 * hands it to a coroutine: SaveBitmapCoroutine in the view model's scope when saveOnly is set,
 * otherwise CoverThumbnailSaver in the activity's lifecycle scope. The view must already be laid
 * out when this runs.
 */
package app.imagepreview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;
import app.util.LifecycleScopes;
import androidx.core.view.ViewCompat;
import com.tormevan.instabook.R;
import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity;

public final class DrawToBitmapTask implements Runnable {
    public final LinearLayoutManager layoutManager;
    public final boolean saveOnly;
    public final ImagePreviewActivity activity;

    public DrawToBitmapTask(LinearLayoutManager linearLayoutManager, boolean z, ImagePreviewActivity imagePreviewActivity) {
        this.layoutManager = linearLayoutManager;
        this.saveOnly = z;
        this.activity = imagePreviewActivity;
    }

    @Override
    public final void run() {
        View coverView;
        RecyclerView.LayoutManager recyclerLayoutManager = this.layoutManager;
        Intrinsics.checkNotNullParameter(recyclerLayoutManager, "$layoutManager");
        ImagePreviewActivity imagePreviewActivity = this.activity;
        Intrinsics.checkNotNullParameter(imagePreviewActivity, "");
        // Child 0 is the first child currently attached, not necessarily adapter item 0; if it or
        // its rootCoverLay is missing, the task does nothing.
        View firstChild = recyclerLayoutManager.getChildAt(0);
        if (firstChild != null) {
            coverView = firstChild.findViewById(R.id.rootCoverLay);
        } else {
            coverView = null;
        }
        if (coverView == null) {
            return;
        }
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Intrinsics.checkNotNullParameter(config, "config");
        // A view that is not laid out has width and height 0, which Bitmap.createBitmap rejects,
        // so this fails early with a clear message.
        if (!ViewCompat.isLaidOut(coverView)) {
            throw new IllegalStateException("View needs to be laid out before calling drawToBitmap()");
        }
        Bitmap createBitmap = Bitmap.createBitmap(coverView.getWidth(), coverView.getHeight(), config);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(width, height, config)");
        Canvas canvas = new Canvas(createBitmap);
        // Shifting by the negative scroll offsets draws the view's visible area rather than its
        // content origin.
        canvas.translate(-(float) coverView.getScrollX(), -(float) coverView.getScrollY());
        coverView.draw(canvas);
        if (this.saveOnly) {
            IxritraViewModel viewModel = imagePreviewActivity.getViewModel();
            viewModel.getClass();
            CoroutineUtils.launch(LifecycleScopes.viewModelScope(viewModel), null, new SaveBitmapCoroutine(viewModel, createBitmap, null), 3);
            return;
        }
        CoroutineUtils.launch(CoroutineUtils.lifecycleScope(imagePreviewActivity), null, new CoverThumbnailSaver(imagePreviewActivity, createBitmap, null), 3);
    }
}
