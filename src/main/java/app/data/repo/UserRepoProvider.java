/*
 * Builds a new UserRepo on each get(), passing the ApiService, Gson, PrefsStore and
 * LibraryJsonStore taken from its four typed providers in that order.
 */
package app.data.repo;

import com.google.gson.Gson;

import app.datasource.LibraryJsonStore;
import app.network.ApiService;
import app.prefs.PrefsStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserRepoProvider implements Factory {
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<PrefsStore> prefsStoreProvider;
    public final Provider<LibraryJsonStore> jsonStoreProvider;

    public UserRepoProvider(Provider<ApiService> provider, Provider<Gson> provider2, Provider<PrefsStore> provider3, Provider<LibraryJsonStore> provider4) {
        this.apiServiceProvider = provider;
        this.gsonProvider = provider2;
        this.prefsStoreProvider = provider3;
        this.jsonStoreProvider = provider4;
    }

    @Override
    public final Object get() {
        // Each dependency is requested anew on every call; whether UserRepos share it depends on
        // the provider bound to it.
        return new UserRepo(this.apiServiceProvider.get(), this.gsonProvider.get(), this.prefsStoreProvider.get(), this.jsonStoreProvider.get());
    }
}
