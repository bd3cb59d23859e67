/*
 * Wraps the ContentResolver used for gallery queries and holds a DateInfo list and an int counter,
 * which start empty and at zero.
 */
package app.datasource;

import com.tormevan.instabook.model.DateInfo;
import android.content.ContentResolver;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MediaQuery {
    public final ContentResolver contentResolver;
    public int counter;
    public final ArrayList<DateInfo> items;

    public MediaQuery(ContentResolver contentResolver) {
        // A null resolver fails here with the parameter name, so getResolver never returns null.
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        this.contentResolver = contentResolver;
        this.items = new ArrayList<>();
    }

    /**
     * The resolver the gallery queries run on.
     */
    public final ContentResolver getResolver() {
        return this.contentResolver;
    }
}
