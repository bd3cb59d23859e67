/*
 * Runs when the image preview screen handles a back press, as a Kotlin no-argument function. If
 * the page list is showing, it only hides the list. Otherwise it starts an AddToCartSyncCoroutine
 * for the activity. It returns Unit either way.
 */
package app.imagepreview;

import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImagePreviewBackHandler extends Lambda implements Function0 {
    public final ImagePreviewActivity activity;

    public ImagePreviewBackHandler(ImagePreviewActivity imagePreviewActivity) {
        super(0);
        this.activity = imagePreviewActivity;
    }

    @Override
    public final Object invoke() {
        ImagePreviewActivity imagePreviewActivity = this.activity;
        if (imagePreviewActivity.isPageListVisible) {
            imagePreviewActivity.showPageList(false);
        } else {
            // lifecycleScope ties the coroutine to the activity's lifecycle, so the coroutine is
            // cancelled when the activity is destroyed.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(imagePreviewActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddToCartSyncCoroutine(imagePreviewActivity, null));
        }
        return Unit.INSTANCE;
    }
}
