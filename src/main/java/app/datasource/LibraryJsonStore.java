package app.datasource;

import com.tormevan.instabook.model.DateInfo;
import com.facebook.GraphRequest;

import com.google.gson.Gson;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryJsonStore {
    public final Gson gson;
    public final ArrayList<DateInfo> items;
    /**
     * Both requests stay null until assigned elsewhere; items starts empty.
     */
    public GraphRequest primary;
    public GraphRequest request;

    public LibraryJsonStore(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
        this.items = new ArrayList<>();
    }

    /**
     * The photos of the album being listed, in date sections; the same list as items.
     */
    public final ArrayList<DateInfo> getPhotos() {
        return this.items;
    }
}
