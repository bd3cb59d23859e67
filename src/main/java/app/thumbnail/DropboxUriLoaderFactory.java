package app.thumbnail;

import android.net.Uri;

import i2.n_2;
import i2.o_2;
import i2.r_2;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless: each call returns a new loader, and b() has nothing to release.
 */
public final class DropboxUriLoaderFactory implements o_2<Uri, InputStream> {
    @Override
    public final n_2<Uri, InputStream> c(r_2 multiFactory) {
        Intrinsics.checkNotNullParameter(multiFactory, "multiFactory");
        return new DropboxUriLoader();
    }

    @Override
    public void b() {
    }
}
