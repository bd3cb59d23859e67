/*
 * Handles a click by either opening the image editor or flipping the preview frame between black
 * and wood, depending on which constructor built the listener. The frame branch decides from the
 * color of the image it was given. It writes the new color to the first photo image in the view
 * model and resets that image's uploaded flag. It then swaps the right-hand frame drawable to
 * match the current orientation.
 */
package app.imagepreview;

import android.view.View;

import com.tormevan.instabook.R;
import com.tormevan.instabook.model.db.CartProductImage;
import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity;

import app.binding.DashboardBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ImagePreviewToggleListener implements View.OnClickListener {
    public final int kind;
    public final CartProductImage image;
    public final ImagePreviewActivity activity;

    /**
     * Activity first, image second: sets kind 0, the editor branch.
     */
    public ImagePreviewToggleListener(ImagePreviewActivity imagePreviewActivity, CartProductImage cartProductImage) {
        this.kind = 0;
        this.activity = imagePreviewActivity;
        this.image = cartProductImage;
    }

    /**
     * Image first, activity second: sets kind 1, the frame toggle.
     */
    public ImagePreviewToggleListener(CartProductImage cartProductImage, ImagePreviewActivity imagePreviewActivity) {
        this.kind = 1;
        this.image = cartProductImage;
        this.activity = imagePreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int companion = ImagePreviewActivity.COMPANION;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.openImageEditor(this.image, this.activity.isLandscape);
                return;
            }
            default: {
                int companion = ImagePreviewActivity.COMPANION;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Only the exact value "black" turns the frame to wood; wood, any other color or a
                // null image turns it black. The test reads this.image, fixed when the listener
                // was built, while the change goes to the first entry of photoImages. Clicks
                // alternate only if those are the same object.
                if (Intrinsics.areEqual(this.image != null ? this.image.getFrameColor() : null, "black")) {
                    // Null when photoImages is empty. The color and flag updates are then skipped,
                    // but the drawable still changes.
                    CartProductImage current = CollectionsKt.firstOrNull(this.activity.getViewModel().photoImages);
                    if (current != null) {
                        current.setFrameColor("wood");
                    }
                    if (current != null) {
                        current.setUploaded(false);
                    }
                    DashboardBinding binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindng");
                        throw null;
                    }
                    // Landscape picks the _land variant of the frame drawable.
                    int frame = this.activity.isLandscape ? R.drawable.bg_wood_transparent_land : R.drawable.bg_wood_transparent;
                    binding.rightImage.setImageResource(frame);
                } else {
                    CartProductImage current = CollectionsKt.firstOrNull(this.activity.getViewModel().photoImages);
                    if (current != null) {
                        current.setFrameColor("black");
                    }
                    if (current != null) {
                        current.setUploaded(false);
                    }
                    DashboardBinding binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindng");
                        throw null;
                    }
                    int frame = this.activity.isLandscape ? R.drawable.bg_black_transparent_land : R.drawable.bg_black_transparent;
                    binding.rightImage.setImageResource(frame);
                }
                return;
            }
        }
    }
}
