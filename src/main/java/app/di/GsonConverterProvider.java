package app.di;

import com.google.gson.Gson;

import modules.AppModule;

public final class GsonConverterProvider implements ub.b_2 {
    public final xb.a_2<Gson> gsonProvider;
    public final AppModule module;

    public GsonConverterProvider(AppModule appModule, xb.a_2<Gson> provider) {
        this.module = appModule;
        this.gsonProvider = provider;
    }

    @Override
    public final Object get() {
        // A new wrapper is built on every call around whatever Gson gsonProvider returns.
        Gson gson = this.gsonProvider.get();
        return new qd.a_2(gson);
    }
}
