package app.lazy;

/**
 * A provider that can be wrapped by {@link DoubleCheckProvider}.
 */
public interface ScopedProvider<T> extends xb.a_2<T> {}
