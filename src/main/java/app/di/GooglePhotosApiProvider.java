package app.di;

import pd.a0_2;

import modules.AppModule;

import vc.v_2;

import app.network2.GooglePhotosApi;

public final class GooglePhotosApiProvider implements ub.b_2 {
    public final xb.a_2<pd.f.a_2> converterFactoryProvider;
    public final xb.a_2<v_2> clientProvider;
    public final AppModule module;

    public GooglePhotosApiProvider(AppModule appModule, xb.a_2<pd.f.a_2> provider, xb.a_2<v_2> provider2) {
        this.module = appModule;
        this.converterFactoryProvider = provider;
        this.clientProvider = provider2;
    }

    @Override
    public final Object get() {
        pd.f.a_2 converterFactory = this.converterFactoryProvider.get();
        v_2 client = this.clientProvider.get();

        a0_2.b_2 builder = new a0_2.b_2();
        builder.a("https://photoslibrary.googleapis.com/v1/");
        builder.b = client;
        // Only the injected converter factory is added here, with no BaseResponseConverterFactory.
        builder.d.add(converterFactory);
        Object api = builder.b().b(GooglePhotosApi.class);
        return (GooglePhotosApi) api;
    }
}
