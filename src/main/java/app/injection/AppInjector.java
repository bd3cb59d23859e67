package app.injection;

/**
 * The app-wide injector that AppComponent implements. Screens take what they need from the
 * component's members (viewModelFactories(), sessionManager(), storage() ...), so no
 * member-injection methods are declared here.
 */
public interface AppInjector {
}
