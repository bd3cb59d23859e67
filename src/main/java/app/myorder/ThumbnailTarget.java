/*
 * A Glide listener for a row thumbnail. On success it replaces the placeholder with the thumbnail
 * background. Both callbacks return false, so Glide still sets the image or handles the error
 * itself, and on failure the placeholder stays.
 */
package app.myorder;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

import com.tormevan.instabook.R;

import com.bumptech.glide.request.RequestListener;

public final class ThumbnailTarget implements RequestListener<Drawable> {

    public final OrderAdapter.OrderViewHolder holder;

    public ThumbnailTarget(OrderAdapter.OrderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Drawable obj, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.binding.imgOrderThumbnail.setBackgroundResource(R.drawable.bg_cart_thumbnail);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
