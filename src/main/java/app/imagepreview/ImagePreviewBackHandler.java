package app.imagepreview;

import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Back action: closes the page list while it is showing, otherwise starts AddToCartSyncCoroutine
 * for the activity.
 */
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
            ad.f.O(ad.f.A(imagePreviewActivity), null, new AddToCartSyncCoroutine(imagePreviewActivity, null), 3);
        }
        return Unit.INSTANCE;
    }
}
