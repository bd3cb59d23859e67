/*
 * Glide RequestBuilder whose fluent methods are overridden only to cast their results to
 * DropboxRequestBuilder, so chained calls keep this runtime type. DropboxRequestManager creates it
 * in as(), and every load, option and listener call delegates to the Glide superclass. Each cast
 * holds only while the superclass returns this builder or a copy of the same runtime class, such
 * as a clone.
 */
package app.thumbnail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.BaseRequestOptions;

public final class DropboxRequestBuilder<TranscodeType> extends RequestBuilder {
    /**
     * The class argument is the type Glide finally delivers to the target.
     */
    public DropboxRequestBuilder(com.bumptech.glide.Glide glide, RequestManager requestManager, Class<?> resourceClass, Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    @Override
    public final RequestBuilder load(Object uuid) {
        // Only stores the model; nothing is fetched until the request is started into a target.
        return (DropboxRequestBuilder) super.load(uuid);
    }

    @Override
    public final RequestBuilder load(Uri value) {
        return (DropboxRequestBuilder) super.load(value);
    }

    @Override
    public final RequestBuilder load(String value) {
        return (DropboxRequestBuilder) super.load(value);
    }

    @Override
    public final BaseRequestOptions set(com.bumptech.glide.load.Option option, Object value) {
        // The option value becomes part of the request's options and of its cache key.
        return (DropboxRequestBuilder) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions signature(com.bumptech.glide.load.Key option) {
        // A different signature gives a different cache key, so a changed source can be loaded
        // again instead of served from cache.
        return (DropboxRequestBuilder) super.signature(option);
    }

    @Override
    public final BaseRequestOptions skipMemoryCache(boolean skip) {
        // With true, results are neither read from nor written to the memory cache; the disk cache
        // is unaffected.
        return (DropboxRequestBuilder) super.skipMemoryCache(skip);
    }

    @Override
    public final BaseRequestOptions transform(Transformation[] transformations) {
        return (DropboxRequestBuilder) super.transform(transformations);
    }

    @Override
    public final BaseRequestOptions transforms(Transformation[] transformations) {
        return (DropboxRequestBuilder) super.transforms(transformations);
    }

    @Override
    public final RequestBuilder apply(BaseRequestOptions options) {
        // Merges the given options into this builder; the result must still be a
        // DropboxRequestBuilder for the cast to succeed.
        return (DropboxRequestBuilder) super.apply(options);
    }

    @Override
    public final RequestBuilder clone() {
        // The copy keeps the runtime class, so the cast holds and the original builder is left
        // unchanged.
        return (DropboxRequestBuilder) super.clone();
    }

    @Override
    public final RequestBuilder listener(com.bumptech.glide.request.RequestListener listener) {
        // Replaces any listeners set earlier, unlike addListener, which appends.
        return (DropboxRequestBuilder) super.listener(listener);
    }

    @Override
    public final BaseRequestOptions optionalCenterCrop() {
        // Optional transforms are applied only to resource types that support them instead of
        // failing for the others.
        return (DropboxRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public final BaseRequestOptions optionalCenterInside() {
        return (DropboxRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public final BaseRequestOptions optionalFitCenter() {
        return (DropboxRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public final BaseRequestOptions centerInside() {
        return (DropboxRequestBuilder) super.centerInside();
    }

    @Override
    public final BaseRequestOptions circleCrop() {
        return (DropboxRequestBuilder) super.circleCrop();
    }

    @Override
    public final BaseRequestOptions decode(Class resourceClass) {
        // Sets the class the resource is decoded into before transcoding.
        return (DropboxRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy strategy) {
        // Chooses how large source images are reduced while being decoded.
        return (DropboxRequestBuilder) super.downsample(strategy);
    }

    @Override
    public final BaseRequestOptions error(int value) {
        // The int is a drawable resource id shown when the load fails.
        return (DropboxRequestBuilder) super.error(value);
    }

    @Override
    public final BaseRequestOptions error(Drawable drawable) {
        return (DropboxRequestBuilder) super.error(drawable);
    }

    @Override
    public final BaseRequestOptions transform(Transformation value) {
        return (DropboxRequestBuilder) super.transform(value);
    }

    @Override
    public final BaseRequestOptions override(int size) {
        // A square size: the same as override(size, size).
        return (DropboxRequestBuilder) override(size, size);
    }

    @Override
    public final BaseRequestOptions priority(com.bumptech.glide.Priority priority) {
        return (DropboxRequestBuilder) super.priority(priority);
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy key) {
        return (DropboxRequestBuilder) super.diskCacheStrategy(key);
    }

    @Override
    public final RequestBuilder addListener(com.bumptech.glide.request.RequestListener option) {
        return (DropboxRequestBuilder) super.addListener(option);
    }

    @Override
    public final BaseRequestOptions override(int width, int height) {
        // Fixed target size in pixels, used instead of the target view's size.
        return (DropboxRequestBuilder) super.override(width, height);
    }

    @Override
    public final BaseRequestOptions placeholder(int value) {
        // The int is a drawable resource id shown while the load is in progress.
        return (DropboxRequestBuilder) super.placeholder(value);
    }

    @Override
    public final BaseRequestOptions lock() {
        // Sets the flag (super.lock()) and returns this instead of casting.
        super.lock();
        return this;
    }
}
