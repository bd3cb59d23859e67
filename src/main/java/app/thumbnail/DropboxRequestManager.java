/*
 * Glide RequestManager that makes every request builder it creates a DropboxRequestBuilder and
 * keeps its default options as DropboxRequestOptions.
 */
package app.thumbnail;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

public final class DropboxRequestManager extends RequestManager {

    public DropboxRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder asBitmap() {
        return (DropboxRequestBuilder<Object>) super.asBitmap();
    }

    @Override
    public final RequestBuilder as(Class resourceClass) {
        // Glide's asBitmap, asDrawable and load methods all build through as(), which is why the
        // casts in this class hold.
        return new DropboxRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        return (DropboxRequestBuilder<Object>) super.load(uri);
    }

    @Override
    public final RequestBuilder load(String uri) {
        return (DropboxRequestBuilder<Object>) super.load(uri);
    }

    @Override
    public final RequestBuilder asDrawable() {
        return (DropboxRequestBuilder<Object>) super.asDrawable();
    }

    @Override
    public final void setRequestOptions(RequestOptions options) {
        // Other option types are copied into a new DropboxRequestOptions through apply, so the
        // stored defaults always have this type.
        if (options instanceof DropboxRequestOptions) super.setRequestOptions(options);
        else {
            super.setRequestOptions(new DropboxRequestOptions().apply(options));
        }
    }
}
