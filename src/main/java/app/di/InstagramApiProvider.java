package app.di;

import pd.a0_2;

import modules.AppModule;

import vc.v_2;

import app.instagram.InstagramApi;

public final class InstagramApiProvider implements ub.b_2 {
    public final xb.a_2<pd.f.a_2> converterFactoryProvider;
    public final xb.a_2<v_2> clientProvider;
    public final AppModule module;

    public InstagramApiProvider(AppModule appModule, xb.a_2<pd.f.a_2> provider, xb.a_2<v_2> provider2) {
        this.module = appModule;
        this.converterFactoryProvider = provider;
        this.clientProvider = provider2;
    }

    @Override
    public final Object get() {
        // Both dependencies are resolved on every call, and a fresh API object is built each time.
        pd.f.a_2 converterFactory = this.converterFactoryProvider.get();
        v_2 client = this.clientProvider.get();

        a0_2.b_2 builder = new a0_2.b_2();
        builder.a("https://graph.instagram.com/");
        builder.b = client;

        // Only the injected converter factory is added, so responses are not passed through
        // BaseResponseConverterFactory.
        builder.d.add(converterFactory);

        Object api = builder.b().b(InstagramApi.class);
        return (InstagramApi) api;
    }
}
