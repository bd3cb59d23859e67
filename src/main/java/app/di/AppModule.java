package app.di;

/**
 * Module of the network bindings: Gson, its converter factory, the OkHttp client and the Retrofit
 * APIs (shop, Google Photos, Instagram). The providers that take it build those objects
 * themselves; the module holds no state.
 */
public final class AppModule {
}
