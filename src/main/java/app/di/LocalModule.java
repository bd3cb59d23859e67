package app.di;

/**
 * Module of the local bindings: the Application, the Room database, its DAOs and the
 * ContentResolver. The providers that take it (AppProvider, DaoProvider, ResolverProvider,
 * ViewModelDependencyProvider) build those objects themselves; the module only holds no state.
 */
public final class LocalModule {
}
