package app.datasource;

import com.facebook.GraphRequest;

import com.google.gson.Gson;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryJsonStore {
    public final Gson gson;
    public final ArrayList items;
    /**
     * Both requests stay null until assigned elsewhere; items starts empty.
     */
    public GraphRequest primary;
    public GraphRequest secondary;

    public LibraryJsonStore(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
        this.items = new ArrayList<>();
    }
}
