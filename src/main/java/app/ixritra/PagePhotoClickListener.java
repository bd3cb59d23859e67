package app.ixritra;

import android.view.View;

import com.tormevan.instabook.model.db.CartProductImage;

import java.util.List;

/**
 * Click on the first (left) photo of a two-page spread: passes that page's image, null for an
 * empty page, to the preview owner. DispatchClickListener kind 0 does the same for the second
 * photo. The type does not change the outcome.
 */
public final class PagePhotoClickListener implements View.OnClickListener {
    public final int type;
    public final IxritraPreviewAdapter adapter;
    public final List<CartProductImage> pages;

    public PagePhotoClickListener(int type, IxritraPreviewAdapter adapter, List<CartProductImage> pages) {
        this.type = type;
        this.adapter = adapter;
        this.pages = pages;
    }

    @Override
    public final void onClick(View view) {
        CartProductImage image = this.pages.isEmpty() ? null : this.pages.get(0);
        this.adapter.listener.onCartProductSelected(image);
    }
}
