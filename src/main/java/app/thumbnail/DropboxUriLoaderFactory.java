/*
 * Glide ModelLoaderFactory that supplies DropboxUriLoader for Uri models with InputStream data.
 */
package app.thumbnail;

import android.net.Uri;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless: each call returns a new loader, and teardown() has nothing to release.
 */
public final class DropboxUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
    @Override
    public final ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
        Intrinsics.checkNotNullParameter(multiFactory, "multiFactory");
        // The loader does not delegate to other loaders, so multiFactory is only null-checked.
        return new DropboxUriLoader();
    }

    @Override
    public void teardown() {
    }
}
