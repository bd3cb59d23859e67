package app.myorder;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

import com.tormevan.instabook.R;

import imageload.LoadListener;

public final class ThumbnailTarget implements LoadListener<Drawable> {

    public final OrderAdapter.OrderViewHolder holder;

    public ThumbnailTarget(OrderAdapter.OrderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLoaded(Object obj) {
        // Once the image loads, the placeholder background is swapped for the thumbnail frame; on
        // failure the placeholder stays.
        holder.binding.imgOrderThumbnail.setBackgroundResource(R.drawable.bg_cart_thumbnail);
    }

    @Override
    public void onFailed(GlideException glideException) {
    }
}
