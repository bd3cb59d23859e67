package app.thumbnail;

import android.net.Uri;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.ModelLoader;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

public final class DropboxUriLoader implements ModelLoader<Uri, InputStream> {
    @Override
    public final boolean handles(Uri model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // Scheme and authority must both equal dropbox; any other Uri is left to other loaders.
        return Intrinsics.areEqual(model.getScheme(), "dropbox") && Intrinsics.areEqual(model.getAuthority(), "dropbox");
    }

    @Override
    public final ModelLoader.LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(options, "options");
        // The cache key is the Uri alone, so the requested width, height and options never split
        // cache entries for the same file.
        return new ModelLoader.LoadData<>(new com.bumptech.glide.signature.ObjectKey(model), new DropboxThumbnailFetcher(model));
    }
}
