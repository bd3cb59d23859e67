package app.thumbnail;

import android.net.Uri;

import app.AppState;

import com.bumptech.glide.l_2;
import com.bumptech.glide.load.data.d_2;
import com.dropbox.core.DbxWrappedException;
import com.dropbox.core.v2.files.ThumbnailErrorException;
import com.tormevan.instabook.model.LanguageItem;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import q3.a0_2;
import q3.b0;
import q3.x_2;
import q3.y_2;
import q3.z;

/**
 * Fetches a Dropbox thumbnail for the URI path and hands the raw stream to the callback.
 */
public final class DropboxThumbnailFetcher implements d_2<InputStream> {
    public final Uri uri;

    public DropboxThumbnailFetcher(final Uri imageUri) {
        Intrinsics.checkNotNullParameter(imageUri, "model");
        this.uri = imageUri;
    }

    @Override
    public final void f(l_2 priority, d_2.a_2<? super InputStream> callback) {
        Intrinsics.checkNotNullParameter(priority, "priority");
        Intrinsics.checkNotNullParameter(callback, "callback");

        try {
            final l3.b_2 apiClient = AppState.selectSizeBinding;

            // Without a client, the load fails through the callback with the localized generic
            // message instead of throwing.
            if (apiClient == null) {
                final String somethingWentWrong = LanguageItem.getSomethingWentWrong().getLocalizedText();
                callback.c(new Exception(somethingWentWrong));
                return;
            }

            final q3.a_2 filesRequests = (q3.a_2) apiClient.g;
            final String path = this.uri.getPath();
            if (path == null) {
                throw new IllegalArgumentException("Required value for 'path' is null");
            }
            // Accepts a path starting with "/", or the id:, rev: (9 or more hex digits) and ns:
            // forms. A bad path fails before any request is made.
            if (!Pattern.matches("(/(.|[\\r\\n])*|id:.*)|(rev:[0-9a-f]{9,})|(ns:[0-9]+(/.*)?)", path)) {
                throw new IllegalArgumentException("String 'path' does not match pattern");
            }
            final z defaultFormat = z.JPEG;
            final b0 defaultSize = b0.W32H32;
            final a0_2 mode = a0_2.STRICT;
            // The request always asks for JPEG at W1024H768 in STRICT mode. The W64H64 choice
            // applies only when the size is null.
            final z format = z.JPEG;
            final b0 requestedSize = b0.W1024H768;
            final b0 size = requestedSize == null ? b0.W64H64 : requestedSize;
            final x_2 thumbnailArg = new x_2(path, format, size, mode);
            final List headers = Collections.emptyList();
            final e3.c_2 downloader;
            try {
                final l3.e_2 rawClient = filesRequests.a;
                final String contentHost = rawClient.b.b_4;
                final x_2.a_2 argSerializer = x_2.a_2.b;
                final q3.f.a_2 resultSerializer = q3.f.a_2.b;
                final y_2.b_2 errorSerializer = y_2.b_2.b;
                downloader = rawClient.b(contentHost, thumbnailArg, headers);
            } catch (DbxWrappedException e) {
                final y_2 errorValue = (y_2) e.q;
                final e3.g_2 userMessage = e.r;
                throw new ThumbnailErrorException(userMessage, errorValue);
            }
            if (downloader.s) {
                throw new IllegalStateException("This downloader is already closed.");
            }
            callback.d(downloader.r);
        } catch (Exception e) {
            h8.d_2.a().b(e);

            callback.c(e);
        }
    }

    @Override
    public Class<InputStream> a() {
        return InputStream.class;
    }

    @Override
    public void b() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public c2.a_2 e() {
        return c2.a_2.REMOTE;
    }
}
