/*
 * Builds the Retrofit implementation of ApiService on the injected OkHttp client. The base URL can
 * be replaced through the system property app.api.baseUrl and must end in "/".
 */
package app.di;

import app.network.BaseResponseConverterFactory;
import app.network.ApiService;

import retrofit2.Converter;
import retrofit2.Retrofit;

import app.di.AppModule;

import okhttp3.OkHttpClient;

public final class InstaBookApiProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<Converter.Factory> converterFactoryProvider;
    public final javax.inject.Provider<OkHttpClient> clientProvider;
    public final AppModule module;

    public InstaBookApiProvider(AppModule appModule, javax.inject.Provider<Converter.Factory> provider, javax.inject.Provider<OkHttpClient> provider2) {
        this.module = appModule;
        this.converterFactoryProvider = provider;
        this.clientProvider = provider2;
    }

    @Override
    public final Object get() {
        Converter.Factory converterFactory = this.converterFactoryProvider.get();
        OkHttpClient client = this.clientProvider.get();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(System.getProperty("app.api.baseUrl", "https://api.service.example/api/v1/"));
        // Registered before the injected converter. Retrofit asks converter factories in
        // registration order and uses the first one that returns a converter, so
        // BaseResponseConverterFactory gets the first chance at every body type. Swapping these
        // two lines changes which converter wins.
        builder.addConverterFactory(new BaseResponseConverterFactory());
        builder.addConverterFactory(converterFactory);
        builder.client(client);
        Object api = builder.build().create(ApiService.class);
        return (ApiService) api;
    }
}
