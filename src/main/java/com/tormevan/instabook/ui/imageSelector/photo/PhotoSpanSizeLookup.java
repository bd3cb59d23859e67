package com.tormevan.instabook.ui.imageSelector.photo;

import androidx.recyclerview.widget.GridLayoutManager;

/** Lets items of view type 0 span all three columns of the grid. */
public final class PhotoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final BasePhotoFragment fragment;

    public PhotoSpanSizeLookup(BasePhotoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The value 3 must match the span count given in onViewCreated. Every other item takes one
     * cell.
     */
    @Override
    public final int getSpanSize(int position) {
        if (fragment.getPhotoAdapter().getItemViewType(position) == 0) {
            return 3;
        }
        return 1;
    }
}
