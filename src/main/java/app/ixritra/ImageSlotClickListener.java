/*
 * Passes a click to the preview adapter's listener as an image click on the image stored at
 * construction. Create one instance for each image slot, because the image cannot be changed
 * afterwards.
 */
package app.ixritra;

import android.view.View;

import com.tormevan.instabook.model.db.CartProductImage;

public final class ImageSlotClickListener implements View.OnClickListener {
    public final int type;
    public final IxritraPreviewAdapter adapter;
    public final CartProductImage image;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Cases 0 to 5 and the default all run the same call, so any type value leads to
        // onImageClick with the stored image.
        switch (this.type) {
            case 0:
                // The listener is looked up through the adapter when the click happens, not copied
                // in the constructor.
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

    public ImageSlotClickListener(final IxritraPreviewAdapter ixritraPreviewAdapter, final CartProductImage cartProductImage, final int type) {
        this.type = type;
        this.adapter = ixritraPreviewAdapter;
        this.image = cartProductImage;
    }
}
