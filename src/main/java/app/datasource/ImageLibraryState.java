/*
 * Holds shared image-library data alongside the context and preference store it was built with: a
 * list of DateInfo entries and an insertion-ordered map from string keys to lists of Dropbox file
 * metadata, both empty at construction.
 */
package app.datasource;

import com.dropbox.core.v2.files.FileMetadata;
import com.tormevan.instabook.model.DateInfo;
import java.util.List;
import android.content.Context;

import app.prefs.PrefsStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLibraryState {
    public final Context context;
    public final PrefsStore storage;
    public final ArrayList<DateInfo> items;
    public final LinkedHashMap<String, List<FileMetadata>> itemMap;

    public ImageLibraryState(Context context, PrefsStore storage) {
        // Null arguments are rejected here, with the parameter name in the exception.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(storage, "storage");
        this.context = context;
        this.storage = storage;
        this.items = new ArrayList<>();
        this.itemMap = new LinkedHashMap<>();
    }
}
