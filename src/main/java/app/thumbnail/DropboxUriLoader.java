package app.thumbnail;

import android.net.Uri;

import c2.h_2;

import i2.n_2;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

public final class DropboxUriLoader implements n_2<Uri, InputStream> {
    @Override
    public final boolean a(Uri model) {
        Intrinsics.checkNotNullParameter(model, "model");
        return Intrinsics.areEqual(model.getScheme(), "dropbox") && Intrinsics.areEqual(model.getAuthority(), "dropbox");
    }

    @Override
    public final n_2.a_2 b(Uri model, int width, int height, h_2 options) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(options, "options");
        return new n_2.a_2(new x2.b_2(model), new DropboxThumbnailFetcher(model));
    }
}
