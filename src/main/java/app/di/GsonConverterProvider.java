/*
 * Wraps the injected Gson in a Retrofit converter factory, so request and response bodies are
 * handled with that Gson's settings. A new factory is created per call.
 */
package app.di;

import com.google.gson.Gson;

import app.di.AppModule;

public final class GsonConverterProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<Gson> gsonProvider;
    public final AppModule module;

    public GsonConverterProvider(AppModule appModule, javax.inject.Provider<Gson> provider) {
        this.module = appModule;
        this.gsonProvider = provider;
    }

    @Override
    public final Object get() {
        Gson gson = this.gsonProvider.get();
        return retrofit2.converter.gson.GsonConverterFactory.create(gson);
    }
}
