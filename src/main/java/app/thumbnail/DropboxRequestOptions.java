/*
 * Glide RequestOptions subclass whose overrides only narrow return types to DropboxRequestOptions,
 * so chained option calls keep this type. DropboxRequestManager wraps other options into it
 * through apply. Every method delegates to RequestOptions, and each cast holds because those
 * methods return this object or a clone of it.
 */
package app.thumbnail;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class DropboxRequestOptions extends RequestOptions {
    @Override
    public DropboxRequestOptions optionalCenterCrop() {
        // Applies the crop only to resource types that support it instead of failing for the
        // others.
        return (DropboxRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public DropboxRequestOptions optionalCenterInside() {
        return (DropboxRequestOptions) super.optionalCenterInside();
    }

    @Override
    public DropboxRequestOptions optionalFitCenter() {
        return (DropboxRequestOptions) super.optionalFitCenter();
    }

    @Override
    public DropboxRequestOptions clone() {
        // Copies all settings into a new object of this class; the copy starts unlocked.
        return (DropboxRequestOptions) super.clone();
    }

    @Override
    public DropboxRequestOptions set(com.bumptech.glide.load.Option option, Object value) {
        // The value goes into the request's Options and therefore into its cache key.
        return (DropboxRequestOptions) super.set(option, value);
    }

    @Override
    public DropboxRequestOptions signature(com.bumptech.glide.load.Key option) {
        // A different signature gives a different cache key.
        return (DropboxRequestOptions) super.signature(option);
    }

    @Override
    public DropboxRequestOptions error(Drawable drawable) {
        return (DropboxRequestOptions) super.error(drawable);
    }

    @Override
    public DropboxRequestOptions skipMemoryCache(boolean skip) {
        return (DropboxRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    public DropboxRequestOptions decode(Class resourceClass) {
        return (DropboxRequestOptions) super.decode(resourceClass);
    }

    @Override
    public DropboxRequestOptions downsample(DownsampleStrategy strategy) {
        return (DropboxRequestOptions) super.downsample(strategy);
    }

    @Override
    public DropboxRequestOptions transform(Transformation value) {
        // Calls transform(value, true) through super.transform(value).
        return (DropboxRequestOptions) super.transform(value);
    }

    @Override
    public DropboxRequestOptions error(int value) {
        return (DropboxRequestOptions) super.error(value);
    }

    @Override
    public DropboxRequestOptions priority(com.bumptech.glide.Priority priority) {
        return (DropboxRequestOptions) super.priority(priority);
    }

    @Override
    public DropboxRequestOptions override(int width, int height) {
        // Fixed target size in pixels, used instead of the view's size.
        return (DropboxRequestOptions) super.override(width, height);
    }

    @Override
    public DropboxRequestOptions placeholder(int value) {
        return (DropboxRequestOptions) super.placeholder(value);
    }

    @Override
    public DropboxRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy key) {
        // Chooses which of the source data and the transformed result are kept on disk.
        return (DropboxRequestOptions) super.diskCacheStrategy(key);
    }

    @Override
    public DropboxRequestOptions lock() {
        // Sets the flag (super.lock()) and returns this instead of casting like the other methods.
        super.lock();
        return this;
    }

    @Override
    public final DropboxRequestOptions transforms(Transformation... transformations) {
        return (DropboxRequestOptions) super.transforms(transformations);
    }

    @Override
    public DropboxRequestOptions autoClone() {
        // Locks this object and makes later changes act on a clone, so a shared default is not
        // changed in place.
        return (DropboxRequestOptions) super.autoClone();
    }

    @Override
    public final DropboxRequestOptions apply(BaseRequestOptions<?> options) {
        // Copies the settings the other options object has set onto this one, overwriting the same
        // settings here.
        return (DropboxRequestOptions) super.apply(options);
    }
}
