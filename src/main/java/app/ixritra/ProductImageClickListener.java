/*
 * Passes a click to the preview adapter's listener as an image click on the product image stored
 * at construction. Each instance holds one adapter and one image.
 */
package app.ixritra;

import android.view.View;

import com.tormevan.instabook.model.db.CartProductImage;

public final class ProductImageClickListener implements View.OnClickListener {
    public final int type;
    public final IxritraPreviewAdapter adapter;
    public final CartProductImage image;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Cases 0 to 6 and the default all make the same call, so the type value has no effect on
        // the result; every int leads to onImageClick.
        switch (this.type) {
            case 0:
                // The listener is read through the adapter at click time, so the one the adapter
                // currently holds receives the image.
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
            case 6:
                this.adapter.listener.onImageClick(this.image);
                return;
            default:
                this.adapter.listener.onImageClick(this.image);
                return;
        }
    }

    public ProductImageClickListener(final IxritraPreviewAdapter ixritraPreviewAdapter, final CartProductImage cartProductImage, final int type) {
        this.type = type;
        this.adapter = ixritraPreviewAdapter;
        this.image = cartProductImage;
    }
}
