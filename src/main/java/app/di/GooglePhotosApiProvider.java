/*
 * Builds the Retrofit implementation of GoogleApi. The OkHttp client and converter factory are
 * pulled from their providers on each call, so every get() yields a new Retrofit instance.
 */
package app.di;

import retrofit2.Converter;
import retrofit2.Retrofit;

import app.di.AppModule;

import okhttp3.OkHttpClient;

import app.network2.GoogleApi;

public final class GooglePhotosApiProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<Converter.Factory> converterFactoryProvider;
    public final javax.inject.Provider<OkHttpClient> clientProvider;
    public final AppModule module;

    public GooglePhotosApiProvider(AppModule appModule, javax.inject.Provider<Converter.Factory> provider, javax.inject.Provider<OkHttpClient> provider2) {
        this.module = appModule;
        this.converterFactoryProvider = provider;
        this.clientProvider = provider2;
    }

    @Override
    public final Object get() {
        Converter.Factory converterFactory = this.converterFactoryProvider.get();
        OkHttpClient client = this.clientProvider.get();

        Retrofit.Builder builder = new Retrofit.Builder();
        // The system property app.google.baseUrl, read on every call, overrides the built-in base
        // URL. Retrofit rejects a base URL whose path does not end in "/".
        builder.baseUrl(System.getProperty("app.google.baseUrl", "https://photoslibrary.googleapis.com/v1/"));
        builder.client(client);
        builder.addConverterFactory(converterFactory);
        // create returns a dynamic proxy whose methods issue the requests declared on GoogleApi.
        Object api = builder.build().create(GoogleApi.class);
        return (GoogleApi) api;
    }
}
