/*
 * Passes a click to the preview adapter's listener as an image click on the image captured at
 * construction. The adapter and image are fixed per instance, so one listener is needed for each
 * bound image.
 */
package app.ixritra;

import android.view.View;

import com.tormevan.instabook.model.db.CartProductImage;

public final class ImageCropClickListener implements View.OnClickListener {
    public final int type;
    public final IxritraPreviewAdapter adapter;
    public final CartProductImage image;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every case, including the default, makes the same onImageClick call, so the type value
        // does not change the result and any int behaves the same.
        switch (this.type) {
            case 0:
                // The listener is read from the adapter at click time and not at construction, so
                // the listener set on the adapter when the click happens is the one called.
                this.adapter.listener.onImageClick(this.image);
                return;
            case 1:
                this.adapter.listener.onImageClick(this.image);
                return;
            case 2:
                this.adapter.listener.onImageClick(this.image);
                return;
            case 3:
                this.adapter.listener.onImageClick(this.image);
                return;
            case 4:
                this.adapter.listener.onImageClick(this.image);
                return;
            case 5:
                this.adapter.listener.onImageClick(this.image);
                return;
            default:
                this.adapter.listener.onImageClick(this.image);
                return;
        }
    }

    public ImageCropClickListener(final IxritraPreviewAdapter ixritraPreviewAdapter, final CartProductImage cartProductImage, final int type) {
        this.type = type;
        this.adapter = ixritraPreviewAdapter;
        this.image = cartProductImage;
    }
}
