/*
 * Serves two unrelated bindings from one factory class: a preconfigured HTTP client and an
 * AddressViewModel.
 */
package app.di;

import address.AddressViewModel;

import app.data.repo.AddressRepo;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * id 0 builds an OkHttpClient and ignores dependency. Any other id needs dependency to be a
 * provider of AddressRepo.
 */
public final class HttpClientProvider implements dagger.internal.Factory {
    public final Object dependency;
    public final int id;

    public HttpClientProvider(int id, Object dependency) {
        this.id = id;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        int id = this.id;
        Object dependency = this.dependency;
        switch (id) {
            case 0:
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                // Level NONE makes the interceptor pass traffic through without logging anything.
                // Raising the level here turns on request and response logging.
                HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
                loggingInterceptor.level(level);
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Read, write and connect each time out after 60 seconds.
                builder.readTimeout(60, timeUnit);
                builder.writeTimeout(60, timeUnit);
                builder.connectTimeout(60, timeUnit);
                builder.addInterceptor(loggingInterceptor);
                // Every call builds a separate client with its own connection pool and dispatcher,
                // so callers wanting one shared client must cache it.
                return new OkHttpClient(builder);
            default:
                // The dependency must be a Provider that yields an AddressRepo, or this cast
                // fails.
                AddressViewModel addressViewModel = new AddressViewModel((AddressRepo) ((javax.inject.Provider) dependency).get());
                return addressViewModel;
        }
    }
}
