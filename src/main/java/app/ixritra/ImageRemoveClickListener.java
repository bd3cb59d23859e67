/*
 * Passes a click to the preview adapter's listener as an image click on the image held by this
 * instance. Each instance is bound to one adapter and one image when it is created.
 */
package app.ixritra;

import android.view.View;

import com.tormevan.instabook.model.db.CartProductImage;

public final class ImageRemoveClickListener implements View.OnClickListener {
    public final int type;
    public final IxritraPreviewAdapter adapter;
    public final CartProductImage image;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // All seven branches make the identical onImageClick call, so the type has no effect on
        // what happens when the view is clicked.
        switch (this.type) {
            case 0:
                // The adapter's listener field is read on each click, so the click reaches
                // whatever listener the adapter holds at that moment.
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

    public ImageRemoveClickListener(final IxritraPreviewAdapter ixritraPreviewAdapter, final CartProductImage cartProductImage, final int type) {
        this.type = type;
        this.adapter = ixritraPreviewAdapter;
        this.image = cartProductImage;
    }
}
