package app.di;

import app.network.BaseResponseConverterFactory;
import app.network.InstaBookApi;

import pd.a0_2;

import modules.AppModule;

import vc.v_2;

public final class InstaBookApiProvider implements ub.b_2 {
    public final xb.a_2<pd.f.a_2> converterFactoryProvider;
    public final xb.a_2<v_2> clientProvider;
    public final AppModule module;

    public InstaBookApiProvider(AppModule appModule, xb.a_2<pd.f.a_2> provider, xb.a_2<v_2> provider2) {
        this.module = appModule;
        this.converterFactoryProvider = provider;
        this.clientProvider = provider2;
    }

    @Override
    public final Object get() {
        // Both dependencies are resolved before the builder exists. The API object is rebuilt on
        // every call.
        pd.f.a_2 converterFactory = this.converterFactoryProvider.get();
        v_2 client = this.clientProvider.get();

        a0_2.b_2 builder = new a0_2.b_2();
        builder.a("https://api.service.example/api/v1/");
        // BaseResponseConverterFactory is added ahead of the injected factory. Swapping these two
        // lines changes which one comes first in the list.
        builder.d.add(new BaseResponseConverterFactory());
        builder.d.add(converterFactory);
        builder.b = client;
        Object api = builder.b().b(InstaBookApi.class);
        return (InstaBookApi) api;
    }
}
