/*
 * Builds the Retrofit implementation of InstagramApi from the injected client and converter
 * factory, making a new instance on every call.
 */
package app.di;

import retrofit2.Converter;
import retrofit2.Retrofit;

import app.di.AppModule;

import okhttp3.OkHttpClient;

import app.network.InstagramApi;

public final class InstagramApiProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<Converter.Factory> converterFactoryProvider;
    public final javax.inject.Provider<OkHttpClient> clientProvider;
    public final AppModule module;

    public InstagramApiProvider(AppModule appModule, javax.inject.Provider<Converter.Factory> provider, javax.inject.Provider<OkHttpClient> provider2) {
        this.module = appModule;
        this.converterFactoryProvider = provider;
        this.clientProvider = provider2;
    }

    @Override
    public final Object get() {
        Converter.Factory converterFactory = this.converterFactoryProvider.get();
        OkHttpClient client = this.clientProvider.get();

        Retrofit.Builder builder = new Retrofit.Builder();
        // A system property app.instagram.baseUrl, if set, replaces the default Graph host;
        // Retrofit accepts it only if it ends in "/".
        builder.baseUrl(System.getProperty("app.instagram.baseUrl", "https://graph.instagram.com/"));
        builder.client(client);

        // Unlike the ApiService factory, no BaseResponseConverterFactory is added, so bodies go
        // straight to the injected converter.
        builder.addConverterFactory(converterFactory);

        Object api = builder.build().create(InstagramApi.class);
        return (InstagramApi) api;
    }
}
