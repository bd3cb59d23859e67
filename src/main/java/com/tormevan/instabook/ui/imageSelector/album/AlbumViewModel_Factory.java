package com.tormevan.instabook.ui.imageSelector.album;

import app.datasource.SingleProviderSwitch;
import app.prefs.PrefsStore;

import dagger.internal.Factory;

import gallery.AlbumRepository;

import javax.inject.Provider;

/**
 * Builds an AlbumViewModel from the photo repository and the preferences. Each get() call asks
 * both providers once and returns a new view model.
 */
public final class AlbumViewModel_Factory implements Factory {
  private final Provider<? extends AlbumRepository> albumRepositoryProvider;

  private final Provider storageProvider;

  public AlbumViewModel_Factory(Provider<? extends AlbumRepository> albumRepositoryProvider,
      SingleProviderSwitch storageProvider) {
    this.albumRepositoryProvider = albumRepositoryProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public final Object get() {
    AlbumRepository albumRepository = albumRepositoryProvider.get();
    PrefsStore storage = (PrefsStore) storageProvider.get();
    return new AlbumViewModel(albumRepository, storage);
  }
}
