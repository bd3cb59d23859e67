package com.tormevan.instabook.ui.imageSelector.album;

import app.datasource.PhotoRepository;
import app.datasource.SingleProviderSwitch;
import app.prefs.PrefsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() reads both providers and builds a new AlbumViewModel over the shared photo
 * repository and a preferences store.
 */
public final class AlbumViewModel_Factory implements Factory {
    private final Provider<PhotoRepository> photoRepositoryProvider;
    private final Provider<PrefsStore> storageProvider;

    /**
     * storageProvider must be the PrefsStore binding (SingleProviderSwitch with id 1).
     */
    public AlbumViewModel_Factory(Provider photoRepositoryProvider, SingleProviderSwitch storageProvider) {
        this.photoRepositoryProvider = photoRepositoryProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        PhotoRepository photoRepository = this.photoRepositoryProvider.get();
        PrefsStore storage = this.storageProvider.get();
        return new AlbumViewModel(photoRepository, storage);
    }
}
