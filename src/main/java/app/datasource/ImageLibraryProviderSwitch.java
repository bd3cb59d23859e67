/*
 * Dagger Factory that builds one of two repositories from six injected providers, chosen by
 * selector. Selector 0 builds a PhotoRepository from the gallery query, Google Photos source, JSON
 * store, Instagram token manager, library state and context source. Any other value builds an
 * AppRepo from context, API service, Gson, two cart DAOs and the preference store. Every get()
 * pulls from all six providers and returns a new object.
 */
package app.datasource;

import android.content.Context;

import app.cart.CartDao;
import app.cart.CartDao2;
import app.data.repo.AppRepo;
import app.datasource.ContextDataSource;
import app.network.ApiService;
import app.prefs.PrefsStore;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageLibraryProviderSwitch implements Factory {
    public final int selector;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;

    @Override
    public final Object get() {
        switch (selector) {
            case 0:
                // Each provider slot is cast to a fixed type per branch, so providers passed in
                // the wrong order fail with ClassCastException only when get() runs.
                return new PhotoRepository((MediaQuery) firstProvider.get(), (GooglePhotosDataSource) secondProvider.get(), (LibraryJsonStore) thirdProvider.get(), (InstagramTokenManager) fourthProvider.get(), (ImageLibraryState) fifthProvider.get(), (ContextDataSource) sixthProvider.get());
            default:
                return new AppRepo((Context) firstProvider.get(), (ApiService) secondProvider.get(), (Gson) thirdProvider.get(), (CartDao2) fourthProvider.get(), (CartDao) fifthProvider.get(), (PrefsStore) sixthProvider.get());
        }
    }

    public ImageLibraryProviderSwitch(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, int selector) {
        this.selector = selector;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }
}
