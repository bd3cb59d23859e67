/*
 * Factory around one provider: selector 0 builds a LibraryJsonStore from a Gson, and any other
 * selector builds a SharedPrefsStore from a Context.
 */
package app.datasource;

import android.content.Context;

import app.prefs.SharedPrefsStore;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleProviderSwitch implements Factory {
    public final int selector;
    public final Provider provider;

    @Override
    public final Object get() {
        // The single provider must supply the type its branch casts to, or get() throws
        // ClassCastException.
        switch (selector) {
            case 0:
                return new LibraryJsonStore((Gson) provider.get());
            default:
                return new SharedPrefsStore((Context) provider.get());
        }
    }

    public SingleProviderSwitch(Provider provider, int selector) {
        this.selector = selector;
        this.provider = provider;
    }
}
