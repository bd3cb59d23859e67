/*
 * Glide DataFetcher that downloads a JPEG thumbnail of a Dropbox file and gives Glide its
 * InputStream. loadData takes the file path from the Uri, checks it, asks the shared Dropbox
 * client for a 1024x768 thumbnail in strict mode and keeps the downloader so cleanup can close it
 * after Glide has read the stream. A missing client and any thrown exception both reach the
 * callback through onLoadFailed, and thrown exceptions are also recorded in Crashlytics.
 */
package app.thumbnail;

import android.net.Uri;

import app.datasource.DropboxClientKt;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.dropbox.core.DbxDownloader;
import com.dropbox.core.DbxWrappedException;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.ThumbnailArg;
import com.dropbox.core.v2.files.ThumbnailErrorException;
import com.dropbox.core.v2.files.ThumbnailFormat;
import com.dropbox.core.v2.files.ThumbnailMode;
import com.dropbox.core.v2.files.ThumbnailSize;
import com.tormevan.instabook.model.LanguageItem;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class DropboxThumbnailFetcher implements DataFetcher<InputStream> {
    public final Uri uri;
    /**
     * Set by loadData and held until cleanup; null while nothing is open.
     */
    private DbxDownloader<FileMetadata> activeDownloader;

    public DropboxThumbnailFetcher(final Uri imageUri) {
        Intrinsics.checkNotNullParameter(imageUri, "model");
        this.uri = imageUri;
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
        Intrinsics.checkNotNullParameter(priority, "priority");
        Intrinsics.checkNotNullParameter(callback, "callback");

        try {
            final com.dropbox.core.v2.DbxClientV2 apiClient = DropboxClientKt.getDropboxClient();

            // Without a client the load fails with a localized message, and nothing is recorded to
            // Crashlytics.
            if (apiClient == null) {
                final String somethingWentWrong = LanguageItem.getSomethingWentWrong().getLocalizedText();
                callback.onLoadFailed(new Exception(somethingWentWrong));
                return;
            }

            final com.dropbox.core.v2.files.DbxUserFilesRequests filesRequests = apiClient.files();
            final String path = this.uri.getPath();
            if (path == null) {
                throw new IllegalArgumentException("Required value for 'path' is null");
            }
            // Accepts the Dropbox path forms: a path starting with /, an id: reference, rev: with
            // at least nine hex digits, or ns: with digits and an optional path.
            if (!Pattern.matches("(/(.|[\\r\\n])*|id:.*)|(rev:[0-9a-f]{9,})|(ns:[0-9]+(/.*)?)", path)) {
                throw new IllegalArgumentException("String 'path' does not match pattern");
            }
            final ThumbnailFormat defaultFormat = ThumbnailFormat.JPEG;
            final ThumbnailSize defaultSize = ThumbnailSize.W32H32;
            final ThumbnailMode mode = ThumbnailMode.STRICT;
            final ThumbnailFormat format = ThumbnailFormat.JPEG;
            final ThumbnailSize requestedSize = ThumbnailSize.W1024H768;
            final ThumbnailSize size = requestedSize == null ? ThumbnailSize.W64H64 : requestedSize;
            final ThumbnailArg thumbnailArg = new ThumbnailArg(path, format, size, mode);
            final List headers = Collections.emptyList();
            final DbxDownloader<FileMetadata> downloader;
            // The builder sends the same request (empty extra headers) and turns a
            // DbxWrappedException into ThumbnailErrorException.
            downloader = filesRequests.getThumbnailBuilder(thumbnailArg.getPath()).withFormat(format).withSize(size).withMode(mode).start();
            this.activeDownloader = downloader;
            // getInputStream() throws IllegalStateException if the downloader is already closed.
            callback.onDataReady(downloader.getInputStream());
        } catch (Exception e) {
            // Recorded before the callback, so the report is kept even if the callback throws.
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);

            callback.onLoadFailed(e);
        }
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void cleanup() {
        // Closing releases the download; resetting to null makes a second cleanup do nothing.
        if (activeDownloader != null) {
            activeDownloader.close();
            activeDownloader = null;
        }
    }

    /**
     * Cancelling does not stop a running download; the stream is closed only in cleanup.
     */
    @Override
    public void cancel() {
    }

    @Override
    public DataSource getDataSource() {
        // REMOTE tells Glide the data came over the network, which its disk cache strategy uses
        // when deciding what to store.
        return DataSource.REMOTE;
    }
}
