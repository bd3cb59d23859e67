/*
 * Handles clicks on preview views, chosen by kind. Kind 0 opens the image editor for the given
 * cart image, and any other kind starts a CartImageLoader coroutine for that image. The image may
 * be null, since the listeners are built from firstOrNull of the non-cover images.
 */
package app.imagepreview;

import android.view.View;

import com.tormevan.instabook.model.db.CartProductImage;
import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePreviewClickListener implements View.OnClickListener {
    public final int kind;
    public final ImagePreviewActivity activity;
    public final CartProductImage image;

    public ImagePreviewClickListener(ImagePreviewActivity imagePreviewActivity, CartProductImage cartProductImage, int kind) {
        this.kind = kind;
        this.activity = imagePreviewActivity;
        this.image = cartProductImage;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int companion = ImagePreviewActivity.COMPANION;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // isLandscape is read at click time, not when the listener was built, so a later
                // orientation change is picked up.
                this.activity.openImageEditor(this.image, this.activity.isLandscape);
                return;
            }
            default: {
                int companion = ImagePreviewActivity.COMPANION;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Launched in the activity's lifecycle scope, so it is cancelled with the
                // activity.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CartImageLoader(this.activity, this.image, null));
                return;
            }
        }
    }
}
