package app.lazy;

import javax.inject.Provider;

/**
 * A provider that can be wrapped by {@link DoubleCheckProvider}.
 */
public interface ScopedProvider<T> extends Provider<T> {}
