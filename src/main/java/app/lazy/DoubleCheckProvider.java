package app.lazy;

import dagger.Lazy;
import javax.inject.Provider;

/** A provider that memoizes the result of its delegate provider. */
public final class DoubleCheckProvider<T> implements Provider<T>, Lazy<T> {

  /**
   * Sentinel that no delegate result can equal, so a null result is still cached and not
   * recomputed.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider<T> provider;
  public volatile Object value = UNINITIALIZED;

  public DoubleCheckProvider(Provider<T> delegate) {
    this.provider = delegate;
  }

  @SuppressWarnings("unchecked")
  public static Provider of(ScopedProvider delegate) {
    // An argument that is already a DoubleCheckProvider is returned unchanged, so repeated
    // wrapping adds no second layer.
    return (Object) delegate instanceof DoubleCheckProvider
        ? delegate
        : new DoubleCheckProvider(delegate);
  }

  @Override
  @SuppressWarnings("unchecked") // cast only happens when result comes from the delegate
  public final T get() {
    Object result = value;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Second read under the lock picks up a value another thread stored after the unlocked
        // check.
        result = value;
        if (result == UNINITIALIZED) {
          result = provider.get();


          // Re-read once the delegate returns, because a reentrant get() on the same thread passes
          // the held lock and may already have stored a value.
          Object currentInstance = value;
          // instance is only set if we are in a reentrant call
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely due to a "
                    + "circular dependency.");
          }

          // Volatile write publishes the value to the unlocked fast path above. After this the
          // delegate is not called again.
          value = result;

          // Null out the reference to the provider. We are never going to need it again, so we
          // can make it eligible for GC.
          provider = null;
        }
      }
    }
    return (T) result;
  }
}
