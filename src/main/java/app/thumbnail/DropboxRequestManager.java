package app.thumbnail;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.n_2;

import r2.m_2;

import u2.h_2;

/**
 * Makes Glide hand out DropboxRequestBuilder and DropboxRequestOptions for this manager.
 */
public final class DropboxRequestManager extends n_2 {

    public DropboxRequestManager(com.bumptech.glide.c_2 glide, r2.h_2 lifecycle, m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final com.bumptech.glide.m_2 d() {
        return (DropboxRequestBuilder<Object>) super.d();
    }

    @Override
    public final com.bumptech.glide.m_2 c(Class resourceClass) {
        // Creates the builder type that the casts in the other methods expect.
        return new DropboxRequestBuilder<>(q, this, resourceClass, r);
    }

    @Override
    public final com.bumptech.glide.m_2 p(Uri uri) {
        return (DropboxRequestBuilder<Object>) super.p(uri);
    }

    @Override
    public final com.bumptech.glide.m_2 q(String uri) {
        return (DropboxRequestBuilder<Object>) super.q(uri);
    }

    @Override
    public final com.bumptech.glide.m_2 n() {
        return (DropboxRequestBuilder<Object>) super.n();
    }

    @Override
    public final void t(h_2 options) {
        // Other options are copied into a DropboxRequestOptions, so the casts inside that class
        // keep holding.
        if (options instanceof DropboxRequestOptions) super.t(options);
        else {
            super.t(new DropboxRequestOptions().a(options));
        }
    }
}
